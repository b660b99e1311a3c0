/*
 * Runs one Alipay payment for an Activity. A caller builds the request with with or the
 * constructor, sets the order string and listener through chained setters, then calls send. send
 * starts a new thread that calls PayTask.pay and posts the returned string to a Handler. The
 * listener callbacks therefore run on the thread whose looper the Handler was bound to when this
 * object was constructed. The Handler turns the result status into exactly one listener call.
 */
package com.example.paylibrary;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

public class AliPayRequest {

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    private Activity mActivity;
    private OnAliPayListener mOnAliPayListener;

    /**
     * The no-argument Handler binds to the constructing thread's looper, so the request must be
     * built on a thread that has one, normally the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj holds the raw string returned by PayTask.pay, and AliPayResult
                    // splits it into the status and result fields read below.
                    AliPayResult payResult = new AliPayResult(msg.obj.toString());
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 成功
                        if (mOnAliPayListener != null) {
                            mOnAliPayListener.onPaySuccess(resultInfo);
                        }
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 等待确认,支付结果确认中
                        if (mOnAliPayListener != null) {
                            mOnAliPayListener.onPayConfirming(resultInfo);
                        }
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 取消支付  系统取消，提前关闭
                        if (mOnAliPayListener != null) {
                            mOnAliPayListener.onPayCancel(resultInfo);
                        }
                    } else {
                        if (mOnAliPayListener != null) {
                            mOnAliPayListener.onPayFailure(resultInfo);
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    // Shows the check result as a toast on mActivity before handing the same text
                    // to onPayCheck.
                    Toast.makeText(mActivity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    if (mOnAliPayListener != null) {
                        mOnAliPayListener.onPayCheck(msg.obj.toString());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * The order string passed unchanged to PayTask.pay. It stays null if setPayData is never
     * called.
     */
    private String payData;

    public AliPayRequest(Activity activity) {
        this.mActivity = activity;
    }

    public AliPayRequest setPayData(String payData) {
        this.payData = payData;
        return this;
    }

    /**
     * 发起支付
     */
    public void send() {
        // Copying to a final local fixes the order string at send time, so a later setPayData call
        // cannot change a payment already started.
        final String orderInfo = payData;   // 订单信息

        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(mActivity);
            // pay blocks until the Alipay flow returns, which is why it runs on its own thread
            // rather than the caller's.
            String result = alipay.pay(orderInfo, true);

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            // The Handler delivers the message on its looper thread, which is where the listener
            // is called.
            mHandler.sendMessage(msg);
        };

        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * A null listener is allowed. Every callback checks for it, so results are then silently
     * dropped.
     */
    public AliPayRequest setOnAliPayListener(OnAliPayListener listener) {
        mOnAliPayListener = listener;
        return this;
    }

    public static AliPayRequest with(Activity activity) {
        return new AliPayRequest(activity);
    }

    public interface OnAliPayListener {
        // 支付宝支付成功回调
        void onPaySuccess(String resultInfo);

        // 支付宝等待确认
        void onPayConfirming(String resultInfo);

        // 支付宝检查结果回调
        void onPayCheck(String resultInfo);

        // 支付宝取消
        void onPayCancel(String resultInfo);

        // 支付宝支付失败回调
        void onPayFailure(String resultInfo);
    }
}
