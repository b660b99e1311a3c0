package com.example.paylibrary;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WeChatPayAPI {

    private static WeChatPayAPI mInstance;
    /**
     * Holds the last sent request until its response arrives. A second send before then replaces
     * it, so only the newest request receives a result.
     */
    WeChatPayRequest mWeChatPayReq;

    public static WeChatPayAPI getInstance() {
        if (mInstance == null) {
            synchronized (WeChatPayAPI.class) {
                if (mInstance == null) {
                    mInstance = new WeChatPayAPI();
                }
            }
        }
        return mInstance;
    }

    /**
     * 向微信发起支付请求
     */
    public void sendPayReq(WeChatPayRequest req) {
        mWeChatPayReq = req;
        req.send();
    }

    /**
     * 接收支付结果
     */
    public void onResp(BaseResp resp) {
        // Requires a pending request: sendPayReq must come first, and each response clears it.
        mWeChatPayReq.onResp(resp);
        mWeChatPayReq = null;
    }
}
