/*
 * Receives WeChat's callback intents and has WeChatHelper parse each one, with this activity as
 * the handler. The activity finishes after any request or response. onNewIntent replaces the
 * stored intent first, so a reused instance handles the new callback.
 */
package com.zenbevex.timelordor.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.zenbevex.biz.wx.WeChatHelper

/** WeChat's callback for sign-in: hands the response to [WeChatHelper] and closes. */
open class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatHelper.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        WeChatHelper.handleIntent(intent, this)
    }

    /**
     * Requests from WeChat are not handled here; the screen just closes.
     */
    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        WeChatHelper.handleResp(resp)
        finish()
    }
}
