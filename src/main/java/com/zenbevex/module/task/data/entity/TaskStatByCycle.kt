/*
 * Carries task statistics in three lists of StatInfoGroup (days, weeks, months), returned by the
 * yearly stat-cycle endpoint. It can be passed between Android components as a Parcelable.
 */
package com.zenbevex.module.task.data.entity

import android.os.Parcel
import android.os.Parcelable

data class TaskStatByCycle(
    val days: List<StatInfoGroup>,
    val weeks: List<StatInfoGroup>,
    val months: List<StatInfoGroup>
) : Parcelable {

    /**
     * Reads the lists in the order writeToParcel writes them: days, weeks, months, each as a count
     * and then that many groups. Kotlin evaluates constructor arguments left to right, so swapping
     * these blocks would fill the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.run {
            val list = mutableListOf<StatInfoGroup>()
            // A count of 0 gives an empty list, and repeat also runs no times for a negative
            // count.
            repeat(parcel.readInt()) {
                list.add(StatInfoGroup.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.run {
            val list = mutableListOf<StatInfoGroup>()
            repeat(parcel.readInt()) {
                list.add(StatInfoGroup.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.run {
            val list = mutableListOf<StatInfoGroup>()
            repeat(parcel.readInt()) {
                list.add(StatInfoGroup.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    companion object CREATOR : Parcelable.Creator<TaskStatByCycle> {
        override fun createFromParcel(parcel: Parcel): TaskStatByCycle {
            return TaskStatByCycle(parcel)
        }

        override fun newArray(size: Int): Array<TaskStatByCycle?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each group is written inline through its own writeToParcel, with no class name or null
     * marker before it, so the constructor can read it straight back with StatInfoGroup.CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        days.run {
            parcel.writeInt(size)
            forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }
        weeks.run {
            parcel.writeInt(size)
            forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }
        months.run {
            parcel.writeInt(size)
            forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }
    }

}
