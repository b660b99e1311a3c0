/*
 * Fills a share card with one task's title, type, completion figures, streak statistics and a QR
 * code for the configured download URL, and lets the user share the card as an image. onCreate
 * inflates the binding, fixes the window width and fills every view before wiring the share
 * button. The button passes binding.shareContent to the inherited shareView, so only that subtree
 * becomes the image.
 */
package com.zenbevex.module.task.share

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.ViewGroup

import com.briroza.framework.ext.dp
import com.briroza.framework.ext.onClick
import com.zenbevex.biz.config.ConfigManager
import com.zenbevex.biz.qrcode.QRCodeHelper
import com.zenbevex.module.task.R
import com.zenbevex.module.task.data.TaskType
import com.zenbevex.module.task.data.entity.Stats
import com.zenbevex.module.task.data.entity.TaskDetail
import com.zenbevex.module.task.databinding.TaskDialogTaskDetailShareBinding
import com.zenbevex.module.task.ext.getCycleUnit
import com.zenbevex.module.task.ext.getPrimaryColor
import com.zenbevex.module.task.ext.getTypeDesc

class TaskDetailShareDialog(
    private val context: Context,
    private val task: TaskDetail
) : ShareViewDialog(context) {

    companion object {
        fun create(context: Context, task: TaskDetail) = TaskDetailShareDialog(context, task)
    }

    /**
     * Assigned in onCreate, so any access before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: TaskDialogTaskDetailShareBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TaskDialogTaskDetailShareBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The width is fixed at 311dp in pixels, and the height follows the content.
        window?.setLayout(311.dp, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Clock-in tasks show the done amount as a raw count. Other types divide it by 60 and show
        // one decimal, so 90 becomes "1.5". The decimal separator follows the default locale.
        if (TaskType.isClockIn(task.type)) {
            binding.taskTypeTag1.setBackgroundResource(R.drawable.task_detail_share_clockin_tag)
            binding.completeAmountTag.text = context.getString(R.string.task_colckin_amount_complete_tag)
            binding.completeRate.text = (task.stats.planAchRate / 100).toString()
            binding.completeAmount.text = task.stats.planDoneAmount.toString()
        } else {
            binding.taskTypeTag1.setBackgroundResource(R.drawable.task_detail_share_attention_tag)
            binding.completeAmountTag.text = context.getString(R.string.task_attention_amount_complete_tag)
            binding.completeRate.text = (task.stats.planAchRate / 100).toString()
            binding.completeAmount.text = String.format("%.1f", (task.stats.planDoneAmount / 60f))
        }
        binding.completeAmountUnit.text = if (TaskType.isClockIn(task.type)) context.getString(
            R.string.task_colckin_amount_unit
        ) else context.getString(R.string.task_attention_amount_unit)

        binding.taskTitle.text = task.title
        binding.taskTypeTag.text = task.getTypeDesc()
        binding.taskTypeTag.setTextColor(task.getPrimaryColor())

        setupStats(task.getCycleUnit(), task.stats)

        binding.qrCode.setImageBitmap(
            QRCodeHelper.createQRCode(
                ConfigManager.getConfig().downloadURL,
                56.dp
            )
        )

        binding.shareAction.onClick {
            shareView(binding.shareContent)
        }
    }

    /**
     * stats1 and stats2 show the continuous and total counts with the cycle unit, and stats3 shows
     * the duration text with its unit characters shrunk.
     */
    private fun setupStats(cycleUnit: String, detailStats: Stats) {
        val spannableString = SpannableString(detailStats.duration)
        spannableString.addRelativeSizeSpan("年")
        spannableString.addRelativeSizeSpan("月")
        spannableString.addRelativeSizeSpan("日")
        spannableString.addRelativeSizeSpan("天")

        binding.stats1.setupView(detailStats.continuousTimes.toString(), cycleUnit)
        binding.stats2.setupView(detailStats.totalTimes.toString(), cycleUnit)
        binding.stats3.setupView(spannableString)
    }

    /**
     * Shrinks only the first occurrence of key, and only one character of it, to 0.5555 of the
     * text size. For "2年3月", the 年 at index 1 and the 月 at index 3 shrink. A missing key leaves
     * the text unchanged.
     */
    private fun SpannableString.addRelativeSizeSpan(key: String) {
        val index = this.indexOf(key)
        if (index != -1) {
            this.setSpan(RelativeSizeSpan(0.5555f), index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
