/*
 * Holds two shared pools for start-up tasks: a fixed-size CPU pool and a cached IO pool, each
 * built once with its own named thread factory.
 */
package com.briroza.taskstater.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Pools for start-up tasks. Their threads are daemons, so they never keep the process alive.
 */
object DispatcherExecutor {

    /**
     * The thread count is the core count held within 2 to 4, so 8 cores give 4 threads and 1 core
     * gives 2.
     */
    private val cpuExecutor: ExecutorService = Executors.newFixedThreadPool(
        Runtime.getRuntime().availableProcessors().coerceIn(2, 4), threads("cpu")
    )

    private val ioExecutor: ExecutorService = Executors.newCachedThreadPool(threads("io"))

    @JvmStatic
    fun getCPUExecutor(): ExecutorService = cpuExecutor

    @JvmStatic
    fun getIOExecutor(): ExecutorService = ioExecutor

    private fun threads(name: String): ThreadFactory {
        // Each pool gets its own counter, so cpu and io threads are numbered separately from 1.
        val count = AtomicInteger()
        return ThreadFactory { r ->
            Thread(r, "StartTask-$name-${count.incrementAndGet()}").apply { isDaemon = true }
        }
    }
}
