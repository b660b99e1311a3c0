/*
 * Describes one user level, read from JSON through Moshi and written to Parcels inline inside
 * ConfigInfo's level list. Its fields are written as an int, a string, then the nested
 * LevelConfig. The Parcel constructor reads them in that order, so both sides must change
 * together.
 */
package com.zenbevex.biz.config

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 等级配置数据模型
 * 描述用户等级的基本属性和配置信息
 *
 * @property level 等级值
 * @property name 等级名称
 * @property config 等级对应的具体配置
 */
@JsonClass(generateAdapter = true)
data class Level(
    @Json(name = "level") val level: Int,
    @Json(name = "name") val name: String,
    @Json(name = "config") val config: LevelConfig
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString()!!,
        LevelConfig.CREATOR.createFromParcel(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(level)
        writeString(name)
        config.writeToParcel(this, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Level> = object : Parcelable.Creator<Level> {
            override fun createFromParcel(source: Parcel): Level = Level(source)
            override fun newArray(size: Int): Array<Level?> = arrayOfNulls(size)
        }
    }
}
