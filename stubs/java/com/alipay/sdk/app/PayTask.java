package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's PayTask (the real one talks to Alipay's app and servers, which cannot
 * be had here). A payment stand-in never pays: every order ends as cancelled by the user.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers in Alipay's result format: status 6001, not paid. */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};result={};memo={用户中途取消}";
    }
}
