/*
 * Models the server's upgrade-check reply, filled from JSON by Moshi and passed between components
 * through a Parcel. When a JSON key is absent, the generated adapter uses the constructor defaults
 * (forceUpgrade 0, lastestVersionNumber 0, upgradeFrom 1), while the three string fields may be
 * null.
 */
package com.zenbevex.biz.config

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateResponse(
    /**下载地址*/
    @Json(name = "download_url")
    val downloadURL: String?,
    /**是否强制更新*/
    @Json(name = "force_upgrade")
    val forceUpgrade: Int = 0,
    /**最新版本号*/
    @Json(name = "lastest_version_number")
    val lastestVersionNumber: Int = 0,
    /**最新版本描述*/
    @Json(name = "lastest_version_str")
    val lastestVersionStr: String?,
    /**升级方式*/
    @Json(name = "upgrade_from")
    val upgradeFrom: Int = 1,
    /**升级信息*/
    @Json(name = "upgrade_info")
    val upgradeInfo: String?
) : Parcelable {
    /**
     * Reads the fields back in the order writeToParcel writes them (string, int, int, string, int,
     * string); readString can return null, which the nullable string fields accept.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(downloadURL)
        parcel.writeInt(forceUpgrade)
        parcel.writeInt(lastestVersionNumber)
        parcel.writeString(lastestVersionStr)
        parcel.writeInt(upgradeFrom)
        parcel.writeString(upgradeInfo)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is the name Android looks up to rebuild an UpdateResponse from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UpdateResponse> {
        override fun createFromParcel(parcel: Parcel): UpdateResponse {
            return UpdateResponse(parcel)
        }

        override fun newArray(size: Int): Array<UpdateResponse?> {
            return arrayOfNulls(size)
        }
    }
}
