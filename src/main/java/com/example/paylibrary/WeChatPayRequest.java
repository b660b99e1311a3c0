/*
 * Builds a WeChat Pay PayReq through chained setters and sends it to the WeChat app with the
 * OpenSDK. The constructor fixes appId on the request. send creates the IWXAPI, registers the app
 * id, fills in default timestamp and package values, and sends the request. WeChatPayAPI.onResp
 * later routes the response back to this object's onResp, which reacts only to pay responses and
 * maps errCode to one of three listener calls.
 */
package com.example.paylibrary;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatPayRequest implements IWXAPIEventHandler {

    private static final String TAG = "WeChatPayRequest";

    /**
     * Null until send runs. send creates a fresh instance on each call.
     */
    IWXAPI mWXApi;
    private Context mActivity;
    private String appId;

    private PayReq mRequest;
    private OnWeChatPayListener mOnWeChatPayListener;

    public WeChatPayRequest(Context activity, String appId) {
        mActivity = activity;
        this.appId = appId;
        mRequest = new PayReq();
        mRequest.appId = appId;
    }

    /**
     * Each setter writes straight into mRequest and returns this. Any field left unset is sent as
     * null, apart from the two defaults filled in send.
     */
    public WeChatPayRequest setPartnerId(String partnerId) {
        mRequest.partnerId = partnerId;
        return this;
    }

    public WeChatPayRequest setPrepayId(String prepayId) {
        mRequest.prepayId = prepayId;
        return this;
    }

    public WeChatPayRequest setNonceStr(String nonceStr) {
        mRequest.nonceStr = nonceStr;
        return this;
    }

    public WeChatPayRequest setSign(String sign) {
        mRequest.sign = sign;
        return this;
    }

    public WeChatPayRequest setTimeStamp(String timeStamp) {
        mRequest.timeStamp = timeStamp;
        return this;
    }

    public WeChatPayRequest setPackageValue(String packageValue) {
        mRequest.packageValue = packageValue;
        return this;
    }

    public WeChatPayRequest setSignType(String signType) {
        mRequest.signType = signType;
        return this;
    }

    /**
     * 发起支付
     */
    public void send() {
        mWXApi = WXAPIFactory.createWXAPI(mActivity, null);

        // 将该app注册到微信
        mWXApi.registerApp(appId);

        // Defaults fill only null or empty fields, so values from the setters win. The time is in
        // seconds, as the pay API expects.
        if (TextUtils.isEmpty(mRequest.timeStamp)) {
            // Converts milliseconds to whole seconds by integer division, so 1234567 ms becomes
            // "1234".
            mRequest.timeStamp = System.currentTimeMillis() / 1000 + "";
        }
        if (TextUtils.isEmpty(mRequest.packageValue)) {
            mRequest.packageValue = "Sign=WXPay";
        }

        // 调起微信支付
        mWXApi.sendReq(mRequest);
    }

    /**
     * 回调
     */
    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types are ignored. A pay response that arrives with no listener set
        // is dropped.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (mOnWeChatPayListener != null) {
                // ERR_OK maps to onPaySuccess and ERR_USER_CANCEL to onPayCancel. Every other code
                // goes to onPayFailure, each receiving the raw errCode.
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    mOnWeChatPayListener.onPaySuccess(resp.errCode);
                } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    mOnWeChatPayListener.onPayCancel(resp.errCode);
                } else {
                    mOnWeChatPayListener.onPayFailure(resp.errCode);
                }
            }
        }
    }


    /**
     * Incoming requests from WeChat are ignored, because this class handles only the pay response.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    public WeChatPayRequest setOnWeChatPayListener(OnWeChatPayListener listener) {
        mOnWeChatPayListener = listener;
        return this;
    }

    public interface OnWeChatPayListener {
        void onPaySuccess(int resultCode);

        void onPayCancel(int resultCode);

        void onPayFailure(int resultCode);
    }
}
