/*
 * Holds three integer level-change values mapped from JSON by the @Json names, and parcels them as
 * three ints in constructor order.
 */
package com.zenbevex.module.task.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class LevelDiffInfo constructor(

    /**
     * 因时钟任务升级下降率
     */
    @Json(name = "diff_clock")
    val diffClock: Int,
    /**
     * 因达成率升级下降率
     */
    @Json(name = "diff_rate")
    val diffRate: Int,
    /**
     * 因计时任务升级下降率
     */
    @Json(name = "diff_time")
    val diffTime: Int
) : Parcelable {
    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.let {
            dest.writeInt(diffClock)
            dest.writeInt(diffRate)
            dest.writeInt(diffTime)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LevelDiffInfo> = Creator()
    }


    class Creator : Parcelable.Creator<LevelDiffInfo> {
        override fun createFromParcel(parcel: Parcel): LevelDiffInfo {
            // Values are read as diffClock, diffRate, then diffTime, matching writeToParcel. All
            // three are ints, so reordering only one side silently swaps values instead of
            // failing.
            return LevelDiffInfo(parcel.let {
                it.readInt()
            },parcel.let {
                it.readInt()
            },parcel.let {
                it.readInt()
            })
        }

        override fun newArray(size: Int): Array<LevelDiffInfo?> {
            return arrayOfNulls(size)
        }
    }
}
