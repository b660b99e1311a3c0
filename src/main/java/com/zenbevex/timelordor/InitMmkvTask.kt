/*
 * Startup task that initialises MMKV storage on the IO executor from DispatcherExecutor and limits
 * MMKV logging to errors.
 */
package com.zenbevex.timelordor

import android.app.Application
import android.util.Log
import com.briroza.taskstater.task.Task
import com.briroza.taskstater.utils.DispatcherExecutor
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import java.util.concurrent.ExecutorService

class InitMmkvTask(private val application: Application) : Task() {

    override fun runOn(): ExecutorService = DispatcherExecutor.getIOExecutor()

    override fun run() {
        Log.d("InitTask", "InitMmkvTask run")
        MMKV.initialize(application)
        MMKV.setLogLevel(MMKVLogLevel.LevelError)
    }

    override fun needWait() = true

    /**
     * Overrides onlyInMainProcess to false; it is the only task here that does so.
     */
    override fun onlyInMainProcess() = false
}
