/*
 * Tests of the pay library driven from a started app through AliPayAPI and WeChatPayAPI, with
 * every listener outcome recorded in order as a "kind:value" string. Alipay has no app to answer
 * here, so the request ends as a cancel with an empty result, and AliPayResult parses fields
 * delimited by braces. For WeChat the SDK refuses the send, so weChatAnswers injects a result by
 * starting WXPayEntryActivity through MMessageActV2, the same way WeChat would. A result reaches
 * only the listener of the most recent request, and a delivered result clears that request,
 * leaving MainActivity on top.
 */
package com.example.paylibrary

import android.content.ComponentName
import android.os.Bundle
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp
import com.zenbevex.module.main.MainActivity
import com.zenbevex.timelordor.AppDriver
import com.zenbevex.timelordor.BuildConfig
import com.zenbevex.timelordor.wxapi.WXPayEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * The pay library as a caller uses it: an order from the caller's server is handed to Alipay or
 * WeChat Pay, and the request's listener hears how it ended.
 */
@RunWith(RobolectricTestRunner::class)
class PayJobsTest {

    /**
     * JUnit builds a new test instance for each test, so this list starts empty every time.
     */
    private val heard = mutableListOf<String>()

    /**
     * Each callback records its kind and the text, so a null resultInfo shows as "cancel:null" and
     * an empty one as "cancel:".
     */
    private val aliPayListener = object : AliPayRequest.OnAliPayListener {
        override fun onPaySuccess(resultInfo: String?) { heard += "success:$resultInfo" }
        override fun onPayConfirming(resultInfo: String?) { heard += "confirming:$resultInfo" }
        override fun onPayCheck(resultInfo: String?) { heard += "check:$resultInfo" }
        override fun onPayCancel(resultInfo: String?) { heard += "cancel:$resultInfo" }
        override fun onPayFailure(resultInfo: String?) { heard += "failure:$resultInfo" }
    }

    /**
     * Records the integer code, so an errCode of -2 delivered as a cancel is kept as "cancel:-2".
     */
    private val weChatPayListener = object : WeChatPayRequest.OnWeChatPayListener {
        override fun onPaySuccess(resultCode: Int) { heard += "success:$resultCode" }
        override fun onPayCancel(resultCode: Int) { heard += "cancel:$resultCode" }
        override fun onPayFailure(resultCode: Int) { heard += "failure:$resultCode" }
    }

    /**
     * Builds a complete request from fixed sample order fields and the app's WX_APP_ID; each call
     * makes a new request, so a test can send several in a row.
     */
    private fun weChatPayRequest(d: AppDriver) = WeChatPayRequest(d.activity, BuildConfig.WX_APP_ID)
        .setPartnerId("1900000109").setPrepayId("wx201410272009395522657a690389285100")
        .setNonceStr("5K8264ILTKCH16CQ2502SI8ZNMTM67VS").setTimeStamp("1414411784")
        .setSign("C380BEC2BFD727A4B6845133519F3AD6").setOnWeChatPayListener(weChatPayListener)

    /** What WeChat does when a payment ends: starts the app's WXPayEntryActivity with the result. */
    private fun weChatAnswers(d: AppDriver, errCode: Int) {
        // Only errCode is set on the PayResp; the tests use 0 for success, -1 for failure and -2
        // for cancel, as the listener records show.
        val result = Bundle().apply {
            PayResp().also { it.errCode = errCode }.toBundle(this)
            putString("wx_token_key", "com.tencent.mm.openapi.token")
        }
        MMessageActV2.send(d.activity, MMessageActV2.Args().apply {
            targetPkgName = d.activity.packageName
            targetClassName = WXPayEntryActivity::class.java.name
            content = "weixin://pay"
            bundle = result
        })
        d.settle()
    }

    @Test
    fun aliPayOrderEndsUnpaidAndTheListenerHearsIt() {
        val d = AppDriver().start()
        // The pay data is a sample signed order string; with no Alipay app present the listener
        // hears a cancel with an empty result.
        AliPayAPI.getInstance().sendPayReq(
            AliPayRequest.with(d.activity)
                .setPayData("app_id=2021000000000000&biz_content=%7B%22out_trade_no%22%3A%2220240101%22%7D&sign=abc")
                .setOnAliPayListener(aliPayListener)
        )
        d.settle()
        assertEquals(listOf("cancel:"), heard)
    }

    @Test
    fun aliPayResultReadsItsFieldsInAnyOrder() {
        // Fields are cut at their outer braces, so the ";" and "=" inside the JSON's sign value do
        // not end the result early. A text without a resultStatus field gives null.
        val paid = AliPayResult("resultStatus={9000};memo={};result={{\"code\":\"10000\",\"sign\":\"a;b=c\"}}")
        assertEquals("9000", paid.resultStatus)
        assertEquals("{\"code\":\"10000\",\"sign\":\"a;b=c\"}", paid.result)
        assertNull(AliPayResult("memo={网络连接出错}").resultStatus)
    }

    @Test
    fun weChatPayReachesTheSdkAndWeChatsAnswerReachesTheListener() {
        val d = AppDriver().start()
        WeChatPayAPI.getInstance().sendPayReq(weChatPayRequest(d))
        d.settle()
        // No WeChat app here: the real SDK refuses to send, and nothing comes back.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")
            .any { it.msg.contains("sendReq failed for wechat app signature check failed") })
        assertEquals(emptyList<String>(), heard)

        val entry = ComponentName(d.activity, WXPayEntryActivity::class.java)
        // WeChat can start the entry activity only if it is exported, so the manifest entry is
        // checked before the answer is simulated.
        assertTrue(d.activity.packageManager.getActivityInfo(entry, 0).exported)
        weChatAnswers(d, 0)
        assertEquals(listOf("success:0"), heard)
        // Once the result is handled, MainActivity is back in front.
        assertEquals(MainActivity::class.java, d.activity.javaClass)
    }

    @Test
    fun weChatPayResultsGoToTheNewestRequestOnly() {
        val d = AppDriver().start()
        val replaced = mutableListOf<String>()
        // This first request's listener is replaced by the next sendPayReq before any answer
        // arrives, so it must hear nothing.
        WeChatPayAPI.getInstance().sendPayReq(weChatPayRequest(d).setOnWeChatPayListener(object :
            WeChatPayRequest.OnWeChatPayListener {
            override fun onPaySuccess(resultCode: Int) { replaced += "success" }
            override fun onPayCancel(resultCode: Int) { replaced += "cancel" }
            override fun onPayFailure(resultCode: Int) { replaced += "failure" }
        }))
        WeChatPayAPI.getInstance().sendPayReq(weChatPayRequest(d))
        // -2 reaches the second request as a cancel; the third request then receives -1 as a
        // failure, so each answer goes only to the request pending at that moment.
        weChatAnswers(d, -2)
        WeChatPayAPI.getInstance().sendPayReq(weChatPayRequest(d))
        weChatAnswers(d, -1)
        assertEquals(listOf("cancel:-2", "failure:-1"), heard)
        assertEquals(emptyList<String>(), replaced)
        // WeChat delivers a result again, with no request pending: nobody is told, the app goes on.
        weChatAnswers(d, 0)
        // The list is unchanged because the -1 delivery already cleared the pending request.
        assertEquals(listOf("cancel:-2", "failure:-1"), heard)
        assertEquals(MainActivity::class.java, d.activity.javaClass)
    }
}
