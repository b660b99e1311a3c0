/*
 * Sets up the Tencent X5 web engine through QbSdk at app start. In debug builds it turns on
 * WebView remote debugging. It then applies loader settings and starts the X5 environment with
 * callbacks that only log. It also allows core downloads over mobile data.
 */
package com.zenbevex.module.web

import android.app.Application
import android.util.Log
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebView

object WebSdk {

    fun init(application: Application, isDebug: Boolean) {
        if (isDebug) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        val map: MutableMap<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("use_speedy_classloader", true)
            put("use_dexloader_service", true)
        }
        // The settings map is applied before initX5Environment, so initialisation runs with these
        // loader options.
        QbSdk.initTbsSettings(map)
        QbSdk.initX5Environment(application, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {
                Log.d("QbSdk", "onCoreInitFinished")
            }

            override fun onViewInitFinished(isX5: Boolean) {
                Log.d("QbSdk", "onViewInitFinished isX5=$isX5")
            }
        })

        // Lets the X5 core download when the device is not on Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true)
    }

}
