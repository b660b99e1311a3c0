/*
 * Wraps android.util.Log in a single object. init stores the application, debug flag and log path.
 * Every public level method funnels into prepareLog, which builds a group-prefixed tag and calls
 * the matching Log method.
 */
package com.briroza.framework.log

import android.app.Application
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager

object XLog {

    private var mLogPath: String? = null

    private var isDebug: Boolean = false
    /**
     * Prefix for every tag: a caller tag "Net" is written as "XLog_Net", and a null tag as plain
     * "XLog".
     */
    private var groupTag = "XLog"

    var application: Application? = null

    /**
     * Each call replaces the stored application, debug flag and log path.
     */
    fun init(application: Application, logPath: String, namePrefix: String = "SRM", isDebug: Boolean = false) {
        this.application = application
        this.isDebug = isDebug
        mLogPath = logPath

        // Display metrics come from the window service's default display and are formatted into a
        // device banner of maker, model, resolution, density and SDK level.
        val dm = DisplayMetrics()
        application.getSystemService(Context.WINDOW_SERVICE).run {
            this as WindowManager
            defaultDisplay.getMetrics(dm)
            val msg = """
                *******************************
                ${Build.MANUFACTURER}_${Build.MODEL}_${dm.widthPixels}x${dm.heightPixels}_${dm.densityDpi}_${Build.VERSION.SDK_INT}
                *******************************
            """.trimIndent()
        }
    }

    fun v(tag: String? = null, message: String) {
        prepareLog(Log.VERBOSE, tag, message, null)

    }

    fun d(
        tag: String? = null,
        message: String
    ) {
        prepareLog(Log.DEBUG, tag, message, null)

    }

    fun i(
        tag: String? = null,
        message: String
    ) {
        prepareLog(Log.INFO, tag, message, null)
    }

    fun w(
        tag: String? = null,
        message: String,
        throwable: Throwable? = null
    ) {
        prepareLog(Log.WARN, tag, message, throwable)
    }

    /**
     * Logs an empty message under the bare group tag.
     */
    fun w(throwable: Throwable) {
        prepareLog(Log.WARN, null, "", throwable)
    }

    fun e(tag: String? = null, message: String, throwable: Throwable? = null) {
        prepareLog(Log.ERROR, tag, message, throwable)
    }

    fun e(throwable: Throwable) {
        prepareLog(Log.ERROR, null, "", throwable)
    }

    /**
     * Unknown level values fall back to verbose. Only warn and error pass the throwable on, so
     * lower levels never receive one.
     */
    private fun prepareLog(level: Int, tag: String?, message: String, throwable: Throwable?) {

        val logTag = tag?.let { "${groupTag}_$it" } ?: groupTag

        // 根据level选择相应的日志消息标识
        when (level) {
            Log.VERBOSE -> Log.v(logTag, message)
            Log.DEBUG -> Log.d(logTag, message)
            Log.INFO -> Log.i(logTag, message)
            Log.WARN -> Log.w(logTag, message, throwable)
            Log.ERROR -> Log.e(logTag, message, throwable)
            else -> Log.v(logTag, message)
        }
    }



}
