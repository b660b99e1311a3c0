package com.zenbevex.module.task.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A plan as it was saved, loaded to fill the edit form.
 */
@JsonClass(generateAdapter = true)
data class TaskBaseInfo(
    @Json(name = "title") val title: String,
    @Json(name = "type") val type: Int,
    @Json(name = "cycle") val cycle: Int,
    @Json(name = "amount") val amount: Int,// 次数或分钟
    @Json(name = "start_date") val startDate: String,// yyyy-MM-dd
    @Json(name = "end_date") val endDate: String? = null,
    @Json(name = "remind_time") val remindTimes: String? = null// JSON 数组文字
)
