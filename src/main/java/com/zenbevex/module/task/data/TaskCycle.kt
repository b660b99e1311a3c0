/*
 * Pairs each task cycle with an integer code and maps codes back.
 */
package com.zenbevex.module.task.data

/**
 * 用户任务的周期
 */
enum class TaskCycle(val value: Int) {
    DAILY(1),
    WEEKLY(2),
    MONTHLY(3);

    companion object {
        /**
         * Unknown codes such as 0 or 7 fall back to DAILY instead of failing.
         */
        fun getCycleType(value: Int): TaskCycle {
            return when (value) {
                DAILY.value -> DAILY
                WEEKLY.value -> WEEKLY
                MONTHLY.value -> MONTHLY
                else -> DAILY
            }
        }
    }
}
