/*
 * Builds a fixed-width share card from one AccountStat and a level number, then hands the card's
 * content view to the inherited shareView when the share button is tapped. onCreate inflates the
 * binding, sizes the window, fills in the card through setupView and adds a QR code for the
 * configured download URL. setupView reads the binding, so it must run only after the inflation in
 * onCreate. The level picks the background image, and the sign of the month-over-month rate picks
 * the wording, the text colour and the trailing icon of the comparison sentence.
 */
package com.zenbevex.module.task.share

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.ViewGroup
import com.briroza.framework.ext.getDp
import com.briroza.framework.ext.onClick
import com.zenbevex.biz.config.ConfigManager
import com.zenbevex.biz.qrcode.QRCodeHelper
import com.zenbevex.module.task.R
import com.zenbevex.module.task.data.entity.AccountStat
import com.zenbevex.module.task.databinding.TaskDialogTaskStatsShareBinding
import kotlin.math.abs

class TaskStatsShareDialog(
    private val context: Context,
    private val accountStat: AccountStat,
    private val level: Int
) :
    ShareViewDialog(context) {

    /**
     * Assigned in onCreate before setupView reads it. Any access before onCreate throws.
     */
    private lateinit var binding: TaskDialogTaskStatsShareBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TaskDialogTaskStatsShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Fixes the width at 311dp and lets the height follow the content.
        window?.setLayout(getDp(311), ViewGroup.LayoutParams.WRAP_CONTENT)
        setupView()
        // The QR bitmap is generated at 56dp for the card's qrCode image.
        binding.qrCode.setImageBitmap(
            QRCodeHelper.createQRCode(
                ConfigManager.getConfig().downloadURL, getDp(56)
            )
        )

        binding.shareAction.onClick {
            shareView(binding.shareContent)
        }

    }

    private fun setupView() {
        // Levels 1 to 5 map to backgrounds 02 to 06. Any other level, including 0 or a negative
        // value, falls back to 01.
        binding.shareBg.setImageResource(
            when (level) {
                1 -> R.mipmap.task_bg_task_stats_share_02
                2 -> R.mipmap.task_bg_task_stats_share_03
                3 -> R.mipmap.task_bg_task_stats_share_04
                4 -> R.mipmap.task_bg_task_stats_share_05
                5 -> R.mipmap.task_bg_task_stats_share_06
                else -> R.mipmap.task_bg_task_stats_share_01
            }
        )

        binding.punchingCountValue.text = accountStat.totalClockCount.toString()
        // Divides the stored count by 60 and keeps two decimals, so a count of 90 shows as
        // "1.50h".
        binding.focusingTimeValue.text =
            String.format("%.02fh", accountStat.totalTimerTimeCount / 60.0f)

        binding.overallProgressWaveView.setProgressValue(accountStat.overallCompleteRate / 100)
        binding.overallProgressWaveView.setCenterTitle("${accountStat.overallCompleteRate / 100}%")

        // 1.以上占比
        val rateText = String.format("%.02f", accountStat.overOfPeopleRate / 100.0f)
        // The absolute value is used because the direction is carried by the words and colour
        // below. A rate of -250 shows as "2.50".
        val compareRateText =
            String.format("%.02f", abs(accountStat.compareLastMonthRate) / 100.0f)

        binding.overOfPeopleRate.text = rateText


        // 较上个月 比较
        val spanStr = SpannableStringBuilder()
        spanStr.append("目标达成率超越 ${rateText}% 的用户较上个月")
        var imgResId: Int
        // A positive rate selects the rising text and icon, a negative rate the declining ones,
        // and exactly zero the stable branch.
        if (accountStat.compareLastMonthRate > 0) {
            "上升 ${compareRateText}% ".let {
                spanStr.append(it)
                // The colour span covers only the phrase just appended, from its start to the end
                // of the builder.
                spanStr.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF3838")),
                    spanStr.length - it.length,
                    spanStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            imgResId = R.mipmap.task_complete_rate_rising
        } else if (accountStat.compareLastMonthRate < 0) {
            "下降 ${compareRateText}% ".let {
                spanStr.append(it)
                spanStr.setSpan(
                    ForegroundColorSpan(Color.parseColor("#ABFE05")),
                    spanStr.length - it.length,
                    spanStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            imgResId = R.mipmap.task_complete_rate_declining
        } else {
            // Like the two phrases above, this one ends with a space, and the image span below
            // replaces that last character.
            spanStr.append("达成率持平 ")
            imgResId = R.mipmap.task_complete_rate_stable
        }
        // Covers only the final character, the trailing space, with the chosen icon. Without that
        // space the icon would hide the last real character of the text.
        spanStr.setSpan(
            ImageSpan(context, imgResId, ImageSpan.ALIGN_CENTER),
            spanStr.length - 1,
            spanStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.overOfPeopleRateDesc.text = spanStr

    }

    companion object {
        fun create(
            context: Context,
            accountStat: AccountStat,
            level: Int
        ): TaskStatsShareDialog {
            return TaskStatsShareDialog(context, accountStat, level)

        }
    }
}
