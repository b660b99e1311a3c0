/*
 * Holds one task's details as Moshi decodes them from JSON, and writes them to an Android Parcel
 * and reads them back by hand. writeToParcel and the private Parcel constructor must handle the
 * fields in exactly the same order. CurrentCycle, Stats and each YearMonthLog are written inline
 * through their own writeToParcel and read back through their creators. The nullable yearMonthDays
 * map is written as a presence flag, then its size, then for each key the key string, a list size
 * and the items.
 */
package com.zenbevex.module.task.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * Moshi's generated adapter uses the declared defaults for avgTakenAmount, realEndDate and endDate
 * when their keys are absent.
 */
@JsonClass(generateAdapter = true)
data class TaskDetail(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "type") val type: Int,
    @Json(name = "cycle") val cycle: Int,
    @Json(name = "amount") val amount: Int,
    @Json(name = "avg_taken_amount") val avgTakenAmount: Int = 0,
    @Json(name = "start_date") val startDate: String,
    @Json(name = "real_end_date") val realEndDate: String? = null,
    @Json(name = "end_date") val endDate: String? = null,
    @Json(name = "current_cycle") val currentCycle: CurrentCycle,
    @Json(name = "current_remind_time") val currentRemindTime: String,
    @Json(name = "current_remind_timestamp") val currentRemindTimestamp: String,
    @Json(name = "stats") val stats: Stats,
    @Json(name = "year_month_days") val yearMonthDays: Map<String, List<YearMonthLog>>?,
    @Json(name = "quotation") val quotation: String?,
) : Parcelable {

    /**
     * Reads values in the order writeToParcel wrote them; readString()!! throws if null was
     * written for title, startDate, either remind field or a map key.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        currentCycle = parcelableCreator<CurrentCycle>().createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        stats = Stats.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) {
            // A flag of 0 means the map was null when written.
            null
        } else {
            val size = parcel.readInt()
            // A LinkedHashMap keeps the keys in the order they were written.
            val map = LinkedHashMap<String, List<YearMonthLog>>(size)
            repeat(size) {
                val key = parcel.readString()!!
                val listSize = parcel.readInt()
                map[key] = List(listSize) {
                    YearMonthLog.CREATOR.createFromParcel(parcel)
                }
            }
            map
        },
        parcel.readString()
    )

    /**
     * Any change to this order must be made in the constructor as well.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeInt(type)
        parcel.writeInt(cycle)
        parcel.writeInt(amount)
        parcel.writeInt(avgTakenAmount)
        parcel.writeString(startDate)
        parcel.writeString(realEndDate)
        parcel.writeString(endDate)
        currentCycle.writeToParcel(parcel, flags)
        parcel.writeString(currentRemindTime)
        parcel.writeString(currentRemindTimestamp)
        stats.writeToParcel(parcel, flags)
        // A map with one key holding three logs writes 1, 1, the key, 3, then the three logs.
        if (yearMonthDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(yearMonthDays.size)
            yearMonthDays.forEach {
                parcel.writeString(it.key)
                parcel.writeInt(it.value.size)
                it.value.forEach { item ->
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(quotation)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds the creator by the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<TaskDetail> {
        override fun createFromParcel(parcel: Parcel): TaskDetail {
            return TaskDetail(parcel)
        }

        override fun newArray(size: Int): Array<TaskDetail?> {
            return arrayOfNulls(size)
        }
    }
}
