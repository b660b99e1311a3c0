/*
 * Gives each task type an integer code; the helpers test whether a raw code matches one.
 */
package com.zenbevex.module.task.data

enum class TaskType(val value: Int) {
    clockIn(1),
    attention(2);

    companion object {
        fun isClockIn(value: Int): Boolean = clockIn.value == value

        fun isAttention(value: Int): Boolean = attention.value == value
    }
}
