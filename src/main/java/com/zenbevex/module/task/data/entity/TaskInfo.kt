/*
 * Holds one task as received from JSON and lets it travel between Android components as a
 * Parcelable. Moshi fills the annotated properties by their JSON keys. The CREATOR reads the
 * sixteen constructor values back in exactly the order writeToParcel writes them. oldCompleteRate
 * has no JSON key of its own and defaults to -1.
 */
package com.zenbevex.module.task.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds the adapter for this class, and a constructor default is used whenever the
 * JSON leaves that key out.
 */
@JsonClass(generateAdapter = true)
data class TaskInfo(
    var oldCompleteRate: Int = -1,
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,// 标题
    @Json(name = "type") val type: Int,// 任务种类
    @Json(name = "cycle") val cycle: Int,// 循环次数
    @Json(name = "amount") val amount: Int,// 任务1次总量
    @Json(name = "start_date") val startDate: String,// 开始日期
    @Json(name = "end_date") val endDate: String? = null,// 结束日期
    @Json(name = "continuous_no") val continuousNo: Int,// 连续天数
    @Json(name = "total_times") var totalTimes: Int,//总次数
    @Json(name = "plan_done_amount") var planDoneAmount: Int,// 计划当次任务已完成数量
    @Json(name = "current_done_amount") var currentDoneAmount:Int,// 当次任务已完成总量
    @Json(name = "completed_flag") var completedFlag: Int,// 当次任务最终完成状态
    @Json(name = "cycle_cmple_rate") var cycleCmpleRate: Int,//当次任务完成%
    @Json(name = "current_remind_time") val currentRemindTime: String,// 当前提醒信息
    @Json(name = "current_remind_timestamp") val currentRemindTimestamp: String = "0"
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TaskInfo> {
        override fun createFromParcel(parcel: Parcel): TaskInfo {
            // Values are read by position, so this sequence must match writeToParcel one for one;
            // reordering only one side shifts every later field into the wrong property.
            return TaskInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TaskInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Writes the sixteen values in constructor order, from oldCompleteRate through
     * currentRemindTimestamp.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(oldCompleteRate)
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeInt(type)
        parcel.writeInt(cycle)
        parcel.writeInt(amount)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeInt(continuousNo)
        parcel.writeInt(totalTimes)
        parcel.writeInt(planDoneAmount)
        parcel.writeInt(currentDoneAmount)
        parcel.writeInt(completedFlag)
        parcel.writeInt(cycleCmpleRate)
        parcel.writeString(currentRemindTime)
        parcel.writeString(currentRemindTimestamp)
    }
}
