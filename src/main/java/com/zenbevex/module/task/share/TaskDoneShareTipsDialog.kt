/*
 * Shows a prompt after a task is done and offers to open the share dialog. onCreate styles the
 * prompt by task type. Clock-in tasks get the primary colour and the first theme button. Other
 * tasks get the second colour and button, an attention background, the completed amount and a
 * continue button. Sharing closes this prompt before TaskDoneShareDialog is built and shown for
 * the same task.
 */
package com.zenbevex.module.task.share

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.briroza.framework.ext.dp
import com.zenbevex.biz.R
import com.zenbevex.module.task.data.TaskType
import com.zenbevex.module.task.data.entity.TaskDetail
import com.zenbevex.module.task.databinding.TaskDialogTaskDoneShareTipsBinding
import com.zenbevex.module.task.ext.getTypeDesc

class TaskDoneShareTipsDialog(
    private val context: Context,
    private val task: TaskDetail,
) : Dialog(context, R.style.CommonDialogStyle) {

    private lateinit var binding: TaskDialogTaskDoneShareTipsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TaskDialogTaskDoneShareTipsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setLayout(311.dp, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Declared without a value and assigned exactly once in each branch, then used for the
        // type tag below.
        val color: Int
        if (TaskType.isClockIn(task.type)) {
            color = context.getColor(R.color.color_primary)
            binding.doShare.setBackgroundResource(R.drawable.biz_bg_common_theme1_btn)
        } else {
            color = context.getColor(R.color.color_primary2)
            binding.doShare.setBackgroundResource(R.drawable.biz_bg_common_theme2_btn)
            binding.dialogBg.setImageResource(com.zenbevex.module.task.R.mipmap.task_bg_attention_share_tips)
            binding.attentionCompleteContainer.visibility = View.VISIBLE
            // This uses the same arithmetic as the share dialog, so 90 gives "1.5".
            binding.attentionCompleteAmount.text =
                String.format("%.01f", task.stats.planDoneAmount / 60f)

            // This button is visible only for tasks that are not clock-in; clicking it just
            // dismisses, the same as close.
            binding.doContinue.visibility = View.VISIBLE
        }

        binding.taskTitle.text = task.title
        binding.taskTypeTag.text = task.getTypeDesc()
        binding.taskTypeTag.setTextColor(color)

        binding.doClose.setOnClickListener {
            dismiss()
        }
        binding.doShare.setOnClickListener {
            // Dismissing first keeps this prompt from staying open under the share dialog.
            dismiss()
            TaskDoneShareDialog.create(context, task).show()
        }
        binding.doContinue.setOnClickListener {
            dismiss()
        }
        // Touches outside the dialog do not close it, so the user has to press one of the buttons.
        setCanceledOnTouchOutside(false)
    }

    companion object {
        fun create(context: Context, task: TaskDetail): TaskDoneShareTipsDialog {
            return TaskDoneShareTipsDialog(context, task)
        }
    }
}
