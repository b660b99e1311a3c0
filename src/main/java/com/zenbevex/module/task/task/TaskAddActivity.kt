/*
 * Shows a form for creating a task or, when started with a task id other than -1, editing that
 * task. In edit mode it loads the stored task, fills the form, and locks fields that can no longer
 * change. Task type and cycle are read back from the selected state of their buttons. Reminder
 * times are kept in one list per cycle, and the grid adapter is pointed at whichever list matches
 * the chosen cycle. Saving checks the inputs and the calendar permissions, then sends everything
 * to the view model. A dirty flag, set by every edit, makes the back key ask before discarding
 * changes.
 */
package com.zenbevex.module.task.task

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.briroza.demo.data.Resource
import com.gyf.immersionbar.ImmersionBar
import com.briroza.framework.eventbus.LiveEventBus
import com.briroza.framework.ext.closeSoftKeyboard
import com.briroza.framework.ext.getDp
import com.briroza.framework.ext.getScreenWidth
import com.briroza.framework.ext.onClick
import com.briroza.framework.ext.setViewAndChildEnable
import com.briroza.http.utils.MoshiUtils
import com.zenbevex.biz.BaseActivity
import com.zenbevex.biz.calendar.CalendarSelectorDialog
import com.zenbevex.biz.calendar.DurationSelectorDialog
import com.zenbevex.biz.calendar.TimeSelectorDialog
import com.zenbevex.biz.widget.CommonDialog
import com.zenbevex.biz.widget.ToastUtil
import com.zenbevex.module.task.R
import com.zenbevex.module.task.data.TaskCycle
import com.zenbevex.module.task.data.TaskType
import com.zenbevex.module.task.data.entity.TaskBaseInfo
import com.zenbevex.module.task.databinding.TaskActivityTaskAddBinding
import com.zenbevex.module.task.databinding.TaskItemNotificationTimeBinding
import com.zenbevex.module.task.ext.getAttentionAmount
import com.zenbevex.module.task.ext.parseByDay
import com.zenbevex.module.task.ext.toTimeString
import com.zenbevex.module.task.utils.OnKeepClickListener
import com.zenbevex.biz.utils.VibratorHelper
import me.lwb.adapter.BindingAdapter
import me.lwb.adapter.ext.replaceData
import java.util.Calendar

class TaskAddActivity : BaseActivity() {
    companion object {
        const val KEY_TASK_ID = "key_task_id"
        const val MAX_NOTIFY_TIME_COUNT = 15
        /**
         * Passing -1, the default, opens the form in create mode; any other id opens it in edit
         * mode.
         */
        fun startForResult(context: Activity, taskId:Int = -1, requestCode:Int = 0){
            context.startActivityForResult(Intent(context, TaskAddActivity::class.java)
                .putExtra(KEY_TASK_ID, taskId), requestCode)
        }
    }

    internal lateinit var binding: TaskActivityTaskAddBinding
    private val viewModel: TaskAddViewModel by viewModels()

    /**
     * -1 means a new task; every create/edit branch in this class compares against that value.
     */
    internal val editTaskId: Int by lazy { intent.getIntExtra(KEY_TASK_ID, -1) }

    /**
     * Each cycle keeps its own list so that switching cycles shows only that cycle's times;
     * cycleClickListener swaps the adapter between these three lists.
     */
    private val dailyNotifyTimes = arrayListOf<NotifyTimeEntity>()
    private val weeklyNotifyTimes = arrayListOf<NotifyTimeEntity>()
    private val monthlyNotifyTimes = arrayListOf<NotifyTimeEntity>()
    /**
     * The most recently added reminder; it seeds the time picker the next time one is added, and
     * it is cleared whenever the cycle changes.
     */
    private var lastSelectedNotifyTime: NotifyTimeEntity? = null

