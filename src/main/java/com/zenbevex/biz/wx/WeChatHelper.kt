/*
 * Runs WeChat SDK login. init stores the application context and app id. The API object is built
 * lazily and registers that id on first use. sendAuth sends a request tagged with a random state,
 * and handleResp passes auth responses to handleAuthResp, which checks the state and invokes the
 * stored callback. Only one request is tracked at a time, because each sendAuth call overwrites
 * the callback and the expected state.
 */
package com.zenbevex.biz.wx

import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zenbevex.biz.R
import java.security.SecureRandom

/**
 * des:微信助手类
 */
object WeChatHelper {

    private var authCallback: ((Int?, String?, String?) -> Unit)? = null

    /**
     * The state expected in the next auth response. Null means no request is pending, and
     * handleAuthResp then drops any response.
     */
    private var authState: String? = null

    private val secureRandom = SecureRandom()

    private lateinit var _wxAppId: String

    val wxAppId: String
        get() = _wxAppId

    private lateinit var appContext: Context


    /**
     * 初始化，保存Application上下文和AppId
     */
    fun init(context: Context, wxAppId: String) {
        // The application context keeps this long-lived object from holding an Activity.
        appContext = context.applicationContext
        _wxAppId = wxAppId
    }

    //微信api
    private val wxApi: IWXAPI by lazy {
        // This is built on first access, so init must run before any call that uses it, or the
        // uninitialized lateinit fields throw.
        WXAPIFactory.createWXAPI(appContext, wxAppId, false).apply { registerApp(wxAppId) }
    }


    /**
     * 微信授权
     * errCode:Int? 错误码
     * errMsg:String? 错误信息
     * code:String 微信授权码
     * */
    fun sendAuth(callback: (errCode: Int?, errMsg: String?, code: String?) -> Unit) {
        this.authCallback = callback
        // A fresh state for each request lets handleAuthResp reject replies that don't match the
        // latest request.
        val reqState = newAuthState()
        this.authState = reqState
        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = reqState
        }
        wxApi.sendReq(req)
    }

    /**
     * 处理微信回调消息，返回实体BaseResp的子类：
     *
     *  [SendAuth.Resp]
     *
     * @param resp
     */
    fun handleResp(resp: BaseResp?) {
        if (resp == null) return
        // 类型1为授权登录的回调
        if (resp.type == ConstantsAPI.COMMAND_SENDAUTH && resp is SendAuth.Resp) {
            handleAuthResp(resp)
        }
    }


    private fun handleAuthResp(resp: SendAuth.Resp) {
        val expectedState = authState ?: return
        // Only successful responses are state-checked. On a mismatch the caller gets
        // ERR_AUTH_DENIED with an empty code, and authState stays set, so the matching reply can
        // still complete.
        if (resp.errCode == ErrCode.ERR_OK && resp.state != expectedState) {
            authCallback?.invoke(ErrCode.ERR_AUTH_DENIED, ErrCode.getCodeDesc(appContext, ErrCode.ERR_AUTH_DENIED), "")
            return
        }
        authState = null
        // A missing errStr falls back to the localized text for the code, and a missing code
        // becomes an empty string, so here message and code are never null.
        authCallback?.invoke(resp.errCode, resp.errStr ?: ErrCode.getCodeDesc(appContext, resp.errCode), resp.code ?: "")
    }

    private fun newAuthState(): String {
        val bytes = ByteArray(16)
        secureRandom.nextBytes(bytes)
        // Each of the 16 random bytes becomes two lowercase hex digits, giving a 32-character
        // state.
        return bytes.joinToString("") { "%02x".format(it) }
    }


    fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler) {
        // The SDK decodes the reply intent and reports it to handler. Auth results reach the
        // callback only if that handler passes them to handleResp.
        wxApi.handleIntent(intent, handler)
    }


    /**
     * 微信错误码
     */
    object ErrCode {
        /**正确返回**/
        const val ERR_OK = 0

        /**用户取消**/
        const val ERR_USER_CANCEL = -2

        /**认证被否决**/
        const val ERR_AUTH_DENIED = -4

        /**发送失败**/
        const val ERR_SENT_FAILED = -3

        /**不支持**/
        const val ERR_UNSUPPORT = -5

        /**一般错误**/
        const val ERR_COMM = -1

        /**被禁止**/
        const val ERR_BAN = -6


        /***
         * 获取到的错误码所对应的描述
         */
        fun getCodeDesc(context: Context, code: Int): String = when (code) {
            ERR_UNSUPPORT -> context.getString(R.string.biz_wx_unsupport)
            ERR_USER_CANCEL -> context.getString(R.string.biz_wx_cancel)
            ERR_SENT_FAILED -> context.getString(R.string.biz_wx_sent_failed)
            ERR_COMM -> context.getString(R.string.biz_wx_comm_failed)
            ERR_OK -> context.getString(R.string.biz_wx_success)
            ERR_AUTH_DENIED -> context.getString(R.string.biz_wx_auth_failed)
            ERR_BAN -> context.getString(R.string.biz_wx_ban)
            else -> context.getString(R.string.biz_wx_default)
        }
    }


}
