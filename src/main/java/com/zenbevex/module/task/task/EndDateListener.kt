/*
 * Stores the picked end date: marks changes unsaved, shows it, and keeps a midnight Calendar on
 * the activity.
 */
package com.zenbevex.module.task.task

import java.util.Calendar

internal class EndDateListener(
    private val activity: TaskAddActivity
) : (Int, Int, Int) -> Unit {
    override fun invoke(year: Int, month: Int, dayOfMonth: Int) {
        activity.showUnSaveTips = true
        activity.binding.endDateResult.text = "$year-$month-$dayOfMonth"
        val calendar = Calendar.getInstance()
        // The month arrives 1-based, as shown above, while Calendar months are 0-based.
        calendar.set(year, month - 1, dayOfMonth, 0, 0, 0)
        activity.endCalendar = calendar
    }
}
