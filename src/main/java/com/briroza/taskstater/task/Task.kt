package com.briroza.taskstater.task

import com.briroza.taskstater.utils.DispatcherExecutor
import java.util.concurrent.ExecutorService

/**
 * A start-up task, run once by the TaskDispatcher on [runOn].
 */
abstract class Task : Runnable {

    /** Whether TaskDispatcher.await waits for this task. */
    open fun needWait(): Boolean = false

    open fun runOn(): ExecutorService = DispatcherExecutor.getCPUExecutor()

    /** False runs the task in every process of the app. */
    open fun onlyInMainProcess(): Boolean = true
}
