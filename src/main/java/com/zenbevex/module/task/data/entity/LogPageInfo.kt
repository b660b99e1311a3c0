/*
 * Wraps one page of log records with its page number and a more-pages flag. The constructor
 * defaults are page 1, flag 0 and an empty list.
 */
package com.zenbevex.module.task.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class LogPageInfo constructor(
    @Json(name = "current_page")
    val currentPage: Int = 1,
    @Json(name = "has_more")
    val hasMore: Int = 0,
    @Json(name = "list")
    val list: List<LogInfo> = mutableListOf()
) : Parcelable {
    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.let {
            dest.writeInt(currentPage)
            dest.writeInt(hasMore)
            // The count goes before the records so the reader knows how many to parse. For two
            // records the parcel holds page, flag and 2, followed by two seven-value LogInfo
            // layouts.
            dest.writeInt(list.size)
            list.forEach { logInfo ->
                logInfo.writeToParcel(dest, flags)
            }

        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogPageInfo> = Creator()
    }


    class Creator : Parcelable.Creator<LogPageInfo> {
        override fun createFromParcel(parcel: Parcel): LogPageInfo {
            return LogPageInfo(parcel.let {
                it.readInt()
            },parcel.let {
                it.readInt()
            },mutableListOf<LogInfo>().apply {
                // An empty list writes a count of 0, so this loop runs zero times and an empty
                // mutable list comes back.
                val size=parcel.readInt()
                for (i in 0 until size){
                    add(LogInfo.CREATOR.createFromParcel(parcel))
                }
            })
        }

        override fun newArray(size: Int): Array<LogPageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
