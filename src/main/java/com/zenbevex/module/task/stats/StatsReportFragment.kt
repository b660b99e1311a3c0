/*
 * Shows a bar chart of task statistics for one period type, chosen by the fragment argument: days
 * of a month, weeks of a year, or months of a year. Data arrives through the activity-scoped
 * StatsViewModel, either from its refresh LiveData or from a per-year request made after a picker
 * dialog. The refresh methods turn grouped results into one StatInfo per slot and hand the list to
 * the bar graph. Picking a bar fills the summary text views. The selectCalendar field is shared
 * state: the dialogs write the chosen year or month into it, and the refresh methods read it back.
 */
package com.zenbevex.module.task.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.briroza.demo.data.Resource
import com.briroza.framework.ext.onClick
import com.zenbevex.biz.calendar.getDayOfMonth
import com.zenbevex.biz.calendar.getMonth
import com.zenbevex.biz.calendar.getYear
import com.zenbevex.biz.selector.OptionsSelectorDialog
import com.zenbevex.biz.selector.OptionsSelectorDialog2
import com.zenbevex.biz.widget.ToastUtil
import com.zenbevex.module.task.R
import com.zenbevex.module.task.data.entity.StatInfo
import com.zenbevex.module.task.data.entity.StatInfoGroup
import com.zenbevex.module.task.databinding.TaskFragmentStatReportBinding
import com.zenbevex.module.task.ext.formatYearMonthStr
import java.util.Calendar

class StatsReportFragment : Fragment() {

    /**
     * Assigned in onCreateView; the click and observer code all reach the views through it.
     */
    private lateinit var binding: TaskFragmentStatReportBinding

    private val statsViewModel by activityViewModels<StatsViewModel>()

    /**
     * Holds the year (and, for the day view, the month) being shown; it starts at the current time
     * and is reset to it on every LiveData refresh.
     */
    private val selectCalendar: Calendar = Calendar.getInstance()

    /**
     * With no arguments bundle the fragment falls back to 0, the month-of-days view.
     */
    private val type: Int by lazy { arguments?.getInt(TYPE_KEY) ?: 0 }

