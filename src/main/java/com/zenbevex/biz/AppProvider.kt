/*
 * Stores app-wide settings once via init and serves them to other code, such as deviceId to the
 * request interceptor.
 */
package com.zenbevex.biz

import android.app.Application

object AppProvider {
    private var isDebug: Boolean = false
    private lateinit var versionName: String
    var versionCode: Int = 1
        private set
    private lateinit var channelName: String
    private lateinit var application: Application

    val version: String
        get() = versionName

    val channel: String
        get() = channelName

    /**
     * Not set by init; may stay null.
     */
    var deviceId: String? = null
    var oaid: String? = null


    /**
     * Call before reading version, channel or application(); their lateinit fields throw until
     * set.
     */
    fun init(application: Application, isDebug: Boolean, versionName: String, versionCode: Int,channelName:String) {
        this.isDebug = isDebug
        this.application = application
        this.versionName = versionName
        this.versionCode = versionCode
        this.channelName = channelName
    }

    fun application(): Application {
        return application
    }

    fun isDebug(): Boolean {
        return isDebug
    }
}
