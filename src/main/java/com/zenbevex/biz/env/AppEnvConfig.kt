package com.zenbevex.biz.env

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/**
 * The app's stored environment setting: the API host chosen on [EnvConfigActivity].
 *
 * Kept in SharedPreferences, which need only the Application given to [init] (InitAppEnvTask runs
 * on the main thread, possibly before MMKV is initialised on the IO executor). Debug and release
 * builds keep separate settings.
 */
object AppEnvConfig {
    private const val KEY_API_HOST = "api_host"
    private lateinit var prefs: SharedPreferences

    fun init(application: Application, debug: Boolean) {
        prefs = application.getSharedPreferences(if (debug) "app_env_config_debug" else "app_env_config", Context.MODE_PRIVATE)
    }

    /**
     * The saved API host (a base URL ending in "/"), or null when none was saved. Services read it
     * once, when they are first built, so a change applies after the app restarts.
     */
    var apiHost: String?
        get() = prefs.getString(KEY_API_HOST, null)
        set(value) = prefs.edit().putString(KEY_API_HOST, value).apply()
}