    companion object {

        private const val TYPE_KEY = "type_key"

        /**
         * 类型，type = 0 代表月，type = 1，代表周，type = 2，代表年
         */
        fun getInstance(type: Int): Fragment {
            val args = Bundle()
            args.putInt(TYPE_KEY, type)
            return StatsReportFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The three type-specific observers are registered only after the select listener is set,
        // so the first data push already updates the summary.
        binding = TaskFragmentStatReportBinding.inflate(inflater, container, false)

        binding.selectedYearOrMonth.onClick {
            if (type == 0) {
                showMonthSelectDialog()
            } else {
                showYearSelectDialog()
            }
        }
        // These arrows move the selected bar within the loaded data; they do not change the year
        // or month being shown.
        binding.nextMonth.onClick {
            binding.barGraphView.selectNext()
        }
        binding.previousMonth.onClick {
            binding.barGraphView.selectPrevious()
        }

        binding.barGraphView.setOnSelectChangListener {
            // Rates are divided by 100 before the percent sign is appended.
            binding.totalCompletedRate.text = "${it.overallCompleteRate / 100}%"
            if (it.placeholder) {
                // 占位数据都置 -
                binding.completeClockTaskCount.text = "-"
                binding.incompleteClockTaskCount.text = "-"
                binding.unexeClockTaskCount.text = "-"
                binding.taskClockCompleteRate.text = "-"
                binding.totalClockTimes.text = "-"

                binding.completeTimerTaskCount.text = "-"
                binding.incompleteTimerTaskCount.text = "-"
                binding.unexeTimerTaskCount.text = "-"
                binding.taskTimerCompleteRate.text = "-"
                binding.totalTimerTime.text = "-"
            } else {
                binding.completeClockTaskCount.text = it.completeClockTaskCount.toString()
                binding.incompleteClockTaskCount.text = it.incompleteClockTaskCount.toString()
                binding.unexeClockTaskCount.text = it.unexeClockTaskCount.toString()
                binding.taskClockCompleteRate.text = "${it.taskClockCompleteRate / 100}%"
                binding.totalClockTimes.text = "${it.totalClockTimes}次"

                binding.completeTimerTaskCount.text = it.completeTimerTaskCount.toString()
                binding.incompleteTimerTaskCount.text = it.incompleteTimerTaskCount.toString()
                binding.unexeTimerTaskCount.text = it.unexeTimerTaskCount.toString()
                binding.taskTimerCompleteRate.text = "${it.taskTimerCompleteRate / 100}%"
                // The timer total is divided by 60 and shown with two decimals, so 90 becomes
                // 1.50h.
                binding.totalTimerTime.text = "${"%.02f".format(it.totalTimerTime / 60f)}h"
            }
        }
        when (type) {
            0 -> initDaysObserver()
            1 -> initWeeksObserver()
            else -> initMonthsObserver() // 展示一年之内的每个月的数据
        }
        return binding.root
    }

    private fun initDaysObserver() {
        statsViewModel.statsDaysDataRefresh.observe(viewLifecycleOwner) {
            // Each push from the view model resets the period to today, which discards a year or
            // month picked in a dialog.
            selectCalendar.time = Calendar.getInstance().time
            refreshDayData(it)
        }
    }

    private fun initWeeksObserver() {
        statsViewModel.statsWeeksDataRefresh.observe(viewLifecycleOwner) {
            selectCalendar.time = Calendar.getInstance().time
            refreshWeekData(it)
        }
    }

    private fun initMonthsObserver() {
        statsViewModel.statsMonthsDataRefresh.observe(viewLifecycleOwner) {
            selectCalendar.time = Calendar.getInstance().time
            // The months view shares refreshWeekData; that method branches on type to read months
            // instead of weeks.
            refreshWeekData(it)
        }
    }

    /**
     * Builds one entry per week (type 1) or per month (any other type) for the year in
     * selectCalendar.
     */
    private fun refreshWeekData(statsData: List<StatInfoGroup>) {
        binding.selectedYearOrMonth.text = "${getYear(selectCalendar)}年"
        // 数据处理
        val statsDataMap = mutableMapOf<Int, StatInfo>()
        statsData.forEach {
            val key = if (type == 1) {
                // The slot number is the part after the separator: the second field of yearWeek
                // split on "~", or of yearMonth split on "-", so a yearMonth of 2023-07 maps to 7.
                // Only the first StatInfo of each group is used, and a later group with the same
                // number overwrites an earlier one.
                it.yearWeek?.split("~")?.run {
                    this[1].toInt()
                }
            } else {
                it.yearMonth?.split("-")?.run {
                    this[1].toInt()
                }
            }
            if (key != null) {
                it.list.firstOrNull()?.apply {
                    statsDataMap[key] = this
                }
            }
        }
        val curWeek = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR)
        val curMonth = getMonth(Calendar.getInstance())
        var isCurDate = getYear(Calendar.getInstance()) == getYear(selectCalendar)
        val data: MutableList<StatInfo> = mutableListOf()
        var selectedIndex = 0
        (1..if (type == 1) selectCalendar.getActualMaximum(Calendar.WEEK_OF_YEAR) else selectCalendar.getActualMaximum(
            Calendar.MONTH
        ) + 1).forEach {
            // Slots with no data get a fresh default StatInfo. Mapped entries are the objects from
            // statsData itself, so their key fields are overwritten in place.
            val statsInfo = statsDataMap[it] ?: getDefaultStatsInfo()
            // Numbers are zero-padded to two characters, so 7 becomes 07.
            statsInfo.key = if (it < 10) "0${it}" else "${it}"
            statsInfo.selectedKey = if (type == 1) {
                "第${statsInfo.key}周"
            } else {
                "${statsInfo.key}月"
            }
            // Only in the current year is the slot one below the current week or month number
            // preselected and relabelled. Clearing isCurDate stops any later match. In other years
            // the selection stays at index 0.
            if (isCurDate && if (type == 1) (it == curWeek - 1) else (it == curMonth - 1)) {
                selectedIndex = (it - 1)
                statsInfo.selectedKey = if (type == 1) {
                    "上周"
                } else {
                    "上月"
                }
                isCurDate = false
            }
            data.add(statsInfo)
        }
        binding.barGraphView.updateData(data, selectedIndex)
    }

    /**
     * Builds one entry per day of the month in selectCalendar, using the group whose yearMonth
     * matches that month's formatted string.
     */
    private fun refreshDayData(statsData: List<StatInfoGroup>) {
        binding.selectedYearOrMonth.text =
            "${getYear(selectCalendar)}年${getMonth(selectCalendar)}月"
        var selectedIndex = 0
        var isCurDate: Boolean = getYear(Calendar.getInstance()) == getYear(selectCalendar) &&
                getMonth(Calendar.getInstance()) == getMonth(selectCalendar)
        val statsInfoGroup =
            statsData.firstOrNull { it.yearMonth == selectCalendar.time.formatYearMonthStr() }

        val data: MutableList<StatInfo> = mutableListOf()
        val maxDay = selectCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // 数据处理
        val statsDataMap = mutableMapOf<Int, StatInfo>()
        statsInfoGroup?.list?.forEach {
            // The last two characters of the date string give the day, so a date ending in 05 maps
            // to day 5.
            val key = it.date.substring(it.date.length - 2, it.date.length)
            statsDataMap[key.toInt()] = it
        }
        (1..maxDay).forEach {
            val currentDay = getDayOfMonth(Calendar.getInstance())
            val statsInfo = statsDataMap[it] ?: getDefaultStatsInfo()
            statsInfo.key = if (it < 10) "0${it}" else "${it}"
            statsInfo.selectedKey = "${statsInfo.key}日"
            // In the current month, the day before today is preselected and labelled as yesterday.
            // On the 1st, currentDay - 1 is 0, so no day matches and index 0 stays selected.
            if (isCurDate && it == currentDay - 1) {
                selectedIndex = it - 1
                statsInfo.selectedKey = "昨天"
                isCurDate = false
            }
            data.add(statsInfo)
        }
        binding.barGraphView.updateData(data, selectedIndex)
    }

