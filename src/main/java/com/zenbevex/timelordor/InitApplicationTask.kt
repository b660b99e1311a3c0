/*
 * Main-thread startup task that hands AppProvider.init the Application, the build's debug flag,
 * its version name and version code, and the channel read by WalleChannel.
 */
package com.zenbevex.timelordor

import android.app.Application
import android.util.Log
import com.briroza.taskstater.task.MainTask
import com.zenbevex.biz.AppProvider

class InitApplicationTask(private val application: Application) : MainTask() {
    override fun needWait() = true

    override fun run() {
        Log.d("InitTask", "InitApplicationTask run")
        AppProvider.init(
            application,
            BuildConfig.DEBUG,
            BuildConfig.VERSION_NAME,
            BuildConfig.VERSION_CODE,
            WalleChannel.getChannel(application))
    }
}
