/*
 * Shows a month calendar for one task, marking each day that has a log record and opening a log
 * dialog when a marked day is tapped. The task id and type come from the arguments built by
 * getInstance, and the type picks between the primary and secondary theme colors. Log data can
 * arrive through setYearMonthDays before or after the view exists. It is kept in a field and
 * applied again from initView once the binding is inflated. Days whose cycleCompletedFlag is not 1
 * are drawn in color_FC5F5F instead of the theme color.
 */
package com.zenbevex.module.task.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.briroza.framework.ext.getColor
import com.briroza.framework.ext.getDp
import com.zenbevex.biz.R
import com.zenbevex.module.task.data.TaskType
import com.zenbevex.module.task.data.entity.YearMonthLog
import com.zenbevex.module.task.databinding.TaskFragmentDetailStatsMonthBinding
import com.zenbevex.module.task.layout.CustomMonthView3

class TaskDetailStatsMonthFragment : Fragment() {
    companion object {
        /**
         * The defaults of -1 and 1 match the fallbacks onCreate uses when no arguments bundle is
         * present.
         */
        fun getInstance(taskId: Int = -1, taskType: Int = 1): TaskDetailStatsMonthFragment {
            return TaskDetailStatsMonthFragment().apply {
                arguments = Bundle().apply {
                    putInt("taskId", taskId)
                    putInt("taskType", taskType)
                }
            }
        }
    }

    private lateinit var binding: TaskFragmentDetailStatsMonthBinding

    private var taskId: Int = 0
    private var taskType: Int = 0
    private var yearMonthDays: Map<String, List<YearMonthLog>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The elvis fallback only applies when arguments is null; a bundle that lacks the key
        // yields getInt's own default of 0.
        taskId = arguments?.getInt("taskId") ?: -1
        taskType = arguments?.getInt("taskType") ?: 1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be assigned before initView runs, because setYearMonthDays returns
        // early while it is uninitialized.
        binding = TaskFragmentDetailStatsMonthBinding.inflate(inflater, container, false)
        initView()
        initObserver()
        initData()
        return binding.root
    }

    private fun initView() {
        if (TaskType.isClockIn(taskType)) {
            binding.doneFlag.delegate.backgroundColor =
                requireContext().getColor(R.color.color_primary)
        } else {
            binding.doneFlag.delegate.backgroundColor =
                requireContext().getColor(R.color.color_primary2)
        }
        // Applies any data that setYearMonthDays stored before the view was created.
        setYearMonthDays(yearMonthDays)
    }

    /**
     * Each call replaces the whole scheme map and re-installs the month view, item height and
     * select listener on the calendar.
     */
    fun setYearMonthDays(yearMonthDays: Map<String, List<YearMonthLog>>?) {
        this.yearMonthDays = yearMonthDays
        // Before onCreateView the data is only stored; initView applies it later.
        if (!this::binding.isInitialized) return
        binding.calendarDelegateView.setTheme(taskType)
        binding.calendarDelegateView.calendarView()
            .apply {
                setMonthView(CustomMonthView3::class.java)
                // Entries are keyed by Calendar.toString(), so two logs that produce the same key
                // collapse into one, and the later log's color wins.
                val map: MutableMap<String, Calendar> = LinkedHashMap()
                yearMonthDays?.let {
                    it.entries.forEach { entry ->
                        entry.value.forEach {
                            // recordDate is "year-month-day"
                            val ymd = it.recordDate.split("-")
                            // recordDate must split into at least three numeric parts; otherwise
                            // the indexing or toInt throws.
                            val schemeCalendar = getSchemeCalendar(
                                ymd[0].toInt(),
                                ymd[1].toInt(),
                                ymd[2].toInt(),
                                if (it.cycleCompletedFlag != 1) {
                                    getColor(R.color.color_FC5F5F)
                                } else {
                                    if (TaskType.isClockIn(taskType)) {
                                        getColor(R.color.color_primary)
                                    } else {
                                        getColor(R.color.color_primary2)
                                    }
                                },
                                "标"
                            )
                            map[schemeCalendar.toString()] = schemeCalendar
                        }
                    }
                }
                setSchemeDate(map)

                // Fixes each day cell at 36dp, converted to pixels.
                setCalendarItemHeight(36.getDp())

                setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                    override fun onCalendarOutOfRange(calendar: Calendar?) {
                    }

                    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                        // Selections that were not made by a click, and null calendars, are
                        // ignored.
                        if (isClick && calendar != null) {
                            if (calendar.hasScheme()) {
                                // The date string is not zero-padded, so month 3 and day 5 end in
                                // "-3-5" rather than "-03-05".
                                TaskExeLogDialog(
                                    requireContext(),
                                    taskId,
                                    taskType,
                                    "${calendar.year}-${calendar.month}-${calendar.day}",
                                    viewLifecycleOwner.lifecycleScope
                                ).show()
                            }
                        }
                    }

                })
            }

    }

    /**
     * Builds a bare Calendar that carries only the date and the scheme color and text, which
     * setSchemeDate uses as the day's marker.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int, text: String): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color
        calendar.scheme = text
        return calendar
    }

    private fun initData() {

    }

    private fun initObserver() {

    }
}
