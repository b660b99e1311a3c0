/*
 * Lazily creates one shared instance using double-checked locking, and passes each Alipay request
 * to that request's own send method, keeping no request state.
 */
package com.example.paylibrary;

public class AliPayAPI {
    private static AliPayAPI mInstance;

    public static AliPayAPI getInstance() {
        if (mInstance == null) {
            synchronized (AliPayAPI.class) {
                if (mInstance == null) {
                    mInstance = new AliPayAPI();
                }
            }
        }
        return mInstance;
    }

    /**
     * 向支付宝发起支付请求
     */
    public void sendPayReq(AliPayRequest req) {
        req.send();
    }
}