    private fun showMonthSelectDialog() {
        val currentYear = getYear(selectCalendar)
        val currentMonth = getMonth(selectCalendar)
        val currentDate = Calendar.getInstance()
        val maxYear = getYear(currentDate)
        val yearList = mutableListOf<Int>()
        val secondData = mutableListOf<String>()
        val thirdData = mutableListOf<List<String>>()

        // 最多支持选取五年的数据
        for (year in (maxYear - 4)..maxYear) {
            yearList.add(year)
            secondData.add("${year}年")
            val maxMonth = if (year == maxYear) getMonth(currentDate) else 12
            val thirdList = mutableListOf<String>()
            for (month in (1..maxMonth)) {
                if (month < 10) {
                    thirdList.add("0${month}月")
                } else {
                    thirdList.add("${month}月")
                }
            }
            thirdData.add(thirdList)
        }

        OptionsSelectorDialog2(requireContext(),
            getString(R.string.task_date_select),
            secondData,
            thirdData,
            null,
            yearList.indexOf(currentYear),
            currentMonth - 1,
            0) { index1, index2, _ ->
            val selectYear = yearList[index1]
            // Day 1 first, so the 29th to 31st cannot roll a shorter month over into the next.
            selectCalendar.set(Calendar.DAY_OF_MONTH, 1)
            selectCalendar.set(Calendar.YEAR, selectYear)
            selectCalendar.set(Calendar.MONTH, index2)
            // currentYear is the year shown before this pick, not today's year, so the cached
            // statsDayData is reused only when the year is unchanged.
            if (selectYear == currentYear) {
                refreshDayData(statsViewModel.statsDayData)
            } else {
                statsViewModel.statInfoWithinYear(selectYear.toString())
                    .observe(viewLifecycleOwner) { result ->
                        if (result is Resource.Success) {
                            // Replaces the view model's cached day groups, so a later same-year
                            // pick reads the newly fetched year.
                            statsViewModel.statsDayData.clear()
                            statsViewModel.statsDayData.addAll(result.data.days)
                            refreshDayData(statsViewModel.statsDayData)
                        } else {
                            // Any result that is not Success is cast to Failure. On failure the
                            // month is redrawn from an empty list, so every day shows default
                            // values.
                            ToastUtil.showShort((result as Resource.Failure).message)
                            refreshDayData(mutableListOf())
                        }
                    }
            }
        }.show()
    }

    /**
     * Offers the same five-year range and refetches that year's data on every pick, then refreshes
     * weeks or months depending on type.
     */
    private fun showYearSelectDialog() {
        val currentYear = getYear(selectCalendar)
        val maxYear = getYear(Calendar.getInstance())
        val yearList = mutableListOf<Int>()
        for (year in (maxYear - 4)..maxYear) {
            yearList.add(year)
        }
        val firstData = yearList.map { "${it}年" }

        OptionsSelectorDialog(requireContext(),
            getString(R.string.task_date_select),
            firstData.toMutableList(),
            null,
            null,
            yearList.indexOf(currentYear),
            0,
            0) { index1, _, _ ->
            val selectYear = yearList[index1]
            // Only the year is changed here; refreshWeekData reads just the year from
            // selectCalendar.
            selectCalendar.set(Calendar.YEAR, selectYear)
            statsViewModel.statInfoWithinYear(selectYear.toString())
                .observe(viewLifecycleOwner) { result ->
                    if (result is Resource.Success) {
                        if (type == 1) {
                            refreshWeekData(result.data.weeks)
                        } else {
                            refreshWeekData(result.data.months)
                        }
                    } else {
                        ToastUtil.showShort((result as Resource.Failure).message)
                        // An empty list still yields a full set of default slots, so the chart
                        // keeps its width after a failed request.
                        refreshWeekData(mutableListOf())
                    }
                }
        }.show()
    }

    /**
     * Each call returns a new instance, because refreshWeekData and refreshDayData write key and
     * selectedKey into it and slots must not share one object.
     */
    private fun getDefaultStatsInfo(): StatInfo {
        return StatInfo(true, "", "", 0, 0, "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
    }

}
