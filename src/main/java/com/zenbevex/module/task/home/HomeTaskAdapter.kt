/*
 * Binds a list of task rows (clock-in and focus types) into a BindingAdapter and handles their
 * clicks and the clock-in gesture. Each bind reads a TaskInfo and sets its text, colours, progress
 * and listeners; the swipe-menu actions are passed to the host callbacks. A clock-in press shows a
 * Lottie popup, and near the end of its animation it calls clockinReport in lifecycleScope. On
 * success, updateData changes the TaskInfo in place, remembers the old rate for the progress
 * animation and rebinds every row. When the report says the task is finished, it fetches details
 * and shows a share dialog.
 */
package com.zenbevex.module.task.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleCoroutineScope
import com.airbnb.lottie.LottieAnimationView
import com.briroza.demo.data.Resource
import com.briroza.framework.ext.dp
import com.zenbevex.biz.widget.CommonDialog
import com.zenbevex.biz.widget.ToastUtil
import com.zenbevex.module.task.R
import com.zenbevex.module.task.attention.AttentionSetupActivity
import com.zenbevex.module.task.data.TaskType
import com.zenbevex.module.task.data.entity.TaskDetail
import com.zenbevex.module.task.data.entity.TaskInfo
import com.zenbevex.module.task.data.entity.TaskReportResponse
import com.zenbevex.module.task.databinding.TaskItemTaskBinding
import com.zenbevex.module.task.ext.formatDateStr
import com.zenbevex.module.task.ext.formatTimeStr
import com.zenbevex.module.task.ext.getAttentionAmount
import com.zenbevex.module.task.ext.getCycleUnit
import com.zenbevex.module.task.ext.getTypeDesc
import com.zenbevex.module.task.ext.isStart
import com.zenbevex.module.task.ext.parseByDay
import com.zenbevex.module.task.share.TaskDoneShareTipsDialog
import com.zenbevex.module.task.task.TaskDetailActivity
import com.zenbevex.module.task.utils.OnKeepClickListener
import com.zenbevex.biz.utils.VibratorHelper
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.lwb.adapter.BindingAdapter

/**
 * The host supplies the row-action callbacks and the two suspend calls. The suspend calls are only
 * ever run inside lifecycleScope.
 */
