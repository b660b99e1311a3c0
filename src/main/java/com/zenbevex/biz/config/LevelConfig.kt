/*
 * Holds three integer settings parsed from JSON by a Moshi-generated adapter and carries them
 * between Android components as a Parcelable. The Parcel constructor reads the ints in exactly the
 * order writeToParcel writes them, so any new field must go in at the same position in both.
 */
package com.zenbevex.biz.config

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 关卡配置数据类
 * 
 * 定义单个关卡的配置信息，由JSON数据解析而来
 * 支持Parcelable序列化，可在Activity间传递
 * 
 * Android开发知识点：
 * - Parcelable接口：Android优化的序列化方案，比Java Serializable更高效
 * - @JsonClass：Moshi注解，启用代码生成优化JSON解析性能
 */
@JsonClass(generateAdapter = true)
data class LevelConfig(
    @Json(name = "clock_for")
    val clockFor: Int,
    @Json(name = "timer_for")
    val timerFor: Int,
    @Json(name = "cmple_rate")
    val cmpleRate: Int
) : Parcelable {
    /**
     * Parcel序列化构造函数
     * 从Parcel中读取数据恢复对象状态
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),    // clockFor
        parcel.readInt(),    // timerFor
        parcel.readInt()     // cmpleRate
    )

    /**
     * The order here is clockFor, timerFor, cmpleRate, and the Parcel constructor relies on it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(clockFor)
        parcel.writeInt(timerFor)
        parcel.writeInt(cmpleRate)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LevelConfig> {
        override fun createFromParcel(parcel: Parcel): LevelConfig = LevelConfig(parcel)
        override fun newArray(size: Int): Array<LevelConfig?> = arrayOfNulls(size)
    }
}
