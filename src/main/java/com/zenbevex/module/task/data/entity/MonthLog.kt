/*
 * Holds one month's label together with its list of Record entries, decoded from JSON by Moshi and
 * passed between Android components as a Parcelable. The parcel layout is a count, then each
 * Record's fields, then the month string, and createFromParcel must read in exactly that order.
 */
package com.zenbevex.module.task.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MonthLog(
    @Json(name = "list")
    val list: List<Record>,
    @Json(name = "month")
    val month: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so the reader knows how many records follow; two records give the
        // stream 2, cnt, date, cnt, date, month.
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(month)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MonthLog> {
        override fun createFromParcel(parcel: Parcel): MonthLog {
            val listLen = parcel.readInt()
            val list: MutableList<Record> = ArrayList(listLen)
            for (i in 0 until listLen) {
                // Records carry no class tag in the stream, so Record's creator is called directly
                // on the next bytes.
                list.add(Record.createFromParcel(parcel))
            }
            return MonthLog(
                list,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MonthLog?> {
            return arrayOfNulls(size)
        }
    }
}
