/*
 * Shows a paged list of history tasks for one chosen day, above a calendar that marks days that
 * have execution logs. selectedDayCalendar is the shared state: the optional "date" extra,
 * calendar clicks and the year/month dialog write it, and initData and the item click read it.
 * Every list load goes through initData, which reads selectedDayCalendar and curPageNum, so
 * callers set the page (1 for a fresh list, +1 for load-more) before calling it. initYearLog runs
 * once at creation and marks the log days of the year the screen opened on; only clicks on those
 * marked days reload the list.
 */
package com.zenbevex.module.task.task

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.gyf.immersionbar.ImmersionBar
import com.haibin.calendarview.CalendarView
import com.briroza.demo.data.Resource
import com.briroza.framework.ext.dp
import com.briroza.framework.ext.gone
import com.briroza.framework.ext.isVisible
import com.briroza.framework.ext.onClick
import com.briroza.framework.ext.visible
import com.zenbevex.biz.BaseActivity
import com.zenbevex.biz.calendar.getDayOfMonth
import com.zenbevex.biz.calendar.getMonth
import com.zenbevex.biz.calendar.getYear
import com.zenbevex.biz.selector.OptionsSelectorDialog
import com.zenbevex.module.task.R
import com.zenbevex.module.task.data.MainRepository
import com.zenbevex.module.task.data.TaskType
import com.zenbevex.module.task.data.entity.HistoryTaskInfo
import com.zenbevex.module.task.databinding.TaskActivityHistoryTaskLsitBinding
import com.zenbevex.module.task.databinding.TaskItemTaskBinding
import com.zenbevex.module.task.ext.formatDayStr
import com.zenbevex.module.task.ext.getAttentionAmount
import com.zenbevex.module.task.ext.getCycle
import com.zenbevex.module.task.ext.getType
import com.zenbevex.module.task.ext.isCurrentDay
import com.zenbevex.module.task.ext.parseByDay
import com.zenbevex.module.task.layout.CustomMonthView3

import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import me.lwb.adapter.BindingAdapter
import me.lwb.adapter.ext.appendData
import me.lwb.adapter.ext.replaceData

class HistoryTaskActivity : BaseActivity() {

