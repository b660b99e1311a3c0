/*
 * Holds the plan statistics that Moshi's generated adapter decodes from snake_case JSON, and
 * carries them between components as a Parcelable. writeToParcel writes the eight fields in
 * constructor order, and createFromParcel reads them back in exactly that order. Adding, removing
 * or reordering a field therefore needs the same change in both methods, and in the JSON names.
 */
package com.zenbevex.module.task.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Whole-plan statistics inside [TaskDetail]. Written inline by TaskDetail.writeToParcel, so it is
 * read back through [CREATOR] in the same field order.
 */
@JsonClass(generateAdapter = true)
data class Stats(
    @Json(name = "plan_ach_rate") val planAchRate: Int,// 计划达成率 ×100
    @Json(name = "plan_done_amount") val planDoneAmount: Int,// 计划累计完成量
    @Json(name = "duration") val duration: String,// 持续时长文字
    @Json(name = "continuous_times") val continuousTimes: Int,
    @Json(name = "total_times") val totalTimes: Int,
    @Json(name = "complete_times") val completeTimes: Int,
    @Json(name = "incomplete_times") val incompleteTimes: Int,
    @Json(name = "unexe_times") val unexeTimes: Int
) : Parcelable {
    /**
     * Named CREATOR so that the platform finds it as the Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<Stats> {
        override fun createFromParcel(parcel: Parcel): Stats {
            // Reads in write order: two ints, the duration string, then five ints. duration is
            // non-null when written, so the !! holds for parcels made by writeToParcel.
            return Stats(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Entries start as null until the platform fills them.
         */
        override fun newArray(size: Int): Array<Stats?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(planAchRate)
        parcel.writeInt(planDoneAmount)
        parcel.writeString(duration)
        parcel.writeInt(continuousTimes)
        parcel.writeInt(totalTimes)
        parcel.writeInt(completeTimes)
        parcel.writeInt(incompleteTimes)
        parcel.writeInt(unexeTimes)
    }
}
