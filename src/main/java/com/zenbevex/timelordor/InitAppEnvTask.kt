/*
 * Main-thread startup task that passes the build's DEBUG flag to AppEnvConfig, together with the
 * Application, and to AppServerConfig, and reports needWait as true.
 */
package com.zenbevex.timelordor

import android.app.Application
import android.util.Log
import com.briroza.taskstater.task.MainTask
import com.zenbevex.biz.env.AppEnvConfig
import com.zenbevex.biz.env.AppServerConfig

class InitAppEnvTask(private val application: Application) : MainTask() {

    override fun run() {
        Log.d("InitTask", "InitAppEnvTask run")
        AppEnvConfig.init(application, BuildConfig.DEBUG)
        AppServerConfig.setDebug(BuildConfig.DEBUG)
    }

    override fun needWait() = true
}
