/*
 * Shows one task's detail screen and lets the user clock in, start focusing, reset, revert, edit
 * or share the task. onCreate sets up the colors and stats pager in initView, then initData loads
 * a TaskDetail through HomeViewModel, and fillView renders it with animated counters. The last
 * loaded detail is kept in taskDetail for the buttons, and the old* fields keep the previous
 * values so that each reload animates from the number last shown. Progress changes made here are
 * posted on "event_task_progress_update". Reloads are triggered by "event_task_info_update" and by
 * a pending FocusingActivity.REPORT_RESPONSE. Stopped tasks hide the editing and action controls
 * and show an average per cycle.
 */
package com.zenbevex.module.task.task

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.briroza.demo.data.Resource
import com.briroza.framework.eventbus.LiveEventBus
import com.briroza.framework.ext.gone
import com.briroza.framework.ext.onClick
import com.briroza.framework.ext.visible
import com.zenbevex.biz.BaseActivity
import com.zenbevex.biz.R as BizR
import com.zenbevex.biz.widget.CommonDialog
import com.zenbevex.biz.widget.ToastUtil
import com.zenbevex.module.task.R
import com.zenbevex.module.task.attention.AttentionSetupActivity
import com.zenbevex.module.task.attention.FocusingActivity
import com.zenbevex.module.task.data.TaskCycle
import com.zenbevex.module.task.data.TaskType
import com.zenbevex.module.task.data.entity.Stats
import com.zenbevex.module.task.data.entity.TaskDetail
import com.zenbevex.module.task.databinding.TaskActivityTaskDetailBinding
import com.zenbevex.module.task.ext.formatDateStr
import com.zenbevex.module.task.ext.formatTimeStr
import com.zenbevex.module.task.ext.getAttentionAmount
import com.zenbevex.module.task.ext.getCycle
import com.zenbevex.module.task.ext.getCycleUnit
import com.zenbevex.module.task.ext.getTypeDesc
import com.zenbevex.module.task.ext.parseByDay
import com.zenbevex.module.task.home.HomeViewModel
import com.zenbevex.module.task.share.TaskDetailShareDialog
import com.zenbevex.module.task.share.TaskDoneShareTipsDialog
import com.zenbevex.biz.utils.VibratorHelper
import java.util.Date
import kotlinx.coroutines.launch

class TaskDetailActivity : BaseActivity() {
    companion object {
        private const val KEY_TASK_ID = "key_task_id"
        private const val KEY_TASK_TYPE = "key_task_type"
        private const val REQUEST_CODE_TASK_EDIT = 1001
        /**
         * taskId defaults to -1, which the edit button ignores. endDate only matters when stopTask
         * is true, where it sets the year the year-stats tab opens on. The "endDate" and
         * "stopTask" extras use literal keys that must match the lazy reads below.
         */
        fun start(context: Context, taskId: Int = -1, type: Int, endDate: String?, stopTask: Boolean = false) {
            context.startActivity(Intent(context, TaskDetailActivity::class.java).apply {
                putExtra(KEY_TASK_ID, taskId)
                putExtra(KEY_TASK_TYPE, type)
                putExtra("endDate", endDate)
                putExtra("stopTask", stopTask)
            })
        }
    }

