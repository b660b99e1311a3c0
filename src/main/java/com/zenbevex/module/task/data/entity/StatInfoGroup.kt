/*
 * Bundles a list of StatInfo records with an optional year-month or year-week label, both
 * nullable. It parcels itself as a count prefix, then each record written inline, then the two
 * labels.
 */
package com.zenbevex.module.task.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class StatInfoGroup(
    val list: List<StatInfo>,
    @Json(name = "year_month")
    val yearMonth: String? = null,
    @Json(name = "year_week")
    val yearWeek: String? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells the reader how many StatInfo records follow, since they are
        // written back to back with no type marker.
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Both labels may be null; writeString accepts null and readString returns it unchanged.
        parcel.writeString(yearMonth)
        parcel.writeString(yearWeek)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatInfoGroup> = object : Parcelable.Creator<StatInfoGroup> {
            override fun createFromParcel(parcel: Parcel): StatInfoGroup {
                val listSize = parcel.readInt()
                // For a count of 0, repeat runs no times and the result is an empty list.
                val list = ArrayList<StatInfo>(listSize)
                repeat(listSize) {
                    // StatInfo.CREATOR is called directly because the items were written with
                    // writeToParcel and carry no class name.
                    list.add(StatInfo.CREATOR.createFromParcel(parcel))
                }
                return StatInfoGroup(
                    list,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<StatInfoGroup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
