/*
 * Holds one period's task statistics. The JSON-named Int fields are decoded by Moshi from
 * snake_case keys, and placeholder, selectedKey, key and date have defaults because they may be
 * absent from the JSON. The class implements Parcelable by hand so instances can be passed between
 * Android components. writeToParcel writes the fields in constructor order, and CREATOR reads them
 * back by position in that same order. Adding, removing or reordering a field therefore means
 * changing the constructor, writeToParcel and createFromParcel together.
 */
package com.zenbevex.module.task.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class StatInfo(
    val placeholder: Boolean = false,
    var selectedKey: String = "",
    var key: String = "",
    @Json(name = "complete_clock_task_count")
    val completeClockTaskCount: Int,
    @Json(name = "complete_timer_task_count")
    val completeTimerTaskCount: Int,
    var date: String = "",
    @Json(name = "incomplete_clock_task_count")
    val incompleteClockTaskCount: Int,
    @Json(name = "incomplete_timer_task_count")
    val incompleteTimerTaskCount: Int,
    @Json(name = "overall_complete_rate")
    val overallCompleteRate: Int,
    @Json(name = "task_clock_complete_rate")
    val taskClockCompleteRate: Int,
    @Json(name = "task_plan_cycle")
    val taskPlanCycle: Int,
    @Json(name = "task_timer_complete_rate")
    val taskTimerCompleteRate: Int,
    @Json(name = "total_clock_times")
    val totalClockTimes: Int,
    @Json(name = "total_timer_time")
    val totalTimerTime: Int,
    @Json(name = "unexe_clock_task_count")
    val unexeClockTaskCount: Int,
    @Json(name = "unexe_timer_task_count")
    val unexeTimerTaskCount: Int,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as an Int, 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (placeholder) 1 else 0)
        // These strings are non-null types, so a String is always written, which is what the
        // reader's !! relies on.
        parcel.writeString(selectedKey)
        parcel.writeString(key)
        parcel.writeInt(completeClockTaskCount)
        parcel.writeInt(completeTimerTaskCount)
        parcel.writeString(date)
        parcel.writeInt(incompleteClockTaskCount)
        parcel.writeInt(incompleteTimerTaskCount)
        parcel.writeInt(overallCompleteRate)
        parcel.writeInt(taskClockCompleteRate)
        parcel.writeInt(taskPlanCycle)
        parcel.writeInt(taskTimerCompleteRate)
        parcel.writeInt(totalClockTimes)
        parcel.writeInt(totalTimerTime)
        parcel.writeInt(unexeClockTaskCount)
        parcel.writeInt(unexeTimerTaskCount)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatInfo> = object : Parcelable.Creator<StatInfo> {
            override fun createFromParcel(parcel: Parcel): StatInfo {
                // Arguments are positional and must follow the write order: the first readString
                // is selectedKey, the second is key, and the third, after two ints, is date.
                return StatInfo(
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            // Used by the framework to allocate arrays whose slots start as null.
            override fun newArray(size: Int): Array<StatInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
