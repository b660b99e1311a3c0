/*
 * Pairs a count with a record date. Moshi reads the date from the JSON key record_date, and the
 * parcel form is the int followed by the string.
 */
package com.zenbevex.module.task.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TaskPlanLogHistoryList(
    val cnt: Int,
    @Json(name = "record_date") val recordDate: String
) :
    Parcelable {
    companion object CREATOR : Parcelable.Creator<TaskPlanLogHistoryList> {
        override fun createFromParcel(parcel: Parcel): TaskPlanLogHistoryList {
            // The read order matches writeToParcel: first cnt, then recordDate, where !! throws on
            // a null date.
            return TaskPlanLogHistoryList(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TaskPlanLogHistoryList?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cnt)
        parcel.writeString(recordDate)
    }
}
