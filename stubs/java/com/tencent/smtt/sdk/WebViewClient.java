package com.tencent.smtt.sdk;

/** Stand-in for the X5 WebViewClient: the system one, under which links load in the same view. */
public class WebViewClient extends android.webkit.WebViewClient {
}
