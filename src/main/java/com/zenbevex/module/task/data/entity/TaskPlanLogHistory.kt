/*
 * Groups a list of per-date log entries with a month string. It parcels the entry count first,
 * then each entry through TaskPlanLogHistoryList's own parcel methods, then the month.
 */
package com.zenbevex.module.task.data.entity

import android.os.Parcel
import android.os.Parcelable

data class TaskPlanLogHistory(val list: List<TaskPlanLogHistoryList>,val month:String) :
    Parcelable {
    companion object CREATOR : Parcelable.Creator<TaskPlanLogHistory> {
        override fun createFromParcel(parcel: Parcel): TaskPlanLogHistory {
            val list = mutableListOf<TaskPlanLogHistoryList>()
            // The size prefix tells the loop how many entries to read before the month string; a
            // size of zero gives an empty list.
            val size = parcel.readInt()
            for (index in 0 until size){
                list.add(TaskPlanLogHistoryList.createFromParcel(parcel))
            }
            return TaskPlanLogHistory(list, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TaskPlanLogHistory?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count must be written before the entries so that createFromParcel knows where the
        // month string starts.
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeString(month)
    }
}