    private lateinit var binding: TaskActivityTaskDetailBinding
    private lateinit var fragmentStatsMonth: TaskDetailStatsMonthFragment
    private lateinit var fragmentStatsYear: TaskDetailStatsYearFragment
    /**
     * Its size sets the pager's item count. Index 0 is the month tab and index 1 the year tab,
     * matching createFragment and the tab1/tab2 labels.
     */
    val tabTextArray: Array<String> by lazy {
        arrayOf(getString(R.string.task_month_stats), getString(R.string.task_year_stats))
    }
    private val homeViewModel: HomeViewModel by viewModels()
    /**
     * -1 when the extra is missing. It is sent to the server as a string for loading and as an Int
     * for report, reset and revert.
     */
    private val planTaskId by lazy { intent.getIntExtra(KEY_TASK_ID, -1) }
    /**
     * Defaults to 1. initView uses it to pick clock-in or attention styling before any detail has
     * loaded, while fillView uses the loaded task.type.
     */
    private val planType by lazy { intent.getIntExtra(KEY_TASK_TYPE, 1) }
    private val endDate by lazy { intent.getStringExtra("endDate") }
    private val stopTask by lazy { intent.getBooleanExtra("stopTask", false) }
    /**
     * Raw cycleCmpleRate from the last render. Before animating, it is divided by 100 and capped
     * at 100, so 4550 shows as 45 and 12000 as 100.
     */
    private var oldProgress = 0
    /**
     * Raw planDoneAmount from the last render. Attention tasks display it divided by 60.
     */
    private var oldPlanDoneAmount = 0
    private var oldPlanAchRate = 0
    /**
     * Set while a clock-in report is in flight, so repeated taps on the progress ring start no
     * second report.
     */
    private var isClocking = false
    /**
     * Null until the first successful load. Reset does nothing and share shows nothing while it is
     * null.
     */
    private var taskDetail: TaskDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TaskActivityTaskDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.setTitleBar(this, binding.titleBar)
        // initView must run before initData because fillView calls into fragmentStatsMonth, a
        // lateinit assigned in initView.
        initView()
        initData()
        initObserver()
    }

    override fun onResume() {
        super.onResume()
        // The focusing screen leaves its report in this static field. It is cleared before use so
        // a later onResume does not post the same report again. After one second the report is
        // broadcast, and the page reloads with year stats refreshed and the done dialog allowed if
        // the report says completed.
        FocusingActivity.REPORT_RESPONSE?.let {
            FocusingActivity.REPORT_RESPONSE = null
            binding.root.postDelayed({
                LiveEventBus.get().withKey("event_task_progress_update").postEvent(it)
                initData(true, it.completed == 1)
            }, 1000)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A delete or archive in the editor closes this page; a saved edit refreshes it instead.
        if (requestCode == REQUEST_CODE_TASK_EDIT && resultCode == RESULT_OK) {
            finish()
        }
    }

    private fun initObserver() {
        // Any task-info change reloads the detail without refreshing the year stats and without
        // the done dialog.
        LiveEventBus.get().withKey("event_task_info_update").observe(this) {
            initData()
        }
    }

    /**
     * requestStats refreshes the year fragment, and only when that tab is showing. isDone allows
     * the done-share dialog. The loading dialog is dismissed on both results, and a failure shows
     * the message and closes the screen.
     */
    private fun initData(requestStats: Boolean = false, isDone: Boolean = false) {
        loadingDialog.show()
        homeViewModel.getTaskDetail(planTaskId.toString(), stopTask).observe(this) {
            binding.loadingLayout.gone()
            loadingDialog.dismiss()
            when (it) {
                is Resource.Success -> {
                    fillView(it.data)
                    if (stopTask.not()) {
                        // 显示完成提示弹窗
                        if (isDone && it.data.currentCycle.completedFlag == 1) {
                            binding.root.postDelayed({
                                TaskDoneShareTipsDialog.create(this, it.data).show()
                            }, 1000)
                        }
                    }
                }
                is Resource.Failure -> {
                    ToastUtil.showWarningShort(it.message)
                    finish()
                }
            }
        }
        // This refresh runs right away rather than after the detail arrives. The month calendar is
        // refreshed from fillView through setYearMonthDays instead.
        if (requestStats) {
            // 底部年度统计
            if (binding.statsViewPager2.currentItem == 1) {
                fragmentStatsYear.refresh()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun fillView(task: TaskDetail) {
        taskDetail = task
        // 是否已完成
        binding.doneTag.visibility = if (task.currentCycle.completedFlag == 1) View.VISIBLE else View.GONE
        // colorId and drawable are picked by task type and reused for the cycle amount, type tag,
        // remind time and average text.
        val colorId: Int
        val drawable: Drawable?
        if (TaskType.isClockIn(task.type)) {
            colorId = getColor(BizR.color.color_primary)
            drawable = getDrawable(R.mipmap.task_ic_detail_colck_amount)
            // setCompoundDrawables further down draws only within the bounds already set, so the
            // intrinsic minimum size is applied here.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.completeAmountTag.text = getString(R.string.task_colckin_amount_complete_tag)
            binding.completeAmountUnit.text = getString(R.string.task_colckin_amount_unit)
            binding.doneTag.setImageResource(R.mipmap.task_ic_task_clockin_done)
            // The clock-in plan text is the type description, then the planned count, then the
            // count unit.
            binding.taskCycleAmount.text = (task.getTypeDesc()) + task.amount + getString(R.string.task_colckin_amount_unit)
        } else {
            colorId = getColor(BizR.color.color_primary2)
            drawable = getDrawable(R.mipmap.task_ic_detail_attention_amount)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.completeAmountTag.text = getString(R.string.task_attention_amount_complete_tag)
            binding.completeAmountUnit.text = getString(R.string.task_attention_amount_unit)
            binding.doneTag.setImageResource(R.mipmap.task_ic_task_attention_done)
            binding.taskCycleAmount.text = (task.getTypeDesc()) + task.getAttentionAmount(R.string.task_attention_cycle_amount2)
        }
        // 完成率
        updateUIProgress(
            (oldPlanAchRate / 100).coerceAtMost(100),
            (task.stats.planAchRate / 100).coerceAtMost(100)
        ) {
            binding.completeRate.text = it.toString()
        }
        // Stored only after the animation starts, so the next reload animates from this value. For
        // example, 0 then 8000 animates 0 to 80.
        oldPlanAchRate = task.stats.planAchRate
        // The counter callback runs later, after oldPlanDoneAmount has been overwritten below, so
        // the old value is captured here.
        val tempOldPlanDoneAmount = oldPlanDoneAmount
        // 完成
        updateUIProgress(0, task.stats.planDoneAmount - oldPlanDoneAmount) {
            if (TaskType.isClockIn(task.type)) {
                binding.completeAmount.text = (tempOldPlanDoneAmount + it).toString()
            } else {
                // Attention amounts are shown as amount/60 with one decimal, so 90 becomes "1.5".
                binding.completeAmount.text = String.format("%.1f", (tempOldPlanDoneAmount + it) / 60f)
            }
        }
        oldPlanDoneAmount = task.stats.planDoneAmount
        binding.taskCycleAmount.setTextColor(colorId)
        binding.taskTitle.text = task.title
        binding.taskTypeTag.text = task.getTypeDesc()
        binding.taskTypeTag.setTextColor(colorId)
        // 提醒时间
        if (task.currentRemindTimestamp > "0" && !stopTask) {
            binding.taskRemindTime.apply {
                text = task.currentRemindTime
                // A reminder still ahead (or exactly now) uses the type color on the 2D2C2E
                // background. A passed one uses white text and icon tint on the 6E1F1F background.
                if (System.currentTimeMillis() <= task.currentRemindTimestamp.toLong() * 1000) {
                    delegate.setBackgroundColor(context.getColor(BizR.color.color_2D2C2E))
                    setTextColor(colorId)
                    TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(colorId))
                } else {
                    delegate.setBackgroundColor(context.getColor(BizR.color.color_6E1F1F))
                    setTextColor(context.getColor(BizR.color.white))
                    TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(context.getColor(BizR.color.white)))
                }
                visibility = View.VISIBLE
            }
        } else {
            binding.taskRemindTime.visibility = View.GONE
        }
        // 计划
        binding.taskCycleAmount.setCompoundDrawables(drawable, null, null, null)
        // 开始结束时间
        if (task.realEndDate.isNullOrBlank()) {
            // 开始时间
            val start = task.startDate.parseByDay().formatDateStr(getString(R.string.task_start_date_pattern))
            binding.taskStartDate.text = start
        } else {
            // 开始时间
            val start = task.startDate.parseByDay().formatDateStr(getString(R.string.task_chainess_date_pattern_day))
            // 结束时间
            val end = task.realEndDate.parseByDay().formatDateStr(getString(R.string.task_chainess_date_pattern_day))
            binding.taskStartDate.text = "${start}-${end}"
        }
        // 已停止任务
        if (stopTask) {
            // 平均打卡-专注
            val avgText: String
            // Clock-in averages are shown as counts. Attention averages are divided by 60, so 150
            // becomes 2.5.
            if (TaskType.isClockIn(task.type)) {
                avgText = getString(R.string.task_clock_avg_taken_amount, getCycle(task.cycle), task.avgTakenAmount)
            } else {
                avgText = getString(R.string.task_attention_avg_taken_amount, getCycle(task.cycle), task.avgTakenAmount / 60f)
            }
            binding.taskAvgTakenAmount.visible()
            binding.taskAvgTakenAmount.text = avgText
            binding.taskAvgTakenAmount.setTextColor(colorId)
        }
        // 统计
        setupStats(task.getCycleUnit(), task.stats)
        // 励志语句
        binding.quotation.text = "\"" + task.quotation + "\""
        // 日历
        fragmentStatsMonth.setYearMonthDays(task.yearMonthDays)
        // 进度环
        updateUIProgress(
            (oldProgress / 100).coerceAtMost(100),
            (task.currentCycle.cycleCmpleRate / 100).coerceAtMost(100)
        ) {
            binding.progressbar.setProgress(it)
        }
        // Same scheme as oldPlanAchRate: the raw rate is saved after the ring animation starts,
        // for the next reload.
        oldProgress = task.currentCycle.cycleCmpleRate
        // 底部文案
        if (TaskType.isClockIn(task.type)) {
            if (task.currentCycle.completedFlag == 1) {
                binding.taskActionText.text = getString(R.string.task_done)
            } else {
                binding.taskActionText.text = getString(R.string.task_clockin)
            }
            if (task.currentCycle.completedFlag == 1 || task.currentCycle.currentDoneAmount == 0) {
                binding.taskDoneDesc.text = "计划打卡${task.amount}次 已打卡${task.currentCycle.currentDoneAmount}次"
            } else {
                binding.taskDoneDesc.text = "${(when (task.cycle) {
                    TaskCycle.DAILY.value -> "今日"
                    TaskCycle.WEEKLY.value -> "本周"
                    TaskCycle.MONTHLY.value -> "本月"
                    else -> "今日"
                })}已打卡 ${task.currentCycle.currentDoneAmount} 次"
            }
        } else {
            // For attention, the action text is done once complete, continue when the cycle rate
            // is above 0, and otherwise start.
            if (task.currentCycle.completedFlag == 1) {
                binding.taskActionText.text = getString(R.string.task_done)
            } else {
                if (task.currentCycle.cycleCmpleRate > 0) {
                    binding.taskActionText.text = getString(R.string.task_continue)
                } else {
                    binding.taskActionText.text = getString(R.string.task_start)
                }
            }
            // With nothing done, the description says the period's task has not run. Otherwise it
            // shows the focused time formatted as hours and minutes.
            if (task.currentCycle.currentDoneAmount == 0) {
                binding.taskDoneDesc.text = "${(when (task.cycle) {
                    TaskCycle.DAILY.value -> "今日"
                    TaskCycle.WEEKLY.value -> "本周"
                    TaskCycle.MONTHLY.value -> "本月"
                    else -> "今日"
                })}任务未执行"
            } else {
                binding.taskDoneDesc.text = "${(when (task.cycle) {
                    TaskCycle.DAILY.value -> "今日"
                    TaskCycle.WEEKLY.value -> "本周"
                    TaskCycle.MONTHLY.value -> "本月"
                    else -> "今日"
                })}已专注 ${task.currentCycle.currentDoneAmount.getAttentionAmount(R.string.task_hour_minute)}"
            }
        }
        // The listener is replaced on every fillView, so it always acts on the latest task.
        // Clock-in reports directly. Attention asks for confirmation first when the cycle is
        // already complete, then opens the setup screen.
        binding.progressbar.onClick {
            if (TaskType.isClockIn(task.type)) {
                doClock(task)
            } else {
                if (task.currentCycle.completedFlag == 1) {
                    CommonDialog(this, getString(R.string.task_tips_continue_focusing)) {
                        openFocusingActivity(task)
                    }.show()
                } else {
                    openFocusingActivity(task)
                }
            }
        }
    }

    /**
     * Hands the setup screen the planned amount and what is already done this cycle.
     */
    private fun openFocusingActivity(task: TaskDetail) {
        AttentionSetupActivity.start(
            this,
            task.id,
            task.title,
            task.amount,
            task.currentCycle.currentDoneAmount
        )
    }

    /**
     * Does nothing for a completed cycle or while a report is running. Runs in lifecycleScope, so
     * it ends with the activity.
     */
    private fun doClock(task: TaskDetail) {
        if (task.currentCycle.completedFlag == 1) {
            return
        }
        if (isClocking) {
            return
        }
        isClocking = true
        loadingDialog.show()
        lifecycleScope.launch {
            when (val result = homeViewModel.reportTaskSuspend(planTaskId, stepBeginTime = Date().formatTimeStr())) {
                is Resource.Success -> {
                    loadingDialog.dismiss()
                    // The response's id is set to planTaskId before it is broadcast with the
                    // progress event.
                    result.data.id = planTaskId
                    LiveEventBus.get().withKey("event_task_progress_update").postEvent(result.data)
                    // Only a completing clock-in refreshes the year stats and allows the done
                    // dialog.
                    initData(result.data.completed == 1, result.data.completed == 1)
                    if (result.data.completed == 1) {
                        // Vibrates 700 ms when the clock-in completes the cycle and 100 ms
                        // otherwise.
                        VibratorHelper.vibrate(700)
                    } else {
                        VibratorHelper.vibrate(100)
                    }
                }
                is Resource.Failure -> {
                    loadingDialog.dismiss()
                    ToastUtil.showWarningShort(result.message)
                }
            }
            // Cleared after either result, so a failed report can be retried.
            isClocking = false
        }
    }

    /**
     * Animates from oldProgress to newProgress and passes each intermediate Int to update. The
     * duration is 10 ms per unit of change, clamped to 500–1000 ms: 0→30 gives 300, so 500; 0→80
     * gives 800; 0→150 gives 1000; a negative change gives 500.
     */
    private fun updateUIProgress(oldProgress: Int, newProgress: Int, update: (Int) -> Unit) {
        val animator = ValueAnimator.ofInt(oldProgress, newProgress)
        animator.addUpdateListener {
            update(it.animatedValue as Int)
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        })
        animator.duration = (((newProgress - oldProgress) * 10).coerceAtLeast(500)).coerceAtMost(1000).toLong()
        animator.start()
    }

    /**
     * The first and second cards get the cycle unit as a suffix. The duration text has its unit
     * characters shrunk before it is shown on the third card.
     */
    private fun setupStats(cycleUnit: String, stats: Stats) {
        val duration = SpannableString(stats.duration)
        duration.addRelativeSizeSpan("年")
        duration.addRelativeSizeSpan("月")
        duration.addRelativeSizeSpan("日")
        duration.addRelativeSizeSpan("天")
        binding.stats1.setupView(stats.continuousTimes.toString(), cycleUnit)
        binding.stats2.setupView(stats.totalTimes.toString(), cycleUnit)
        binding.stats3.setupView(duration)
        binding.stats4.setupView(stats.completeTimes.toString())
        binding.stats5.setupView(stats.incompleteTimes.toString())
        binding.stats6.setupView(stats.unexeTimes.toString())
    }

    /**
     * Shrinks only the first occurrence of key, spanning a single character, which fits the
     * one-character keys used above. A missing key is skipped.
     */
    private fun SpannableString.addRelativeSizeSpan(key: String) {
        val relativeSizeSpan = RelativeSizeSpan(0.5555f)
        this.indexOf(key).takeIf { it != -1 }?.let {
            this.setSpan(relativeSizeSpan, it, it + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun initView() {
        // After recreation the pager restores its own fragments ("f" + position) without calling
        // createFragment, so those are the ones this activity calls into.
        fragmentStatsMonth = supportFragmentManager.findFragmentByTag("f0") as? TaskDetailStatsMonthFragment
            ?: TaskDetailStatsMonthFragment.getInstance(planTaskId, planType)
        // The year tab opens on a stopped task's real end year, else on this year (not the planned end).
        fragmentStatsYear = supportFragmentManager.findFragmentByTag("f1") as? TaskDetailStatsYearFragment
            ?: TaskDetailStatsYearFragment.getInstance(planTaskId, planType, if (stopTask) endDate else null)
        // Styled from the intent's planType because no detail has loaded yet.
        if (TaskType.isClockIn(planType)) {
            binding.titleBar.setMiddleText(if (stopTask) R.string.task_detail_colockin_stop else R.string.task_detail_colockin)
            binding.taskDoneDesc.setBackgroundResource(R.mipmap.task_bg_clockin_done_desc)
            binding.progressbar.setProgressStartColor(getColor(BizR.color.color_clockin_progress_start))
            binding.progressbar.setProgressEndColor(getColor(BizR.color.color_clockin_progress_end))
            binding.tabLayout.setSelectedTabIndicatorColor(getColor(BizR.color.color_D7FF29))
        } else {
            binding.titleBar.setMiddleText(if (stopTask) R.string.task_detail_attention_stop else R.string.task_detail_attention)
            binding.taskDoneDesc.setBackgroundResource(R.mipmap.task_bg_attention_done_desc)
            binding.progressbar.setProgressStartColor(getColor(BizR.color.color_attention_progress_start))
            binding.progressbar.setProgressEndColor(getColor(BizR.color.color_attention_progress_end))
            binding.tabLayout.setSelectedTabIndicatorColor(getColor(BizR.color.color_63F7EB))
        }
        // Reset and revert both run only after the user confirms in a CommonDialog.
        binding.resetBtn.setOnClickListener {
            showDialog(getString(R.string.task_tips_reset_task)) {
                resetTask()
            }
        }
        binding.revertBtn.setOnClickListener {
            // Before any detail loads, the type falls back to 0 when choosing the revert message.
            showDialog(
                if (TaskType.isClockIn(taskDetail?.type ?: 0))
                    getString(R.string.task_tips_revert_clockin_task)
                else
                    getString(R.string.task_tips_revert_attention_task)
            ) {
                revertTask()
            }
        }
        // Edit opens only for a positive id. A RESULT_OK from the editor is handled in
        // onActivityResult.
        binding.edit.onClick {
            if (planTaskId > 0) {
                TaskAddActivity.startForResult(this, planTaskId, REQUEST_CODE_TASK_EDIT)
            }
        }
        binding.share.onClick {
            taskDetail?.let {
                TaskDetailShareDialog.create(this, it).show()
            }
        }
        binding.tab1.text = tabTextArray[0]
        binding.tab2.text = tabTextArray[1]
        // -1 is ViewPager2's default offscreen limit.
        binding.statsViewPager2.offscreenPageLimit = -1
        // Returns the instances built above instead of new ones, so the activity's references
        // point at the fragments the pager shows.
        binding.statsViewPager2.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int = tabTextArray.size

            override fun createFragment(position: Int): Fragment {
                return if (position == 0) {
                    fragmentStatsMonth
                } else {
                    fragmentStatsYear
                }
            }
        }
        // The selected tab label turns white and the other is dimmed.
        binding.statsViewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 1) {
                    binding.tab1.setTextColor(getColor(BizR.color.color_45FFFFFF))
                    binding.tab2.setTextColor(getColor(BizR.color.white))
                } else {
                    binding.tab1.setTextColor(getColor(BizR.color.white))
                    binding.tab2.setTextColor(getColor(BizR.color.color_45FFFFFF))
                }
            }
        })
        // The mediator only links the indicator to the pager. The labels come from the tab1/tab2
        // views.
        TabLayoutMediator(binding.tabLayout, binding.statsViewPager2) { tab, position ->
        }.attach()
        // An empty click handler makes the bottom background clickable, so it takes taps itself.
        binding.bottomBg.onClick {  }
        // Stopped tasks lose the reminder, the end view, the active-task controls and editing.
        if (stopTask) {
            binding.taskRemindTime.gone()
            binding.endView.root.gone()
            binding.activeTaskGroup.gone()
            binding.edit.gone()
        }
    }

    /**
     * Needs a loaded detail. On success it reloads with stats and broadcasts the response with
     * this task's id and stepSize negated, so 3 becomes -3.
     */
    private fun resetTask() {
        taskDetail ?: return
        homeViewModel.resetTaskCycle(planTaskId).observe(this) {
            when (it) {
                is Resource.Success -> {
                    initData(true)
                    it.data.id = planTaskId
                    it.data.stepSize = 0 - it.data.stepSize
                    LiveEventBus.get().withKey("event_task_progress_update").postEvent(it.data)
                }
                is Resource.Failure -> {
                    ToastUtil.showWarningShort(it.message)
                }
            }
        }
    }

    /**
     * Same success handling as resetTask, but it runs without checking that a detail has loaded.
     */
    private fun revertTask() {
        homeViewModel.revertTaskReport(planTaskId).observe(this) {
            when (it) {
                is Resource.Success -> {
                    initData(true)
                    it.data.id = planTaskId
                    it.data.stepSize = 0 - it.data.stepSize
                    LiveEventBus.get().withKey("event_task_progress_update").postEvent(it.data)
                }
                is Resource.Failure -> {
                    ToastUtil.showWarningShort(it.message)
                }
            }
        }
    }

    /**
     * Runs positiveClick only when the dialog's confirm action fires.
     */
    private fun showDialog(content: String, positiveClick: () -> Unit) {
        CommonDialog(this, content) {
            positiveClick()
        }.show()
    }
}
