/*
 * Moshi-parsed, parcelable phone number that pairs an integer mcode with a mobile string, which
 * may be null.
 */
package com.zenbevex.biz.user

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PhoneNumber(
    @Json(name = "mcode")
    val mcode: Int,
    @Json(name = "mobile")
    val mobile: String?
) : Parcelable
