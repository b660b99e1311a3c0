/*
 * Carries the server's reply to a task report, parsed by Moshi and passed between components as a
 * Parcelable. All five fields are ints, parcelled by position.
 */
package com.zenbevex.module.task.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With codegen, a missing id, task_cycle_change_to_completed or step_size falls back to 0.
 * current_done_amount and current_complete_rate have no default, so JSON that omits them fails to
 * parse.
 */
@JsonClass(generateAdapter = true)
data class TaskReportResponse(
    var id: Int = 0,
    @Json(name = "task_cycle_change_to_completed") val completed: Int = 0,
    @Json(name = "step_size") var stepSize: Int = 0,
    @Json(name = "current_done_amount") val doneAmount: Int,
    @Json(name = "current_complete_rate") val completeRate: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TaskReportResponse> {
        override fun createFromParcel(parcel: Parcel): TaskReportResponse {
            // These are positional reads in the written order: id, completed, stepSize,
            // doneAmount, completeRate.
            return TaskReportResponse(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TaskReportResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(completed)
        parcel.writeInt(stepSize)
        parcel.writeInt(doneAmount)
        parcel.writeInt(completeRate)
    }
}
