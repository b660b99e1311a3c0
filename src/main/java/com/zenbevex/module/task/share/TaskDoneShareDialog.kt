/*
 * Builds a fixed-width dialog that sums up a finished task and lets the user share part of it.
 * onCreate inflates the layout and fills in the title and the type tag. For tasks that are not
 * clock-in, it also shows a completed-amount block with its own background. It then passes the
 * cycle unit and stats to setupStats, draws a QR code for the configured download URL, and wires
 * the share button to hand the shareContent view to the inherited shareView.
 */
package com.zenbevex.module.task.share

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import com.briroza.framework.ext.dp
import com.briroza.framework.ext.onClick
import com.zenbevex.biz.config.ConfigManager
import com.zenbevex.biz.qrcode.QRCodeHelper
import com.zenbevex.module.task.R
import com.zenbevex.module.task.data.TaskType
import com.zenbevex.module.task.data.entity.Stats
import com.zenbevex.module.task.data.entity.TaskDetail
import com.zenbevex.module.task.databinding.TaskDialogTaskDoneShareBinding
import com.zenbevex.module.task.ext.getCycleUnit
import com.zenbevex.module.task.ext.getPrimaryColor
import com.zenbevex.module.task.ext.getTypeDesc

class TaskDoneShareDialog(
    private val context: Context,
    private val task: TaskDetail,
) : ShareViewDialog(context) {

    /**
     * Assigned in onCreate, so setupStats and the click handler may only run after it.
     */
    private lateinit var binding: TaskDialogTaskDoneShareBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TaskDialogTaskDoneShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The width is fixed at 311 dp and the height follows the content; the safe call skips
        // sizing when there is no window.
        window?.setLayout(311.dp, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.taskTitle.text = task.title
        binding.taskTypeTag.text = task.getTypeDesc()
        binding.taskTypeTag.setTextColor(task.getPrimaryColor())

        if (!TaskType.isClockIn(task.type)) {
            binding.dialogBg.setImageResource(R.mipmap.task_bg_attention_share)
            binding.attentionCompleteContainer.visibility = View.VISIBLE
            // The value is planDoneAmount divided by 60 with one decimal, so 150 gives "2.5".
            binding.attentionCompleteAmount.text =
                String.format("%.01f", task.stats.planDoneAmount / 60f)
        }

        setupStats(task.getCycleUnit(), task.stats)

        // The code is generated at 56 dp each time onCreate runs.
        binding.qrCode.setImageBitmap(
            QRCodeHelper.createQRCode(ConfigManager.getConfig().downloadURL, 56.dp)
        )

        binding.shareAction.onClick {
            shareView(binding.shareContent)
        }
    }

    private fun setupStats(cycleUnit: String, stats: Stats) {
        // The duration is wrapped so that single unit characters can be shrunk, while the two
        // counters below stay plain text with the cycle unit passed alongside.
        val duration = SpannableString(stats.duration)
        duration.addRelativeSizeSpan("年")
        duration.addRelativeSizeSpan("月")
        duration.addRelativeSizeSpan("日")
        duration.addRelativeSizeSpan("天")

        binding.stats1.setupView(stats.continuousTimes.toString(), cycleUnit)
        binding.stats2.setupView(stats.totalTimes.toString(), cycleUnit)
        binding.stats3.setupView(duration)
    }

    /**
     * 时长大小修改
     */
    private fun SpannableString.addRelativeSizeSpan(key: String) {
        // indexOf finds only the first match, so a unit character that repeats is shrunk once, and
        // a missing one is skipped. The span covers the single character at that index and scales
        // it to 0.5555 of the surrounding text size.
        val index = indexOf(key)
        if (index != -1) {
            setSpan(
                RelativeSizeSpan(0.5555f),
                index, index + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    companion object {
        /**
         * Gives callers a one-line way to build the dialog; they still have to call show.
         */
        fun create(context: Context, task: TaskDetail): TaskDoneShareDialog {
            return TaskDoneShareDialog(context, task)
        }
    }
}
