/*
 * Moshi-parsed, parcelable account record. Its generated adapter fills the defaulted fields, such
 * as gender and needEnterPass, when their JSON keys are absent.
 */
package com.zenbevex.biz.user

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * avatar, gender and nickname are var, so a held instance can be edited in place. The flags
 * needEnterPass, vipFlag and isBinded are Ints. phoneNumber is non-null with no default, so JSON
 * without phone_number fails to parse.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class User(
    @Json(name = "uid")
    val uid: Long,
    @Json(name = "avatar")
    var avatar: String,
    @Json(name = "gender")
    var gender: String? = null,
    @Json(name = "nickname")
    var nickname: String,
    @Json(name = "level")
    val level: Int,
    @Json(name = "level_name")
    val levelName: String? = null,
    @Json(name = "need_enter_pass")
    val needEnterPass: Int = 0,
    @Json(name = "theme")
    val theme: Int,
    @Json(name = "vip_expired_at")
    val vipExpiredAt: String? = null,
    @Json(name = "vip_flag")
    val vipFlag: Int,
    @Json(name = "is_binded")
    val isBinded: Int,
    @Json(name = "phone_number")
    val phoneNumber: PhoneNumber
) : Parcelable
