/*
 * Startup task that initialises HttpApiService with an IAppInfo built from the Application and
 * BuildConfig values.
 */
package com.zenbevex.timelordor

import android.app.Application
import android.util.Log
import com.briroza.http.HttpApiService
import com.briroza.http.IAppInfo
import com.briroza.taskstater.task.MainTask

class InitHttpApiServiceTask(val application: Application) : MainTask() {
    override fun needWait() = true

    override fun run() {
        Log.d("InitTask", "InitHttpApiServiceTask run")
        HttpApiService.init(object : IAppInfo {
            override fun getApplicationContext() = application

            override fun getAppVersionName() = BuildConfig.VERSION_NAME
            // The integer version code is turned into text through a string template before it is
            // handed over.
            override fun getAppVersionCode() = "${BuildConfig.VERSION_CODE}"

            override fun isDebug() = BuildConfig.DEBUG
        })
    }
}
