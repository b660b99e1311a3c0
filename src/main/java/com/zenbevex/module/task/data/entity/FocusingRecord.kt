/*
 * Holds one timed focus session for a task; it can be passed as a Parcelable but has no JSON
 * mapping.
 */
package com.zenbevex.module.task.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FocusingRecord(
    val taskId: Int,
    val title: String?,
    val amount: Int,
    val startTimeMillis: Long,
    val countDownSecond: Int,
    val finishedSecond: Int
) : Parcelable
