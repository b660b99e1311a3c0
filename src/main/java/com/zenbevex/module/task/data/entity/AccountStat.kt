/*
 * Groups a user's task statistics, including completion and comparison rates, plan, task and
 * clock-in counts, and total timer time, into one object. Each @Json name ties a field to a
 * snake_case JSON key, and @Parcelize lets the object be passed as a Parcelable.
 */
package com.zenbevex.module.task.data.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountStat(
    @Json(name = "compare_last_month_rate")
    val compareLastMonthRate: Int,
    @Json(name = "over_of_people_rate")
    val overOfPeopleRate: Int,
    @Json(name = "overall_complete_rate")
    val overallCompleteRate: Int,
    @Json(name = "clock_complete_rate")
    val clockCompleteRate: Int,
    @Json(name = "timer_complete_rate")
    val timerCompleteRate: Int,
    @Json(name = "total_task_plan")
    val totalTaskPlan: Int,
    @Json(name = "doing_task_count")
    val doingTaskCount: Int,
    @Json(name = "total_clock_count")
    val totalClockCount: Int,
    @Json(name = "total_timer_time_count")
    val totalTimerTimeCount: Int
) : Parcelable
