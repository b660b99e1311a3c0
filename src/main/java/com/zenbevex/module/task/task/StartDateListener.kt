/*
 * Handles a picked start date. It marks the screen unsaved, shows the date and builds a midnight
 * Calendar. If needed it shifts the end date, and only then replaces the activity's start.
 */
package com.zenbevex.module.task.task

import java.util.Calendar

internal class StartDateListener(
    private val activity: TaskAddActivity
) : (Int, Int, Int) -> Unit {
    override fun invoke(year: Int, month: Int, dayOfMonth: Int) {
        activity.showUnSaveTips = true
        activity.binding.startDateResult.text = "$year-$month-$dayOfMonth"
        val startCalendar = Calendar.getInstance()
        startCalendar.set(year, month - 1, dayOfMonth, 0, 0, 0)
        val endCalendar = activity.endCalendar
        // when the new start passes the end, move the end so the span stays the same
        if (endCalendar != null && startCalendar.timeInMillis > endCalendar.timeInMillis) {
            // For example, moving the start from Jan 1 to Jan 10 with the end on Jan 5 gives an
            // end of Jan 14. The old startCalendar must be non-null here, or !! throws.
            endCalendar.timeInMillis =
                endCalendar.timeInMillis - activity.startCalendar!!.timeInMillis + startCalendar.timeInMillis
            activity.binding.endDateResult.text =
                "${endCalendar.get(Calendar.YEAR)}-${endCalendar.get(Calendar.MONTH) + 1}-${
                    endCalendar.get(
                        Calendar.DAY_OF_MONTH
                    )
                }"
        }
        // This runs last because the shift above reads the previous start.
        activity.startCalendar = startCalendar
    }
}
