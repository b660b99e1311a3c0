/*
 * Holds one dated record with a completion rate, a done amount and a cycle-completed flag, mapped
 * by Moshi from snake_case keys. The year-log endpoint returns lists of these grouped under string
 * keys, and the class can be sent in a Parcel.
 */
package com.zenbevex.module.task.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class YearMonthLog(
    @Json(name = "current_cmple_rate")
    val currentCmpleRate: Int,
    @Json(name = "current_done_amount")
    val currentDoneAmount: Int,
    @Json(name = "cycle_completed_flag")
    val cycleCompletedFlag: Int,
    @Json(name = "record_date")
    val recordDate: String
): Parcelable {

    /**
     * Reads three ints and then one string, matching writeToParcel field for field. Reordering
     * either side would shift values into the wrong properties, and a null string fails the !!
     * check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!) {

    }


    companion object CREATOR : Parcelable.Creator<YearMonthLog> {
        override fun createFromParcel(parcel: Parcel): YearMonthLog {
            return YearMonthLog(parcel)
        }

        override fun newArray(size: Int): Array<YearMonthLog?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currentCmpleRate)
        parcel.writeInt(currentDoneAmount)
        parcel.writeInt(cycleCompletedFlag)
        parcel.writeString(recordDate)
    }

}
