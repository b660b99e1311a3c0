/*
 * Describes one calendar day from JSON: its day of the year, the days left in the year, week
 * strings and any festival names. @JsonClass makes Moshi generate this class's adapter at compile
 * time.
 */
package com.zenbevex.module.task.data.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class FestivalInfo(
    @Json(name = "chinese_day")
    val chineseDay: String,
    @Json(name = "day_in_year")
    val dayInYear: Int,
    @Json(name = "day_left_year")
    val dayLeftYear: Int,
    @Json(name = "festival_list")
    val festivalList: List<String>,
    @Json(name = "week_day")
    val weekDay: String,
    @Json(name = "week_year")
    val weekYear: String
) : Parcelable
