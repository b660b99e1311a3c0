package com.zenbevex.module.web

import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * The X5 WebView of the web page screen: JavaScript and DOM storage on, and links open in this view
 * (so Back can walk its history) rather than in another app.
 */
class BaseWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        setWebViewClient(WebViewClient())
    }
}
