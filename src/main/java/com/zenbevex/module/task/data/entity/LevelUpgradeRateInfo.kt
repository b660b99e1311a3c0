/*
 * Holds the clock and timer completion rates mapped from JSON, and parcels them as two ints with
 * clockCompleteRate first.
 */
package com.zenbevex.module.task.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class LevelUpgradeRateInfo constructor(
    /**
     * 时钟任务完成率
     */
    @Json(name = "clock_complete_rate")
    val clockCompleteRate: Int,
    /**
     * 计时任务完成率
     */
    @Json(name = "timer_complete_rate")
    val timerCompleteRate: Int
) : Parcelable {
    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.let {
            dest.writeInt(clockCompleteRate)
            dest.writeInt(timerCompleteRate)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LevelUpgradeRateInfo> = LevelUpgradeRateInfo.Creator()
    }


    class Creator : Parcelable.Creator<LevelUpgradeRateInfo> {
        override fun createFromParcel(parcel: Parcel): LevelUpgradeRateInfo {
            return LevelUpgradeRateInfo(parcel.let {
                it.readInt()
            },parcel.let {
                it.readInt()
            })
        }

        /**
         * Parcel calls this when it needs a typed array. Every slot starts null until it is
         * filled.
         */
        override fun newArray(size: Int): Array<LevelUpgradeRateInfo?> {
            return arrayOfNulls(size)
        }
    }
}
