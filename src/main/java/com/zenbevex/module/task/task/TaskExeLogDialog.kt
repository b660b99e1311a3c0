/*
 * Shows one day's execution log for a single task in a dialog, paging entries from MainRepository
 * into a list. onCreate sizes the window, styles the header by task type, wires load-more and
 * close, then loads page 1. Each load-more raises pageNum and calls initData again. pageNum is the
 * shared state that picks both the requested page and whether results replace or extend the list.
 * Clock-in tasks show raw counts; all other types show minutes as hours.
 */
package com.zenbevex.module.task.task

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import com.briroza.demo.data.Resource
import com.briroza.framework.ext.getDp
import com.briroza.framework.ext.getScreenHeight
import com.briroza.framework.ext.getScreenWidth
import com.zenbevex.biz.widget.ToastUtil
import com.zenbevex.module.task.R
import com.zenbevex.module.task.data.MainRepository
import com.zenbevex.module.task.data.TaskType
import com.zenbevex.module.task.data.entity.LogInfo
import com.zenbevex.module.task.databinding.TaskDialogTaskExeLogBinding
import com.zenbevex.module.task.databinding.TaskItemTaskExtLogBinding
import com.zenbevex.module.task.ext.formatDateStr
import com.zenbevex.module.task.ext.parseByDay
import me.lwb.adapter.BindingAdapter
import me.lwb.adapter.ext.appendData
import me.lwb.adapter.ext.replaceData
import kotlinx.coroutines.launch

//任务-执行记录
class TaskExeLogDialog(
    private val context: Context,
    private val taskId: Int,
    private val taskType: Int,
    private val dayTime: String,
    private val lifecycleScope: LifecycleCoroutineScope
) : Dialog(context, com.zenbevex.biz.R.style.CommonDialogStyle) {

    private lateinit var binding: TaskDialogTaskExeLogBinding
    /**
     * Page number sent to getTaskExeLogByDay. It goes up on load-more and back down when a load
     * fails.
     */
    private var pageNum: Int = 1

    /**
     * Row binder that reads the dialog's taskType to choose between count and hour formatting.
     */
    private val adapter = BindingAdapter<LogInfo, TaskItemTaskExtLogBinding>(onCreateViewBinding = { inflater, parent, attachToParent ->
        TaskItemTaskExtLogBinding.inflate(inflater, parent, attachToParent)
    }, onBindViewHolder = { holder, _, item, _ ->
        holder.itemBinding.timeTv.text = item.createdAt.substring(11)
        val drawable = when (item.stepAct) {
            // stepAct 1 gets the add icon and 2 the reduce icon; 3 and any other value get the
            // reset icon.
            1 -> {
                context.getDrawable(R.mipmap.task_ic_exe_log_add)
            }
            2 -> {
                context.getDrawable(R.mipmap.task_ic_exe_log_reduice)
            }
            3 -> {
                context.getDrawable(R.mipmap.task_ic_exe_log_reset)
            }
            else -> {
                context.getDrawable(R.mipmap.task_ic_exe_log_reset)
            }
        }
        if (drawable != null) {
            // setCompoundDrawables draws only within the bounds already set on the drawable, so
            // they are set to its intrinsic minimum size first.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            holder.itemBinding.typeTv.setCompoundDrawables(drawable, null, null, null)
        }
        if (TaskType.isClockIn(taskType)) {
            // A stepAct of 3 row shows only its icon, with no step amount.
            if (item.stepAct == 3) {
                holder.itemBinding.typeTv.text = ""
            } else {
                holder.itemBinding.typeTv.text = item.stepSize.toString()
            }
            // Clock-in rows show done count over target, for example "3/5".
            holder.itemBinding.totalTv.text = item.currentDoneAmount.toString() + "/" + item.amount.toString()
        } else {
            if (item.stepAct == 3) {
                holder.itemBinding.typeTv.text = ""
            } else {
                // Step sizes are minutes shown as hours with one decimal: a stepSize of 90 gives
                // 90/60f = 1.5, shown as "1.5h".
                holder.itemBinding.typeTv.text = "${String.format("%.01f", item.stepSize / 60f)}h"
            }
            // For example, a currentDoneAmount of 30 and an amount of 120 give "0.5h/2.0h".
            holder.itemBinding.totalTv.text = "${String.format("%.01f", item.currentDoneAmount / 60f)}h/${String.format("%.01f", item.amount / 60f)}h"
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TaskDialogTaskExeLogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Width is the smaller screen side minus 66dp, so it is the same in portrait and
        // landscape; height wraps the content.
        window?.setLayout(context.getScreenWidth().coerceAtMost(context.getScreenHeight()) - 66.getDp(), ViewGroup.LayoutParams.WRAP_CONTENT)
        if (TaskType.isClockIn(taskType)) {
            binding.logTag.setBackgroundResource(com.zenbevex.biz.R.drawable.biz_bg_common_theme1_bg)
            binding.logTag.setText(R.string.task_clockin_log)
        } else {
            binding.logTag.setBackgroundResource(com.zenbevex.biz.R.drawable.biz_bg_common_theme2_bg)
            binding.logTag.setText(R.string.task_attention_log)
        }
        // dayTime is parsed as a day and reformatted with the localized day pattern for the
        // header.
        binding.logTime.text = dayTime.parseByDay().formatDateStr(getContext().getString(R.string.task_chainess_date_pattern_day))
        binding.logRecyclerView.adapter = adapter
        // The increment happens before loading, so initData requests the next page and appends it.
        binding.refreshLayout.setOnLoadMoreListener {
            pageNum++
            initData()
        }
        binding.close.setOnClickListener {
            dismiss()
        }
        // Reset so the first load requests page 1 and replaces the adapter's data.
        pageNum = 1
        initData()
    }

    private fun initData() {
        lifecycleScope.launch {
            val result = MainRepository().getTaskExeLogByDay(taskId, dayTime, pageNum)
            // Called before branching, so the loading indicator stops on both success and failure.
            binding.refreshLayout.finishLoadMore()
            // If page 1 fails, pageNum drops to 0, so the next load-more asks for page 1 again and
            // replaces the list rather than appending to it.
            when (result) {
                is Resource.Success -> {
                    // A hasMore of 0 turns off further load-more, but this page's list is still
                    // merged below.
                    if (result.data.hasMore == 0) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    if (pageNum == 1) {
                        adapter.replaceData(result.data.list)
                    } else {
                        adapter.appendData(result.data.list)
                    }
                }
                else -> {
                    // The failed page is asked for again by the next load-more.
                    pageNum--
                    ToastUtil.showWarningShort((result as Resource.Failure).message)
                }
            }
        }
    }
}
