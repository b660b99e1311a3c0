/*
 * Gathers account statistics, level gap, upgrade rate, plan log history, per-cycle task stats and
 * current and next level into one JSON-decoded Parcelable. Each nested object writes only its own
 * fields with no class tag, so createFromParcel must call the matching creators in the same
 * sequence that writeToParcel writes them. The history list is preceded by its size, which tells
 * the reader how many entries to consume.
 */
package com.zenbevex.module.task.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class StatDetail(
    @Json(name = "account_stat")
    val accountStat: AccountStat,
    @Json(name = "level_diff_info")
    val levelDiffInfo: LevelDiffInfo,
    @Json(name = "level_upgrade_rate_info")
    val levelUpgradeRateInfo: LevelUpgradeRateInfo,
    @Json(name = "task_plan_log_history")
    val taskPlanLogHistory: List<TaskPlanLogHistory>,
    @Json(name = "task_stat_by_cycle")
    val taskStatByCycle: TaskStatByCycle,
    @Json(name = "user_current_level_info")
    val userCurrentLevelInfo: UserLevel,
    @Json(name = "user_next_level_info")
    val userNextLevelInfo: UserLevel
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        accountStat.writeToParcel(parcel, flags)
        levelDiffInfo.writeToParcel(parcel, flags)
        levelUpgradeRateInfo.writeToParcel(parcel, flags)
        // The size comes first, so with three entries the reader reads 3 and then calls
        // TaskPlanLogHistory.createFromParcel three times.
        parcel.writeInt(taskPlanLogHistory.size)
        taskPlanLogHistory.forEach {
            it.writeToParcel(parcel, flags)
        }
        taskStatByCycle.writeToParcel(parcel, flags)
        // Both levels are UserLevel, so only this order, current before next, tells them apart
        // when reading.
        userCurrentLevelInfo.writeToParcel(parcel, flags)
        userNextLevelInfo.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StatDetail> {
        override fun createFromParcel(parcel: Parcel): StatDetail {
            // parcelableCreator from kotlinx.parcelize obtains AccountStat's CREATOR instead of
            // naming it directly.
            val accountStat = parcelableCreator<AccountStat>().createFromParcel(parcel)
            val levelDiffInfo = LevelDiffInfo.CREATOR.createFromParcel(parcel)
            val levelUpgradeRateInfo = LevelUpgradeRateInfo.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            val list: MutableList<TaskPlanLogHistory> = ArrayList(size)
            for (i in 0 until size) {
                list.add(TaskPlanLogHistory.createFromParcel(parcel))
            }
            // Constructor arguments are evaluated left to right, so TaskStatByCycle is read after
            // the list, the first UserLevel read becomes the current level and the second becomes
            // the next level.
            return StatDetail(
                accountStat,
                levelDiffInfo,
                levelUpgradeRateInfo,
                list,
                TaskStatByCycle.createFromParcel(parcel),
                UserLevel.createFromParcel(parcel),
                UserLevel.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<StatDetail?> {
            return arrayOfNulls(size)
        }
    }
}
