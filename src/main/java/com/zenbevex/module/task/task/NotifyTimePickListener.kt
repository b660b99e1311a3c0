package com.zenbevex.module.task.task

/**
 * Hands the picked day, hour and minute to the activity's addNotifyTime.
 */
internal class NotifyTimePickListener(private val activity: TaskAddActivity) :
    (Int, Int, Int) -> Unit {
    override fun invoke(day: Int, hour: Int, minute: Int) {
        activity.addNotifyTime(day, hour, minute)
    }
}