class HomeTaskAdapter(
    private val context: Context,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val resetClick: (binding: TaskItemTaskBinding, position: Int, item: TaskInfo) -> Unit,
    private val revertClick: (binding: TaskItemTaskBinding, position: Int, item: TaskInfo) -> Unit,
    private val editClick: (position: Int, item: TaskInfo) -> Unit,
    private val clockinReport: suspend (taskId: Int, datetime: String) -> Resource<TaskReportResponse>,
    private val getTaskDetail: suspend (taskId: Int) -> Resource<TaskDetail>
) {

    /**
     * Holds the clock popup that is showing, so the finger-up handler and the end of the report
     * can both dismiss it. Each doClick replaces it.
     */
    private var clockPopupWindow: PopupWindow? = null

    /**
     * Rows are recycled, so every branch below sets each view property and listener it touches.
     * Otherwise state left over from another item would stay on the row.
     */
    var adapter = BindingAdapter<TaskInfo, TaskItemTaskBinding>(
        onCreateViewBinding = TaskItemTaskBinding::inflate,
        onBindViewHolder = { holder, position, item, _ ->
            holder.itemBinding.taskTitle.text = item.title
            holder.itemBinding.taskStartDate.text =
                item.startDate.parseByDay().formatDateStr(context.getString(R.string.task_start_date_pattern))
            holder.itemBinding.doneTag.isVisible = item.completedFlag == 1
            val themeColor: Int
            if (TaskType.isClockIn(item.type)) {
                holder.itemBinding.doneTag.setImageResource(com.zenbevex.module.task.R.mipmap.task_ic_task_clockin_done)
                themeColor = context.getColor(com.zenbevex.biz.R.color.color_primary)
                // Html.fromHtml lets the string resource carry markup around the formatted
                // amounts.
                holder.itemBinding.taskProgressDesc.text = Html.fromHtml(
                    context.getString(
                        R.string.task_clockin_done_amount,
                        item.currentDoneAmount, item.amount
                    )
                )
                holder.itemBinding.taskSustain.text = context.getString(
                    R.string.task_clockin_sustain,
                    item.totalTimes.toString() + item.getCycleUnit(),
                    item.planDoneAmount
                )
                holder.itemBinding.progressbar.setProgressStartColor(
                    context.getColor(
                        com.zenbevex.biz.R.color.color_clockin_progress_start
                    )
                )
                holder.itemBinding.progressbar.setProgressEndColor(
                    context.getColor(
                        com.zenbevex.biz.R.color.color_clockin_progress_end
                    )
                )
            } else {
                holder.itemBinding.doneTag.setImageResource(com.zenbevex.module.task.R.mipmap.task_ic_task_attention_done)
                themeColor = context.getColor(com.zenbevex.biz.R.color.color_primary2)
                holder.itemBinding.taskProgressDesc.text = Html.fromHtml(
                    context.getString(
                        R.string.task_attention_done_amount,
                        item.currentDoneAmount.getAttentionAmount(R.string.task_hour_minute),
                        item.amount.getAttentionAmount(R.string.task_hour_minute)
                    )
                )
                holder.itemBinding.taskSustain.text = context.getString(
                    R.string.task_attention_sustain,
                    item.totalTimes.toString() + item.getCycleUnit(),
                    item.planDoneAmount.getAttentionAmount(R.string.task_hour_minute)
                )
                holder.itemBinding.progressbar.setProgressStartColor(
                    context.getColor(
                        com.zenbevex.biz.R.color.color_attention_progress_start
                    )
                )
                holder.itemBinding.progressbar.setProgressEndColor(
                    context.getColor(
                        com.zenbevex.biz.R.color.color_attention_progress_end
                    )
                )
            }

            // 记录了旧进度且与新进度不同时，用动画过渡到新进度
            if (item.oldCompleteRate != -1 && item.oldCompleteRate != item.cycleCmpleRate) {
                updateUIProgress(item.oldCompleteRate / 100, item.cycleCmpleRate / 100) {
                    holder.itemBinding.progressbar.setProgress(it)
                }
                item.oldCompleteRate = -1
            } else {
                holder.itemBinding.progressbar.setProgress(item.cycleCmpleRate / 100)
            }

            if (item.isStart()) {
                // Clock-in rows show only done or clock-in. Focus rows show continue instead of
                // start once any progress exists (cycleCmpleRate > 0).
                if (TaskType.isClockIn(item.type)) {
                    holder.itemBinding.taskActionText.text =
                        if (item.completedFlag == 1) context.getString(R.string.task_done) else context.getString(
                            R.string.task_clockin
                        )
                } else {
                    holder.itemBinding.taskActionText.text =
                        if (item.completedFlag == 1) context.getString(R.string.task_done) else if (item.cycleCmpleRate > 0) context.getString(
                            R.string.task_continue
                        ) else context.getString(R.string.task_start)
                }
                holder.itemBinding.taskActionText.setTextColor(context.getColor(com.zenbevex.biz.R.color.white))
            } else {
                // A task that has not started shows the not-started label in a translucent white.
                with(holder.itemBinding.taskActionText) {
                    this.text = context.getString(R.string.task_unstart)
                    this.setTextColor(context.getColor(com.zenbevex.biz.R.color.color_25FFFFFF))
                }
            }
            // 类型标签颜色随主题色一致
            holder.itemBinding.taskTypeTag.text = item.getTypeDesc()
            holder.itemBinding.taskTypeTag.setTextColor(themeColor)

            // 有提醒时间才显示提醒标签
            if (item.currentRemindTimestamp.compareTo("0") > 0) {
                with(holder.itemBinding.taskRemindTime) {
                    setText(item.currentRemindTime)
                    if (System.currentTimeMillis() <= item.currentRemindTimestamp.toLong() * 1000) {
                        delegate.backgroundColor = context.getColor(com.zenbevex.biz.R.color.color_2D2C2E)
                        setTextColor(themeColor)
                        TextViewCompat.setCompoundDrawableTintList(
                            this,
                            ColorStateList.valueOf(themeColor)
                        )
                    } else {
                        delegate.backgroundColor =
                            context.getColor(com.zenbevex.biz.R.color.color_6E1F1F)
                        setTextColor(context.getColor(com.zenbevex.biz.R.color.white))
                        TextViewCompat.setCompoundDrawableTintList(
                            this,
                            ColorStateList.valueOf(context.getColor(com.zenbevex.biz.R.color.white))
                        )
                    }
                    isVisible = true
                }
            } else {
                holder.itemBinding.taskRemindTime.isVisible = false
            }

            // 等待开始则不能进行操作
            holder.itemBinding.progressbar.setOnTouchListener(null)
            holder.itemBinding.progressbar.setOnClickListener(null)
            if (item.isStart()) {
                if (TaskType.isClockIn(item.type)) { // 计数打卡
                    // Only unfinished clock-in tasks get the press handler. A completed clock-in
                    // row gets no touch or click handler at all.
                    if (item.completedFlag == 0) { // 未完成的才能去打卡
                        holder.itemBinding.progressbar.setOnTouchListener(
                            OnKeepClickListener(
                                intervalTimeMillis = 600000L,
                                coroutineScope = lifecycleScope,
                                onDownListener = onPress@{
                                    // If isExpand() on the row root returns true, the press is
                                    // refused by returning false and no popup appears. Otherwise
                                    // the press starts the clock popup right away, and lifting the
                                    // finger dismisses it.
                                    if (holder.itemBinding.root.isExpand()) {
                                        return@onPress false
                                    }
                                    doClick(holder.itemBinding, item, position)
                                    return@onPress true
                                },
                                onUpListener = { dismissClockPopup() },
                                onClick = {}
                            )
                        )
                    }
                } else { // 专注任务
                    holder.itemBinding.progressbar.setOnClickListener {
                        // A focus task that is already complete asks for confirmation before
                        // opening the setup screen again. An unfinished one opens it directly.
                        if (item.completedFlag == 1) {
                            CommonDialog(
                                context,
                                context.getString(com.zenbevex.module.task.R.string.task_tips_continue_focusing),
                                positiveOnClickListener = {
                                    openFocusingActivity(item)
                                }).show()
                        } else {
                            openFocusingActivity(item)
                        }
                    }
                }
            } else {
                holder.itemBinding.progressbar.setOnClickListener {
                    ToastUtil.showShort(R.string.task_tips_until_start)
                }
            }

            // 查看详情等待任务开始
            holder.itemBinding.content.setOnClickListener {
                if (item.isStart()) {
                    TaskDetailActivity.start(context, item.id, item.type, item.endDate)
                } else {
                    ToastUtil.showShort(R.string.task_tips_until_start)
                }
            }

            // 开始任务前不允许操作左滑事件
            holder.itemBinding.restMenu.setOnClickListener {
                // Reset and revert close the swipe row before calling the host callback, and are
                // refused until the task starts. Edit, below, has no such check.
                if(item.isStart()) {
                    holder.itemBinding.root.smoothClose()
                    resetClick.invoke(holder.itemBinding, position, item)
                } else {
                    ToastUtil.showShort(R.string.task_tips_until_start)
                }
            }
            holder.itemBinding.revertMenu.setOnClickListener {
                if(item.isStart()) {
                    holder.itemBinding.root.smoothClose()
                    revertClick.invoke(holder.itemBinding, position, item)
                } else {
                    ToastUtil.showShort(R.string.task_tips_until_start)
                }
            }
            holder.itemBinding.editMenu.setOnClickListener {
                holder.itemBinding.root.smoothClose()
                editClick.invoke(position, item)
            }
        },
    )

    /**
     * Passes the target amount and the current done amount on to the focus setup screen.
     */
    private fun openFocusingActivity(item: TaskInfo) {
        AttentionSetupActivity.start(
            context,
            item.id,
            item.title,
            item.amount,
            item.currentDoneAmount
        )
    }

    /**
     * Waits one second, then fetches the task detail. The share dialog appears only on
     * Resource.Success; any other result is dropped without feedback.
     */
    private fun showClockDoneDialog(id: Int) {
        lifecycleScope.launch {
            delay(1 * 1000)
            val detailResp = getTaskDetail.invoke(id)
            if (detailResp is Resource.Success) {
                val doneTipsDialog = TaskDoneShareTipsDialog.create(context, detailResp.data)
                doneTipsDialog.show()
            }
        }

    }

    /**
     * The heavy haptic marks the press. The lambda below runs only when the popup animation
     * reaches its trigger point.
     */
    private fun doClick(itemBinding: TaskItemTaskBinding, item: TaskInfo, position: Int) {
        VibratorHelper.vibrateHeavyClick()
        clockPopupWindow = showClockPopupWindow(itemBinding.progressbar) {
            // This uses the done amount from before the report. With amount 5 and 4 already done,
            // 4 < 4 is false, so the long 700 ms vibration plays for the clock-in that reaches the
            // target. With 2 done, the short 100 ms vibration plays.
            if (item.currentDoneAmount < item.amount - 1) {
                VibratorHelper.vibrate(100)
            } else {
                // 触发震动提示用户任务完成了
                VibratorHelper.vibrate(700)
            }
            lifecycleScope.launch {
                val resp =
                    clockinReport.invoke(
                        item.id,
                        Date().formatTimeStr()
                    )
                // The popup is dismissed once the report returns, whatever the result, and also on
                // finger up, whichever happens first. Failures show the server message as a
                // warning toast.
                dismissClockPopup()
                if (resp is Resource.Success) {
                    updateData(item, resp.data)
                } else if (resp is Resource.Failure) {
                    ToastUtil.showWarningShort(resp.message)
                }
            }
        }
    }

    /**
     * This mutates the bound item in place. oldCompleteRate saves the rate before the report, so
     * the next bind animates from it.
     */
    fun updateData(item: TaskInfo, newData: TaskReportResponse) {
        item.oldCompleteRate = item.cycleCmpleRate
        // 拿重置前的数值，判断次数是否增长
        val isFirstClock = item.currentDoneAmount == 0
        // The amounts and rate are replaced by the server values. completedFlag is derived locally
        // from completeRate, while the share dialog depends on the separate completed field.
        item.currentDoneAmount = newData.doneAmount
        item.cycleCmpleRate = newData.completeRate
        item.completedFlag = if (newData.completeRate >= 10000) 1 else 0
        // planDoneAmount grows by stepSize on every report. totalTimes grows only when this was
        // the first clock-in of the current count and stepSize is positive. For example, done 0
        // and step 1 give totalTimes + 1, but done 3 and step 1 leave it unchanged.
        item.planDoneAmount += newData.stepSize
        if (isFirstClock && newData.stepSize > 0) { // 且增加值需大于 0
            item.totalTimes += 1
        }
        // Rebinding every row is what runs the progress animation for this item through the
        // oldCompleteRate check.
        adapter.notifyDataSetChanged()
        // 判断是否完成，完成的话弹出分享弹窗
        if (newData.completed == 1) {
            showClockDoneDialog(item.id)
        }
    }

    /**
     * Both ends are capped at 100 for the animation, but the duration uses the uncapped
     * difference. Ten milliseconds per point is clamped to 500–1000 ms. From 20 to 45, 25 × 10 =
     * 250 becomes 500 ms. From 0 to 80 gives 800 ms. A decrease gives a negative value, which also
     * becomes 500 ms.
     */
    private fun updateUIProgress(oldProgress: Int, newProgress: Int, update: (progress: Int) -> Unit) {
        ValueAnimator.ofInt(minOf(oldProgress, 100), minOf(newProgress, 100)).apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                update.invoke(value)
            }
            duration = minOf(maxOf((newProgress - oldProgress) * 10, 500), 1000).toLong()
        }.start()
    }

    /**
     * A popup that is no longer showing is left in the field, not cleared.
     */
    private fun dismissClockPopup() {
        if (clockPopupWindow != null && clockPopupWindow!!.isShowing) {
            clockPopupWindow?.dismiss()
            clockPopupWindow = null
        }
    }

    /**
     * The popup has a transparent background and a fixed 90 dp size, and is placed in window
     * coordinates. Its top sits 100 dp above the target's top. Its x is the target's left minus 10
     * dp minus half of (target width − 90 dp); a 190 dp wide target gives left − 60 dp.
     */
    private fun showClockPopupWindow(targetView: View, clockAction: (clockAnimView: LottieAnimationView) -> Unit): PopupWindow {
        val popupWindow = PopupWindow()
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

        val popupView = View.inflate(context, R.layout.task_pop_clock_anim, null)
        popupWindow.contentView = popupView
        popupWindow.width = 90.dp
        popupWindow.height = 90.dp

        var location = IntArray(2)
        targetView.getLocationInWindow(location)
        // 根据目标 View 在窗口中的位置摆放弹窗
        popupWindow.showAtLocation(
            targetView, Gravity.NO_GRAVITY,
            location[0] - 10.dp - (targetView.measuredWidth - 90.dp) / 2,
            location[1] - 100.dp
        )
        // needClock limits clockAction to one run per play. The update listener sets it false once
        // the animated value passes 0.85. The end listener sets it true again, so a later play can
        // clock in again.
        var needClock = true
        popupView.findViewById<LottieAnimationView>(R.id.clockAnim).apply {
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // 动画结束恢复打卡状态，允许下一次打卡
                    needClock = true
                }
            })

            // 更新动画时进入打卡
            addAnimatorUpdateListener {
                if (it.animatedValue as Float > 0.85f && needClock) {
                    needClock = false
                    clockAction.invoke(this)
                }
            }

            playAnimation()
        }
        return popupWindow
    }

}
