/*
 * Holds a notification time: a task cycle plus day, hour and minute.
 */
package com.zenbevex.module.task.task

import com.zenbevex.module.task.data.TaskCycle

data class NotifyTimeEntity(
    val taskCycle: TaskCycle,
    val day: Int,
    val hour: Int,
    val minute: Int,
) {

}
