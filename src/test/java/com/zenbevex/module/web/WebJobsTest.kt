package com.zenbevex.module.web

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.zenbevex.biz.config.ConfigManager
import com.zenbevex.timelordor.AppDriver
import com.zenbevex.timelordor.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Web pages opened through `/web/service` from each caller, with the caller's title. */
@RunWith(RobolectricTestRunner::class)
class WebJobsTest {

    /** The page on top: its title and the URL its web view loaded. */
    private fun page(d: AppDriver): Pair<String, String> {
        assertTrue(d.activity is WebPageActivity)
        val title = (d.find("tv_middle") as TextView).text.toString()
        return title to shadowOf(d.find("webView") as BaseWebView).lastLoadedUrl
    }

    /** Taps the link [text] inside the text view [id], then closes the page it opened. */
    private fun link(d: AppDriver, id: String, text: String): Pair<String, String> {
        val view = d.find(id) as TextView
        val spanned = view.text as Spanned
        val at = spanned.indexOf(text)
        spanned.getSpans(at, at + text.length, ClickableSpan::class.java).single().onClick(view)
        // The page's own back: the consent dialog of the screen below would take the driver's back.
        return page(d.settle()).also { d.activity.onBackPressed(); d.settle() }
    }

    @Test
    fun pagesOpenWithTitlesFromEachCaller() {
        val d = AppDriver().launch()
        assertTrue("WebSdk.init ran at start", ShadowLog.getLogsForTag("QbSdk").any { it.msg == "onViewInitFinished isX5=false" })
        var config = ConfigManager.getConfig()
        assertEquals("《用户协议》" to config.userAgreementURL, link(d, "agreement_content", "《用户协议》"))
        assertEquals("《隐私政策》" to config.privacyAgreementURL, link(d, "agreement_content", "《隐私政策》"))
        assertTrue(d.activity is SplashActivity)

        d.tap("agreement_accept").tap("closeIv").tap("mainTabMine")
        config = ConfigManager.getConfig()
        assertEquals("${d.baseUrl}stub/page/help", config.helpActicleListURL)
        d.tap("func2Privacy")
        assertEquals("隐私政策" to config.privacyAgreementURL, page(d))
        d.tap("ll_back_layer").tap("func2Agreement")
        assertEquals("用户协议" to config.userAgreementURL, page(d))
        d.back().tap("func2Helper")
        assertEquals("帮助中心" to config.helpActicleListURL, page(d))

        d.back().tap("notloginContainer")
        assertEquals("《用户协议》" to config.userAgreementURL, link(d, "loginAgreement", "《用户协议》"))
        assertEquals("《隐私政策》" to config.privacyAgreementURL, link(d, "loginAgreement", "《隐私政策》"))

        d.back().tap("funcRemind").tap("countDown").tap("focusingHelper").tap("positiveBtn")
        assertEquals("" to config.helpActicleListURL, page(d))
    }
}
