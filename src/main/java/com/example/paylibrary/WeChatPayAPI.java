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
        // A response with no pending request (sent before the process restarted, or delivered twice)
        // has no caller to tell, and is dropped. Each response clears the pending request.
        if (mWeChatPayReq == null) {
            return;
        }
        mWeChatPayReq.onResp(resp);
        mWeChatPayReq = null;
    }
}
