/*
 * Holds progress in the current task cycle read from JSON; its fields are var, so holders can
 * update it in place.
 */
package com.zenbevex.module.task.data.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class CurrentCycle(
    @Json(name = "completed_flag") var completedFlag: Int,
    @Json(name = "current_done_amount") var currentDoneAmount: Int,
    @Json(name = "cycle_cmple_rate") var cycleCmpleRate: Int
) : Parcelable
