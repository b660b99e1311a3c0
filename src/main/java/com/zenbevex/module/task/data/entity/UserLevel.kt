/*
 * Holds a user's numeric level and its display name. Moshi maps them from the level and level_name
 * keys, and the class can be sent in a Parcel.
 */
package com.zenbevex.module.task.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class UserLevel(
    @Json(name = "level")
    val level: Int,
    @Json(name = "level_name")
    val levelName: String
): Parcelable {
    /**
     * Reads the int and then the string, in the order writeToParcel writes them. The !! throws
     * NullPointerException if the parcel holds a null where levelName belongs.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(level)
        parcel.writeString(levelName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserLevel> {
        override fun createFromParcel(parcel: Parcel): UserLevel {
            return UserLevel(parcel)
        }

        override fun newArray(size: Int): Array<UserLevel?> {
            return arrayOfNulls(size)
        }
    }
}