    companion object {
        /**
         * When date is null, getStringExtra later returns null, so onCreate skips the parse and
         * the screen opens on the current moment.
         */
        fun start(context: Context, date: String? = null) {
            val intent = Intent(context, HistoryTaskActivity::class.java)
            intent.putExtra("date", date)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate before initView, which every listener and the adapter binding rely on.
     */
    lateinit var binding: TaskActivityHistoryTaskLsitBinding

    /**
     * One-based page that the next initData requests; a value of 1 means the adapter's data is
     * replaced rather than appended.
     */
    private var curPageNum = 1
    private var loadJob: Job? = null
    /**
     * Mutated in place, never reassigned, so lambdas that read it at click time see the latest
     * chosen day.
     */
    private var selectedDayCalendar = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TaskActivityHistoryTaskLsitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.setTitleBar(this, binding.titleBar)
        // The extra must be parsed before initView, because the title text is built from this
        // calendar.
        intent?.getStringExtra("date")?.let {
            selectedDayCalendar.timeInMillis = it.parseByDay()
        }
        initView()
        // The loading state stays up until the first initData result switches it to content, empty
        // or error.
        binding.emptyLayout.showLoading()
        initData()

        // Uses the year of selectedDayCalendar at this point only; picking another year later does
        // not call it again.
        initYearLog()
    }

    /**
     * Back closes the open date picker overlay first, and leaves the screen only when the overlay
     * is hidden.
     */
    override fun onBackPressed() {
        if (binding.dateSelectContainer.isVisible)
            binding.dateSelectContainer.gone()
        else
            super.onBackPressed()
    }

    private fun initView() {
        // Both title strings take the same month and day arguments; only the resource differs for
        // the current day.
        if (selectedDayCalendar.isCurrentDay()) {
            binding.todayDate.text = getString(
                R.string.task_history_today_date,
                selectedDayCalendar.getMonth(),
                selectedDayCalendar.getDayOfMonth()
            )
        } else {
            binding.todayDate.text = getString(
                R.string.task_history_date,
                selectedDayCalendar.getMonth(),
                selectedDayCalendar.getDayOfMonth()
            )
        }
        binding.todayDateContainer.onClick {
            if (binding.dateSelectContainer.isVisible) {
                binding.dateSelectContainer.gone()
            } else {
                binding.dateSelectContainer.visible()
            }
        }
        // Tapping the overlay container itself dismisses it, which is the same result as tapping
        // the title again.
        binding.dateSelectContainer.onClick {
            binding.dateSelectContainer.gone()
        }
        binding.calendarDelegateView.calendarView().setMonthView(CustomMonthView3::class.java)
        // Each calendar row is 36 dp high, converted by the dp extension.
        binding.calendarDelegateView.calendarView().setCalendarItemHeight(36.dp)
        binding.calendarDelegateView.calendarView()
            .setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {

                }

                override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
                    // Selections with isClick false are ignored, as are days without a scheme, so
                    // only a user tap on a marked day changes the list.
                    if (isClick && calendar != null && calendar.hasScheme()) {
                        if (calendar.isCurrentDay) {
                            binding.todayDate.text = getString(
                                R.string.task_history_today_date,
                                calendar.month,
                                calendar.day
                            )
                        } else {
                            binding.todayDate.text = getString(
                                R.string.task_history_date,
                                calendar.month,
                                calendar.day
                            )
                        }
                        binding.dateSelectContainer.gone()
                        // The page is reset and the day is copied before initData, since initData
                        // reads both when it builds the request.
                        curPageNum = 1
                        selectedDayCalendar.timeInMillis = calendar.timeInMillis
                        initData()
                    }
                }
            })
        binding.calendarDelegateView.setMonthTitleClickListener {
            val yearList = ArrayList<String>()
            // The first year in the list: eleven entries run from five years back to five years
            // ahead, so index 5 is the current year and firstYear + index gives the chosen year.
            val firstYear = Calendar.getInstance().getYear() - 5
            // Eleven labels with the "年" suffix, so a list index maps back to the year by adding
            // firstYear.
            for (index in 0 until 11) {
                yearList.add("${firstYear + index}年")
            }
            val monthList = ArrayList<String>()
            for (month in 1..12) {
                // Months are zero-padded, so month 3 becomes "03月", and index 0 to 11 matches
                // Calendar.MONTH, which is zero-based.
                monthList.add(if (month < 10) "0${month}月" else "${month}月")
            }
            OptionsSelectorDialog(
                this,
                getString(R.string.task_date_select),
                yearList,
                monthList,
                null,
                5,
                selectedDayCalendar.getMonth() - 1,
                0
            ) { yearSelected, monthSelected, _ ->
                // add() keeps the day within the chosen month (the 31st becomes the 30th or the
                // last day of February) instead of rolling over into the next month.
                selectedDayCalendar.add(Calendar.YEAR, firstYear + yearSelected - selectedDayCalendar.getYear())
                // The delta is computed against the zero-based MONTH field: with the day in March
                // (2) and "07月" (index 6) picked, it adds 4 and lands in July. In the same way, if
                // the current year is Y, then firstYear is Y-5 and index 7 gives Y+2.
                selectedDayCalendar.add(Calendar.MONTH, monthSelected - selectedDayCalendar[Calendar.MONTH])
                // Moves the visible calendar page to the new day; getMonth is passed as the month
                // the view expects.
                binding.calendarDelegateView.calendarView()
                    .scrollToCalendar(selectedDayCalendar.getYear(), selectedDayCalendar.getMonth(), selectedDayCalendar.getDayOfMonth())
                curPageNum = 1
                initData()
            }.show()
        }
        // Pull-to-refresh and the empty-layout retry both restart at page 1; load-more advances
        // one page on top of what is already shown.
        binding.refreshLayout.setOnRefreshListener {
            curPageNum = 1
            initData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            curPageNum += 1
            initData()
        }
        binding.emptyLayout.onRefresh {
            curPageNum = 1
            initData()
        }
        // adapter is a property initializer, so it already exists when onCreate runs even though
        // it is declared further down.
        binding.recyclerView.adapter = adapter
    }

    private fun initYearLog() {
        lifecycleScope.launch {
            val repository = MainRepository()
            // The year is sent as a string, and only a Success result produces marks; any other
            // result leaves the calendar unmarked.
            val monthList = repository.exeLogWithinYear(selectedDayCalendar.getYear().toString())
            if (monthList is Resource.Success) {
                val schemes = LinkedHashMap<String, com.haibin.calendarview.Calendar>()
                monthList.data?.forEach { monthLog ->
                    monthLog.list?.forEach { record ->
                        val dateStr = record.recordDate.split("-")
                        // Every marked day gets the same scheme color and label.
                        val calendar = getSchemeCalendar(dateStr[0].toInt(), dateStr[1].toInt(), dateStr[2].toInt(), Color.parseColor("#FF7828"), "标")
                        // Keyed by the calendar's string form, so several records on one day
                        // collapse into a single mark.
                        schemes[calendar.toString()] = calendar
                    }
                }
                binding.calendarDelegateView.calendarView().setSchemeDate(schemes)
            }
        }
    }

    /**
     * Builds a library Calendar carrying only a date and a scheme, which setSchemeDate uses to
     * draw the marks.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int, text: String): com.haibin.calendarview.Calendar {
        val calendar = com.haibin.calendarview.Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color //如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        return calendar
    }

    /**
     * Public entry for every list load; it runs the request on lifecycleScope, so the request is
     * cancelled when the activity is destroyed.
     */
    fun initData() {
        // A newer load (another day, a refresh) replaces one still pending, whose answer would be
        // judged by the new page number.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            val repository = MainRepository()
            // The request carries the selected day, formatted by formatDayStr, and the current
            // page number.
            val result = repository.historyTaskList(selectedDayCalendar.time.formatDayStr(), curPageNum)
            // This clears the loading state first; the branches below may then switch it to empty
            // or error.
            binding.emptyLayout.showContent()
            if (result is Resource.Success) {
                binding.refreshLayout.finishRefresh(true)
                // A hasMore of 1 means another page exists; setNoMoreData(false) re-enables
                // load-more after an earlier "no more data" state, for example after a refresh.
                if (result.data.hasMore == 1) {
                    binding.refreshLayout.setNoMoreData(false)
                    binding.refreshLayout.finishLoadMore(true)
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                // Page 1 replaces the list or shows the empty state; later pages append, so an
                // empty later page leaves the rows unchanged.
                if (curPageNum == 1) {
                    if (result.data.list.isEmpty()) {
                        binding.emptyLayout.showEmpty()
                    } else {
                        binding.emptyLayout.showContent()
                        adapter.replaceData(result.data.list)
                    }
                } else {
                    binding.emptyLayout.showContent()
                    adapter.appendData(result.data.list)
                }
            } else {
                // On failure both refresh and load-more are ended, further loading is blocked, and
                // the error layout's retry starts again from page 1.
                binding.refreshLayout.finishRefresh(true)
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                binding.emptyLayout.showError()
            }
        }
    }

    /**
     * Binds one HistoryTaskInfo per row; clock-in tasks and the other task types differ in icon,
     * color, progress text and gradient.
     */
    var adapter = BindingAdapter<HistoryTaskInfo, TaskItemTaskBinding>(
        { inflater, parent, attachToParent ->
            TaskItemTaskBinding.inflate(inflater, parent, attachToParent)
        }, onBindViewHolder = { holder, _, item, _ ->
            holder.itemBinding.root.setSwipeEnable(false)
            holder.itemBinding.taskTitle.text = item.title
            holder.itemBinding.taskStartDate.text = getString(
                R.string.task_last_record,
                item.lastRecordTime
            )
            holder.itemBinding.doneTag.visibility = if (item.completedFlag == 1) View.VISIBLE else View.GONE
            val colorPrimary: Int
            if (TaskType.isClockIn(item.type)) {
                holder.itemBinding.doneTag.setImageResource(R.mipmap.task_ic_task_clockin_done)
                // colorPrimary is set in both branches and is later reused for the type tag text.
                colorPrimary = getColor(com.zenbevex.biz.R.color.color_primary)
                holder.itemBinding.taskProgressDesc.text = Html.fromHtml(
                    getString(
                        R.string.task_clockin_done_amount,
                        item.currentDoneAmount,
                        item.amount
                    )
                )
                holder.itemBinding.progressbar.setProgressStartColor(getColor(com.zenbevex.biz.R.color.color_clockin_progress_start))
                holder.itemBinding.progressbar.setProgressEndColor(getColor(com.zenbevex.biz.R.color.color_clockin_progress_end))
            } else {
                holder.itemBinding.doneTag.setImageResource(R.mipmap.task_ic_task_attention_done)
                colorPrimary = getColor(com.zenbevex.biz.R.color.color_primary2)
                // The other task types format done and total amounts through getAttentionAmount
                // with an hour-minute template before HTML parsing.
                holder.itemBinding.taskProgressDesc.text = Html.fromHtml(
                    getString(
                        R.string.task_attention_done_amount,
                        item.currentDoneAmount.getAttentionAmount(R.string.task_hour_minute),
                        item.amount.getAttentionAmount(R.string.task_hour_minute)
                    )
                )
                holder.itemBinding.progressbar.setProgressStartColor(getColor(com.zenbevex.biz.R.color.color_attention_progress_start))
                holder.itemBinding.progressbar.setProgressEndColor(getColor(com.zenbevex.biz.R.color.color_attention_progress_end))
            }
            holder.itemBinding.progressbar.setProgress(item.currentCmpleRate / 100)

            if (item.completedFlag == 1) {
                // The action label follows completedFlag, the same flag that shows or hides
                // doneTag.
                holder.itemBinding.taskActionText.text = getString(R.string.task_done)
            } else {
                holder.itemBinding.taskActionText.text = getString(R.string.task_undone)
            }
            holder.itemBinding.taskTypeTag.text = getCycle(item.cycle) + getType(item.type)
            holder.itemBinding.taskTypeTag.setTextColor(colorPrimary)
            holder.itemBinding.taskRemindTime.gone()
            holder.itemBinding.taskSustain.gone()
            holder.itemBinding.content.onClick {
                // The day is formatted when the row is tapped, so the dialog gets whichever day is
                // selected at that moment.
                TaskExeLogDialog(this@HistoryTaskActivity, item.id, item.type, selectedDayCalendar.time.formatDayStr(), lifecycleScope).show()
            }
        }
    )
}
