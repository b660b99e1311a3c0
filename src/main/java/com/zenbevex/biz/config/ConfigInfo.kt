/*
 * Holds the app's remote configuration. A Moshi-generated adapter reads it from JSON, and the
 * property defaults fill any missing fields. A hand-written Parcelable passes it through Android
 * Parcels. writeToParcel writes the eleven scalar fields in declaration order, then the level
 * count, then each Level inline. The Parcel constructor reads them back in exactly that order, so
 * any field that is added, removed or reordered must change on both sides together.
 */
package com.zenbevex.biz.config

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 时间大师配置数据模型
 * 包含应用的各种配置信息，如广告开关、等级规则等
 */

@JsonClass(generateAdapter = true)
data class ConfigInfo(
    @Json(name = "ad_switch")    /*是否开启广告*/ val adSwitch: Long = 0,
    @Json(name = "banner_img_url") /*Banner图链接*/ val bannerImgURL: String? = null,
    @Json(name = "banner_link_url") /*Banner跳转URL*/ val bannerLinkURL: String? = null,
    @Json(name = "comment_guide_rate") /*评论引导触发频率*/ val commentGuideRate: Long = 30,
    @Json(name = "comment_guide_switch") /*是否开启评论引导*/ val commentGuideSwitch: Long = 1,
    @Json(name = "download_url") /*下载应用URL*/ val downloadURL: String = "https://www.timer-app.example",
    @Json(name = "help_acticle_list_url") /*帮助文章列表URL*/ val helpActicleListURL: String? = null,
    @Json(name = "member_agreement_url") /*会员协议URL*/ val memberAgreementURL: String = "https://www.timer-app.example/agreements/member_agreement.html",
    @Json(name = "privacy_agreement_url") /*隐私协议URL*/ val privacyAgreementURL: String = "https://www.timer-app.example/agreements/privacy_policy.html",
    @Json(name = "share_app_text") /*分享应用文案*/ val shareAppText: String = "时间大师，助您规划时光、养成好习惯，实现高效自我提升",
    @Json(name = "user_agreement_url") /*用户协议URL*/ val userAgreementURL: String = "https://www.timer-app.example/agreements/user_agreement.html",
    @Json(name = "user_level_list") /*用户等级配置列表*/ val userLevelList: MutableList<Level> = mutableListOf()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigInfo> = object : Parcelable.Creator<ConfigInfo> {
            override fun createFromParcel(source: Parcel): ConfigInfo = ConfigInfo(source)
            override fun newArray(size: Int): Array<ConfigInfo?> = arrayOfNulls(size)
        }
    }

    /**
     * The numbers on the let blocks are never used, and each block only runs its read. Argument
     * order alone ties each read to its property. The !! reads throw if the parcel holds a null
     * string at that position.
     */
    constructor(source: Parcel) : this(
        1.let { source.readLong() },
        2.let { source.readString() },
        3.let { source.readString() },
        4.let { source.readLong() },
        5.let { source.readLong() },
        6.let { source.readString()!! },
        7.let { source.readString() },
        8.let { source.readString()!! },
        9.let { source.readString()!! },
        10.let { source.readString()!! },
        11.let { source.readString()!! },
        // 先读取数量，再逐个读取等级
        12.let {
            // The count comes before the levels because they are written inline with no type
            // marker. For two levels, the parcel holds 2 and then two Level records, each read by
            // Level.CREATOR.
            val size = source.readInt()
            ArrayList<Level>(size).apply {
                var i = 0
                while (i != size) {
                    add(Level.CREATOR.createFromParcel(source))
                    i++
                }
            }
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(adSwitch)
            writeString(bannerImgURL)
            writeString(bannerLinkURL)
            writeLong(commentGuideRate)
            writeLong(commentGuideSwitch)
            writeString(downloadURL)
            writeString(helpActicleListURL)
            writeString(memberAgreementURL)
            writeString(privacyAgreementURL)
            writeString(shareAppText)
            writeString(userAgreementURL)
            // Each level is written with level.writeToParcel rather than writeParcelable, so no
            // class name is stored and the reader must call Level.CREATOR directly.
            writeInt(userLevelList.size)
            for (level in userLevelList) {
                level.writeToParcel(this, flags)
            }
        }
    }
}
