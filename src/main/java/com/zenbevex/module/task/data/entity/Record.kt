/*
 * Pairs a count with a date string for one log entry, writing the count first and then the date so
 * that createFromParcel reads them back in the same order.
 */
package com.zenbevex.module.task.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Record(
    @Json(name = "cnt") val cnt: Int = 0,
    @Json(name = "record_date") val recordDate: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cnt)
        parcel.writeString(recordDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Record> {
        override fun createFromParcel(parcel: Parcel): Record {
            // The !! on readString throws if the parcel holds a null at the date's slot.
            return Record(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Record?> {
            return arrayOfNulls(size)
        }
    }
}
