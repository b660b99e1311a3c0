/*
 * Describes one log record of a task and parcels its seven fields in constructor order: amount,
 * the createdAt string, then five ints. LogPageInfo writes these records directly into its own
 * parcel, so this layout is also part of that class's format.
 */
package com.zenbevex.module.task.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class LogInfo constructor(
    /**
     * 任务目标
     */
    @Json(name = "amount")
    val amount: Int,
    /**
     * 记录的日期
     */
    @Json(name = "created_at")
    val createdAt: String,
    /**
     * 当前达成率
     */
    @Json(name = "current_cmple_rate")
    val currentCmpleRate: Int,
    /**
     * 当前已经完成的量
     */
    @Json(name = "current_done_amount")
    val currentDoneAmount: Int,
    /**
     * 周期任务是否达成目标
     */
    @Json(name = "cycle_completed_flag")
    val cycleCompletedFlag: Int,
    @Json(name = "step_act")
    val stepAct: Int,
    /**
     * 记录的权重增加或减少量
     */
    @Json(name = "step_size")
    val stepSize: Int

) : Parcelable {
    override fun describeContents(): Int  = 0

    /**
     * No class name or length is written. A reader must already know the type and must consume
     * exactly these seven values to stay aligned with whatever follows.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.let {
            dest.writeInt(amount)
            dest.writeString(createdAt)
            dest.writeInt(currentCmpleRate)
            dest.writeInt(currentDoneAmount)
            dest.writeInt(cycleCompletedFlag)
            dest.writeInt(stepAct)
            dest.writeInt(stepSize)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogInfo> = Creator()
    }


    class Creator : Parcelable.Creator<LogInfo> {
        override fun createFromParcel(parcel: Parcel): LogInfo {
            return LogInfo(parcel.let {
                it.readInt()
            },parcel.let {
                // The !! turns a null createdAt string in the parcel into a NullPointerException
                // instead of a record.
                it.readString()!!
            },parcel.let {
                it.readInt()
            },parcel.let {
                it.readInt()
            },parcel.let {
                it.readInt()
            },parcel.let {
                it.readInt()
            },parcel.let {
                it.readInt()
            })
        }

        override fun newArray(size: Int): Array<LogInfo?> {
            return arrayOfNulls(size)
        }
    }
}
