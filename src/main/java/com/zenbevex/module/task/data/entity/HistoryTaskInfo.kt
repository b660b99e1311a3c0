/*
 * Carries one task plan's fields, which Moshi maps from JSON by the @Json names, and lets the
 * object travel between Android components as a Parcelable. writeToParcel writes the nine fields
 * in constructor order and Creator.createFromParcel reads them back in that same order, so both
 * lists must change together.
 */
package com.zenbevex.module.task.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi build this class's JSON adapter at compile time. The three var
 * fields can be updated in place, and because they take part in the data class equals and
 * hashCode, changing them changes both.
 */
@JsonClass(generateAdapter = true)
data class HistoryTaskInfo constructor(
    /**
     * 任务id
     */
    @Json(name = "task_plan_id")
    val id: Int,
    /**
     * 任务标题
     */
    @Json(name = "title")
    val title: String,
    /**
     * 任务类型
     */
    @Json(name = "type")
    val type: Int,
    /**
     * 周期类型
     */
    @Json(name = "cycle")
    val cycle: Int,
    /**
     * 完成目标数量
     */
    @Json(name = "amount")
    val amount: Int,
    /**
     * 最近记录日期
     */
    @Json(name = "last_record_time")
    val lastRecordTime: String,
    /**
     * 当前周期已完成的数量
     */
    @Json(name = "current_done_amount")
    var currentDoneAmount: Int,
    /**
     * 周期任务是否达成目标
     */
    @Json(name = "cycle_completed_flag")
    var completedFlag: Int,
    /**
     * 当前周期达成率
     */
    @Json(name = "current_cmple_rate")
    var currentCmpleRate: Int

) : Parcelable {

    override fun describeContents(): Int  = 0

    /**
     * Ints and strings are written untagged in constructor order, so a type or order mismatch on
     * the reading side shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.let {
            dest.writeInt(id)
            dest.writeString(title)
            dest.writeInt(type)
            dest.writeInt(cycle)
            dest.writeInt(amount)
            dest.writeString(lastRecordTime)
            dest.writeInt(currentDoneAmount)
            dest.writeInt(completedFlag)
            dest.writeInt(currentCmpleRate)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryTaskInfo> = Creator()
    }


    class Creator : Parcelable.Creator<HistoryTaskInfo> {
        override fun createFromParcel(parcel: Parcel): HistoryTaskInfo {
            // Kotlin evaluates constructor arguments left to right, so each let block consumes the
            // next value in the order writeToParcel wrote it.
            return HistoryTaskInfo(parcel.let {
                it.readInt()
            },parcel.let {
                // The !! throws NullPointerException if the parcel holds a null string at this
                // position.
                it.readString()!!
            },parcel.let {
                it.readInt()
            },parcel.let {
                it.readInt()
            },parcel.let {
                it.readInt()
            },parcel.let {
                it.readString()!!
            },parcel.let {
                it.readInt()
            },parcel.let {
                it.readInt()
            },parcel.let {
                it.readInt()
            })
        }

        override fun newArray(size: Int): Array<HistoryTaskInfo?> {
            return arrayOfNulls(size)
        }
    }
}
