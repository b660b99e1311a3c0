/*
 * Startup Task that initialises ARouter with the Application and reports needWait as true.
 */
package com.zenbevex.timelordor

import android.app.Application
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.briroza.taskstater.task.Task

class InitARouterTask(private val application: Application) : Task() {
    override fun needWait() = true

    override fun run() {
        Log.d("InitTask", "InitARouterTask run")
        ARouter.init(application)
    }

}
