package com.zenbevex.biz.env

import android.util.Log

/**
 * Base URL of the app's backend, read by DefaultApiService as Retrofit's baseUrl: the host saved in
 * [AppEnvConfig], else the built-in one.
 */
object AppServerConfig {
    private const val DEFAULT_HOST = "https://api.timer-app.example/"
    private var debug = false

    val host: String
        get() = (AppEnvConfig.apiHost ?: DEFAULT_HOST).also {
            if (debug) Log.d("AppServerConfig", "api host: $it")
        }

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }
}
