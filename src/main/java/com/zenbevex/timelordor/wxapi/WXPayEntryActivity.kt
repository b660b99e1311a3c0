package com.zenbevex.timelordor.wxapi

import com.example.paylibrary.WeChatPayAPI
import com.tencent.mm.opensdk.modelbase.BaseResp

/** WeChat's callback for payment: as [WXEntryActivity], but hands the result to [WeChatPayAPI]. */
class WXPayEntryActivity : WXEntryActivity() {

    override fun onResp(resp: BaseResp?) {
        WeChatPayAPI.getInstance().onResp(resp)
        finish()
    }
}