    internal var startCalendar: Calendar? = null
    internal var endCalendar: Calendar? = null
    /**
     * Dirty flag read by onBackPressed. It is set by edits and reset at the end of initView and
     * fillTaskData, because filling the form in code also trips the same listeners.
     */
    internal var showUnSaveTips = false

    /**
     * Derived from button state rather than stored, so a performClick on the type buttons is
     * enough to change it.
     */
    private val taskType: TaskType
        get() =  if (binding.taskTypeClockin.isSelected)TaskType.clockIn else TaskType.attention
    private val taskCycle: TaskCycle
        get() = if (binding.cycleDaily.isSelected) TaskCycle.DAILY else if (binding.cycleWeekly.isSelected) TaskCycle.WEEKLY else TaskCycle.MONTHLY

    /**
     * Kept between 1 and 99 by clockinCountIncrease and clockinCountDecrease.
     */
    private var clockinCount: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TaskActivityTaskAddBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.setTitleBar(this, binding.titleBar)
        // initView must run first: it installs the click listeners and the adapter that
        // fillTaskData later drives through performClick and the adapter.
        initView()
        initData()
    }
    private fun initData() {
        // In create mode nothing is loaded, and the defaults chosen in initView stay in place.
        if (editTaskId!=-1){
            loadingDialog.show()
            viewModel.getTaskInfo(editTaskId.toString()).observe(this){
                loadingDialog.dismiss()
                if (it is Resource.Success){
                    fillTaskData(it.data)
                }else if (it is Resource.Failure){
                    ToastUtil.showWarningShort(it.message)
                    // A failed load closes the screen, so a task that could not be read is never
                    // edited.
                    finish()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun fillTaskData(task: TaskBaseInfo) {
        binding.taskTypeContainer.alpha = 0.65f
        setViewAndChildEnable(binding.taskTypeContainer, false)
        val startTime = task.startDate.parseByDay()
        // A start day earlier than now counts as started, so a task starting today is already
        // locked.
        val isStarted = startTime < System.currentTimeMillis()
        startCalendar = Calendar.getInstance().apply {
            timeInMillis = startTime
        }
        if (isStarted){
            binding.tips.visibility = View.VISIBLE
            binding.startDateContainer.alpha = 0.65f
            setViewAndChildEnable(binding.startDateContainer, false)
            binding.startDateResult.setCompoundDrawables(null, null, null, null)

            binding.taskCycleContainer.alpha = 0.65f
            setViewAndChildEnable(binding.taskCycleContainer, false)
            binding.clockinCountContainer.alpha = 0.65f
            setViewAndChildEnable(binding.clockinCountContainer, false)
            binding.clockinCountIncrease.visibility = View.GONE
            binding.clockinCountDecrease.visibility = View.GONE
            binding.attentionDurationContainer.alpha = 0.65f
            setViewAndChildEnable(binding.attentionDurationContainer, false)
            binding.attentionDurationResult.setCompoundDrawables(null, null, null, null)

            binding.endDateContainer.alpha = 0.65f
            setViewAndChildEnable(binding.endDateContainer, false)
            binding.endDateResult.setCompoundDrawables(null, null, null, null)
        }

        // setText fires the TextWatcher and marks the form dirty; the flag is cleared again at the
        // end of this method.
        binding.taskNameInput.setText(task.title)

        if (TaskType.isClockIn(task.type)){
            // performClick runs the same listener as a tap, which also restyles the cycle buttons,
            // the containers and the save button for this type.
            binding.taskTypeClockin.performClick()
            if (isStarted){
                binding.clockinCount.text = getString(R.string.task_clockin_setting_count, task.amount)
            }else{
                binding.clockinCount.text = task.amount.toString()
            }
            clockinCount = task.amount
        }else{
            binding.taskTypeAttention.performClick()
            binding.attentionDurationResult.text = task.amount.getAttentionAmount(R.string.task_hour_minute)
        }

        binding.startDateResult.text = task.startDate

        val notifyTimes = arrayListOf<NotifyTimeEntity>()

        val remindTimesString = task.remindTimes
        val remindTimes = if (remindTimesString != null){
            // remindTimes is stored as a JSON array of strings whose format depends on the cycle,
            // which is why each branch below parses it differently.
            MoshiUtils.moshiBuild.adapter<List<String>>(List::class.java).fromJson(remindTimesString)
        } else{
            null
        }
        val cycle = TaskCycle.getCycleType(task.cycle)
        when(cycle) {
            // Daily entries are "HH:mm" and are given day 0, matching what addNotifyTime stores
            // for daily times.
            TaskCycle.DAILY -> {
                binding.cycleDaily.performClick()
                remindTimes?.forEach {
                    val time = it.split(":")
                    val notifyTime = NotifyTimeEntity(cycle, 0, time[0].toInt(), time[1].toInt())
                    notifyTimes.add(notifyTime)
                }
            }
            // Weekly entries are a weekday label, a space and "HH:mm". The label's position in the
            // Sunday-first list plus one becomes the day, so Sunday is 1 and Saturday is 7. An
            // unknown label gives indexOf -1, which becomes day 0.
            TaskCycle.WEEKLY -> {
                binding.cycleWeekly.performClick()
                remindTimes?.forEach {
                    val time = it.split(" ")
                    val day = arrayListOf("周日", "周一", "周二", "周三", "周四", "周五", "周六").indexOf(time[0])
                    val notifyTime = time[1].split(":").let { times ->
                        NotifyTimeEntity(cycle, day + 1, times[0].toInt(), times[1].toInt())
                    }
                    notifyTimes.add(notifyTime)
                }
            }
            // Monthly entries are a day number with a trailing suffix character, a space and
            // "HH:mm"; removing the suffix leaves the day of the month.
            TaskCycle.MONTHLY -> {
                binding.cycleMonthly.performClick()
                remindTimes?.forEach {
                    val time = it.split(" ")
                    val notifyTime = time[1].split(":").let { times ->
                        NotifyTimeEntity(
                            cycle,
                            day = time[0].replace("日", "").toInt(),
                            hour = times[0].toInt(),
                            minute = times[1].toInt()
                        )
                    }
                    notifyTimes.add(notifyTime)
                }
            }
        }
        notifyTimeAdapter.replaceData(notifyTimes)
        // The end date is optional, so endCalendar stays null when the task has none.
        if (!task.endDate.isNullOrBlank()){
            binding.endDateResult.text = task.endDate
            endCalendar = Calendar.getInstance().apply {
                timeInMillis = task.endDate.parseByDay()
            }
        }
        showUnSaveTips = false
    }

    private fun initView() {
        if (editTaskId != -1){
            binding.deleteTask.visibility = View.VISIBLE
            binding.archiveTask.visibility = View.VISIBLE
           binding.titleBar.setMiddleText("编辑任务")
        }
        binding.taskNameInput.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                showUnSaveTips = true
            }
        })
        // Returning true consumes every editor action, not only DONE.
        binding.taskNameInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                closeSoftKeyboard(this)
            }
            true
        }
        binding.taskTypeClockin.setOnClickListener {
            it.isSelected = true
            binding.taskTypeAttention.isSelected = false
            // setType switches all three cycle buttons to this task type's style; the attention
            // listener passes 1 instead of 0.
            binding.cycleDaily.setType(0)
            binding.cycleWeekly.setType(0)
            binding.cycleMonthly.setType(0)
            binding.clockinCountContainer.visibility = View.VISIBLE
            binding.attentionDurationContainer.visibility = View.GONE
            binding.saveTask.setBackgroundResource(com.zenbevex.biz.R.drawable.biz_bg_common_theme1_btn)
        }
        binding.taskTypeAttention.setOnClickListener {
            it.isSelected = true
            binding.taskTypeClockin.isSelected = false
            binding.cycleDaily.setType(1)
            binding.cycleWeekly.setType(1)
            binding.cycleMonthly.setType(1)
            binding.clockinCountContainer.visibility = View.GONE
            binding.attentionDurationContainer.visibility = View.VISIBLE
            binding.saveTask.setBackgroundResource(com.zenbevex.biz.R.drawable.biz_bg_common_theme2_btn)
        }

        // Shared by the three cycle buttons. It clears the other selections and drops the last
        // picked time, so the picker is not seeded from another cycle. It then shows that cycle's
        // own list, plus a tip that appears only for monthly.
        val cycleClickListener = View.OnClickListener {
            resetCycleBtn()
            lastSelectedNotifyTime = null
            it.isSelected = true
            binding.setNotificationTimeTips.visibility = View.GONE
            when(taskCycle){
                TaskCycle.DAILY -> {
                    notifyTimeAdapter.changeDataList(dailyNotifyTimes)
                }
                TaskCycle.WEEKLY -> {
                    notifyTimeAdapter.changeDataList(weeklyNotifyTimes)
                }
                TaskCycle.MONTHLY -> {
                    notifyTimeAdapter.changeDataList(monthlyNotifyTimes)
                    binding.setNotificationTimeTips.visibility = View.VISIBLE
                }
            }
        }
        binding.cycleDaily.setOnClickListener(cycleClickListener)
        binding.cycleWeekly.setOnClickListener(cycleClickListener)
        binding.cycleMonthly.setOnClickListener(cycleClickListener)

        // These two clicks set the defaults of clock-in and daily before any task data arrives.
        binding.taskTypeClockin.performClick()
        binding.cycleDaily.performClick()


        // The press callback (every touch, a plain tap too) marks the form dirty and counts once;
        // holding repeats the count.
        binding.clockinCountIncrease.setOnTouchListener(OnKeepClickListener(150, lifecycleScope,{
            showUnSaveTips = true
            clockinCountIncrease()
            true
        }, onClick = {
            clockinCountIncrease()
        }))

        binding.clockinCountDecrease.setOnTouchListener(OnKeepClickListener(150, lifecycleScope, {
            showUnSaveTips = true
            clockinCountDecrease()
            true
        }, onClick = {
            clockinCountDecrease()
        }))

        // Shows the starting count of 1 before any press.
        binding.clockinCount.text = clockinCount.toString()

        binding.addNotification.onClick {
            // Stops at MAX_NOTIFY_TIME_COUNT, which is 15 entries in the currently shown list.
            if (notifyTimeAdapter.itemCount >= MAX_NOTIFY_TIME_COUNT){
                ToastUtil.showShort(R.string.task_tips_notify_time_max)
                return@onClick
            }
            // Works out the minute that seeds the picker from the last added reminder, or -1 when
            // there is none.
            val lastMinute = lastSelectedNotifyTime?.let {
                when(taskCycle){
                    TaskCycle.DAILY -> {
                        //每天按照五分钟来递增
                        val minute = it.minute + 5
                        // When the five-minute step passes 59, the entry is replaced with the hour
                        // moved forward. For example, 10:58 gives 63 % 60 = 3 here, and the hour
                        // read below becomes 11, so the picker opens at 11:03; 23:58 wraps to
                        // 0:03.
                        if (minute >= 60 ){
                            //进位
                            lastSelectedNotifyTime = NotifyTimeEntity(it.taskCycle, it.day, hour = (it.hour+1) % 24, minute = it.minute)
                        }
                        minute % 60
                    }
                    TaskCycle.WEEKLY, TaskCycle.MONTHLY -> {
                        it.minute
                    }
                }
            } ?: -1
            TimeSelectorDialog.create(this, getString(R.string.task_set_notification_time),
                taskCycle.value,taskType.value,
                selectWeekOrDayIndex = when(taskCycle){
                    TaskCycle.DAILY -> {
                        -1
                    }
                    TaskCycle.WEEKLY -> {
                        lastSelectedNotifyTime?.let { it.day % 7 } ?: -1
                    }
                    TaskCycle.MONTHLY ->{
                        lastSelectedNotifyTime?.let { it.day % 31 } ?: -1
                    }
                },
                lastSelectedNotifyTime?.hour ?: -1,
                lastMinute,
                { weekOrDay, hour, minute ->
                    addNotifyTime(weekOrDay, hour, minute)
                }
            ).show()
        }

        // The default shown duration is 30 minutes; no tag is set, so the duration picker still
        // opens at 0:00.
        binding.attentionDurationResult.text = 30.getAttentionAmount(R.string.task_hour_minute)
        binding.attentionDurationResult.onClick {
            // The tag holds the last picked duration as "hour:minute" and is written by the
            // callback below.
            val tag = binding.attentionDurationResult.tag as String?
            val selectedHour: Int
            val selectedMinute: Int
            if (tag != null){
                val split = tag.split(":")
                selectedHour = split[0].toInt()
                // The picker's minute position counts 5-minute steps, so a stored "1:25" reopens
                // at hour 1, position 5.
                selectedMinute = split[1].toInt() / 5
            }else{
                selectedHour = 0
                selectedMinute = 0
            }
            DurationSelectorDialog.create(this, getString(R.string.task_set_attention_duration), taskType.value,
                when(taskCycle){
                    TaskCycle.DAILY -> 23
                    TaskCycle.WEEKLY -> 167
                    TaskCycle.MONTHLY -> 650
                },
                curHour = selectedHour,
                curMinute = selectedMinute,
                { hour, minute ->
                    showUnSaveTips = true
                    binding.attentionDurationResult.tag = "$hour:$minute"
                    // Converted to total minutes for display, for example 1 hour 25 minutes gives
                    // 85.
                    binding.attentionDurationResult.text = (hour * 60 + minute).getAttentionAmount(R.string.task_hour_minute)
                }
            ).show()
        }
        binding.startDateContainer.onClick {
            CalendarSelectorDialog.create(this, getString(R.string.task_select_hint) + getString(
                R.string.task_start_date), taskType.value, Calendar.getInstance(), startCalendar,
                { year, month, day ->
                    showUnSaveTips = true
                    // The picker reports a 1-based month, while Calendar months are 0-based. The
                    // new Calendar keeps the current time of day.
                    startCalendar = Calendar.getInstance().apply { set(year, month - 1, day) }
                    binding.startDateResult.text = "%d-%02d-%02d".format(year, month, day)
                }).show()
        }
        binding.endDateContainer.onClick {
            // The end date needs a start date, because the start date is passed to the end picker
            // where the start picker passes today.
            if (startCalendar == null){
                ToastUtil.showShort(getString(R.string.task_select_hint) + getString(R.string.task_start_date))
                return@onClick
            }
            CalendarSelectorDialog.create(this, getString(R.string.task_select_hint) + getString(
                R.string.task_end_date), taskType.value,  startCalendar!!, endCalendar,
                { year, month, day ->
                    showUnSaveTips = true
                    endCalendar = Calendar.getInstance().apply { set(year, month - 1, day) }
                    binding.endDateResult.text = "%d-%02d-%02d".format(year, month, day)
                }).show()
        }
        // Sizes the reminder grid: each item takes 89dp plus a 9dp gap, and 55dp is set aside. On
        // a 360dp-wide screen, integer division gives (360 - 55) / 98 = 3 columns.
        val screenWidth = this@TaskAddActivity.getScreenWidth()
        // number of notify time items that fit in one row
        val reservedWidth = getDp(55)
        val spanCount = (screenWidth - reservedWidth) / (getDp(89) + getDp(9))
        binding.notifyTimeRecyclerView.layoutManager = GridLayoutManager(this, spanCount)
        binding.notifyTimeRecyclerView.adapter = notifyTimeAdapter
        binding.saveTask.onClick {
            doAddOrUpdateTask(editTaskId != -1)
        }
        binding.deleteTask.onClick {
            deleteTask()
        }
        binding.archiveTask.onClick {
            archiveTask()
        }
        showUnSaveTips = false
    }

    @SuppressLint("SetTextI18n")
    private fun clockinCountDecrease() {
        if (clockinCount > 1){
            clockinCount--
            binding.clockinCount.text = "$clockinCount"
            VibratorHelper.vibrateClick()
            binding.clockinCountIncrease.setColorFilter(Color.WHITE)
        }
        if (clockinCount <= 1){
            binding.clockinCountDecrease.setColorFilter(Color.parseColor("#959595"))
        }else{
            binding.clockinCountDecrease.setColorFilter(Color.WHITE)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun clockinCountIncrease() {
        if (clockinCount < 99){
            clockinCount++
            binding.clockinCount.text = "$clockinCount"
            VibratorHelper.vibrateClick()
            binding.clockinCountDecrease.setColorFilter(Color.WHITE)
        }
        if (clockinCount >= 99){
            binding.clockinCountIncrease.setColorFilter(Color.parseColor("#959595"))
        }else{
            binding.clockinCountIncrease.setColorFilter(Color.WHITE)
        }
    }

    /**
     * Checks the inputs in order: name, start date, duration for attention tasks, then calendar
     * permissions. The first check that fails shows a warning and nothing is sent. On success it
     * broadcasts the update event and closes, but unlike delete and archive it sets no activity
     * result.
     */
    private fun doAddOrUpdateTask(isUpdate: Boolean){
        val taskName = binding.taskNameInput.text.toString().trim()
        if (taskName.isBlank()){
            ToastUtil.showWarningShort(R.string.task_tips_task_name_not_empty)
            return
        }
        if (startCalendar == null){
            ToastUtil.showWarningShort(R.string.task_tips_please_select_start_date)
            return
        }

        // Holds the displayed duration text, which the attention branch below sends as the amount.
        val duration =binding.attentionDurationResult.text.toString().trim()
        if (binding.taskTypeAttention.isSelected){
            if (duration.isBlank()){
                ToastUtil.showWarningShort(R.string.task_tips_please_select_attention_duration)
                return
            }
        }
        val permissions = arrayOf(
            android.Manifest.permission.READ_CALENDAR,
            android.Manifest.permission.WRITE_CALENDAR)
        // Missing either calendar permission asks for both and returns. onRequestPermissionsResult
        // retries this save with the same request code.
        if (checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED ||
            checkSelfPermission(permissions[1]) != PackageManager.PERMISSION_GRANTED){
            requestPermissions(permissions, 0x1001)
            ToastUtil.showWarningShort("需要日历读写权限")
            return
        }
        loadingDialog.show()
        viewModel.createOrUpdateTask(editTaskId, taskName, taskType,
            startCalendar!!, endCalendar, taskCycle, if (taskType == TaskType.clockIn) binding.clockinCount.text.toString().trim().replace("次", "") else duration,
            notifyTimeAdapter.data
        ).observe(this){
            loadingDialog.dismiss()
            if (it is Resource.Failure){
                ToastUtil.showWarningShort(it.message)
            }else{
                ToastUtil.showCorrectShort(if (isUpdate) R.string.task_tips_update_success else R.string.task_tips_save_success)
                LiveEventBus.get<Unit>("event_task_info_update").postEvent(Unit)
                finish()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only retries the save when every result is granted. An empty result array also leads to
        // a retry, which checks the permissions again first.
        if (requestCode == 0x1001){
            var result = true
            for (r in grantResults){
                if (r != PackageManager.PERMISSION_GRANTED){
                    result = false
                }
            }
            if (result){
                doAddOrUpdateTask(editTaskId != -1)
            }else{
                ToastUtil.showWarningShort("需要日历读写权限")
            }
        }
    }

    private fun resetCycleBtn(){
       binding.cycleDaily.isSelected = false
       binding.cycleWeekly.isSelected = false
       binding.cycleMonthly.isSelected = false
    }

    /**
     * Declared as a property, so it already exists when onCreate runs initView. Its data is
     * whichever per-cycle list was last handed to it.
     */
    private val notifyTimeAdapter = BindingAdapter<NotifyTimeEntity, TaskItemNotificationTimeBinding>(
        TaskItemNotificationTimeBinding::inflate,
        onBindViewHolder = { holder, _, item, _ -> with(holder) {
            itemBinding.timeTv.text = item.toTimeString()
            itemBinding.delete.setOnClickListener {
                deleteNotifyTime(item)
            }
        } }
    )

    /**
     * Called from the time picker. The picked entry becomes lastSelectedNotifyTime even when it is
     * a duplicate, so the next add starts from it.
     */
    internal fun addNotifyTime(weekOrDay: Int, hour: Int, minute: Int){
        showUnSaveTips = true
        with(notifyTimeAdapter) {
            // Daily times carry day 0, as the ones loaded for editing do (the picker reports 1).
            val notifyTime = NotifyTimeEntity(taskCycle, if (taskCycle == TaskCycle.DAILY) 0 else weekOrDay, hour, minute)
            lastSelectedNotifyTime = notifyTime
            // Duplicate detection relies on NotifyTimeEntity equality on cycle, day, hour and
            // minute.
            if (data.contains(notifyTime)){
                ToastUtil.showShort(R.string.task_tips_notify_time_already)
                return
            }
            data.add(notifyTime)
            // Orders entries by minutes since the start of the cycle. For example, day 2 at 09:30
            // sorts by 2*1440 + 9*60 + 30 = 3450.
            data.sortWith(compareBy { it.day * 24 * 60 + it.hour * 60 + it.minute })
            notifyDataSetChanged()
        }
    }

    /**
     * Removes the entry from the list currently shown, which is the same list used for saving.
     */
    private fun deleteNotifyTime(item: NotifyTimeEntity){
        showUnSaveTips = true
        with(notifyTimeAdapter) {
            val index = data.indexOf(item)
            data.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * Asks first. On success it broadcasts the update event and returns RESULT_OK so the caller
     * can refresh.
     */
    private fun deleteTask(){
        showTipsDialog(getString(R.string.task_tips_delete_task)){
            viewModel.deleteTask(editTaskId).observe(this) {
                if (it is Resource.Failure){
                    ToastUtil.showWarningShort(it.message)
                }else{
                    LiveEventBus.get<Unit>("event_task_info_update").postEvent(Unit)
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    /**
     * Same flow as deleteTask, but it stops the task instead of removing it.
     */
    private fun archiveTask(){
        showTipsDialog(getString(R.string.task_tips_archive_task)){
            viewModel.stopTask(editTaskId).observe(this) {
                if (it is Resource.Failure){
                    ToastUtil.showWarningShort(it.message)
                }else{
                    LiveEventBus.get<Unit>("event_task_info_update").postEvent(Unit)
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    private fun showTipsDialog(content: String, positiveClick:(() -> Unit)){
        CommonDialog(this, content, positiveOnClickListener = {
            positiveClick()
        }).show()
    }

    override fun onBackPressed() {
        // When there are unsaved edits, the negative button leaves without saving and the positive
        // button runs the normal save, which may still stop on a failed check.
        if (showUnSaveTips){
            CommonDialog(this, getString(R.string.task_tips_unsave), negativeClickListener = {
                super.onBackPressed()
            }, positiveOnClickListener = {
                doAddOrUpdateTask(editTaskId != -1)
            }).show()
        }else{
            super.onBackPressed()
        }
    }
}
