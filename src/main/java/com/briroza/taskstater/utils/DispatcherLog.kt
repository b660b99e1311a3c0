/*
 * Logs info messages under tag StartTask only while TaskDispatcher.debug is true; null messages
 * are skipped.
 */
package com.briroza.taskstater.utils

import android.util.Log

import com.briroza.taskstater.dispatcher.TaskDispatcher

object DispatcherLog {
    @JvmStatic
    fun i(msg: String?) {
        if (null == msg) {
            return
        }
        if (TaskDispatcher.debug) {
            Log.i("StartTask", msg)
        }
    }
}
