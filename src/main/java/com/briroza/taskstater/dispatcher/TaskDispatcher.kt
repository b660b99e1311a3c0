package com.briroza.taskstater.dispatcher

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.os.SystemClock
import com.briroza.taskstater.task.MainTask
import com.briroza.taskstater.task.Task
import com.briroza.taskstater.utils.DispatcherLog
import java.util.concurrent.CountDownLatch

/**
 * Runs start-up tasks: `TaskDispatcher(app).addTask(a).addTask(b).start().await()`.
 *
 * [start] is called on the main thread: it hands every background task to its executor, then runs
 * each [MainTask] there and then, in the order added. [await] blocks until every task whose
 * needWait is true has finished. Outside the app's main process only tasks whose
 * onlyInMainProcess is false are kept.
 */
class TaskDispatcher(private val context: Context) {

    companion object {
        /** Logs each task's run through DispatcherLog. */
        var debug = false
    }

    private val isMainProcess: Boolean by lazy { processName() == context.packageName }
    private val tasks = mutableListOf<Task>()
    private var waitLatch = CountDownLatch(0)

    fun addTask(task: Task): TaskDispatcher {
        if (!task.onlyInMainProcess() || isMainProcess) {
            tasks.add(task)
        }
        return this
    }

    fun start(): TaskDispatcher {
        val started = tasks.toList()
        tasks.clear()
        val latch = CountDownLatch(started.count { it.needWait() })
        waitLatch = latch
        val (main, background) = started.partition { it is MainTask }
        background.forEach { task -> task.runOn().execute { runTask(task, latch) } }
        main.forEach { runTask(it, latch) }
        return this
    }

    fun await() = waitLatch.await()

    private fun runTask(task: Task, latch: CountDownLatch) {
        val begin = SystemClock.elapsedRealtime()
        try {
            task.run()
        } finally {
            if (task.needWait()) {
                latch.countDown()
            }
            DispatcherLog.i(
                "${task.javaClass.simpleName} ran on ${Thread.currentThread().name} in " +
                        "${SystemClock.elapsedRealtime() - begin} ms"
            )
        }
    }

    private fun processName(): String? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
        }
}
