package com.zenbevex.module.task.data.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A stopped (archived) plan in the stopped-task list.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class StopTaskInfo(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "type") val type: Int,
    @Json(name = "cycle") val cycle: Int,
    @Json(name = "start_date") val startDate: String,// yyyy-MM-dd
    @Json(name = "real_end_date") val realEndDate: String? = null,// 实际结束日期
    @Json(name = "total_times") val totalTimes: Int,
    @Json(name = "plan_ach_rate") val planAchRate: Int// 计划达成率 ×100
) : Parcelable
