/*
 * Shows a month calendar that marks every day with at least one record in the given history list,
 * and opens HistoryTaskActivity for a marked day the user taps. setYearMonthDays can be called at
 * any time. It always stores the list, but it configures the calendar only while a view binding
 * exists. initView replays the stored list when the view is created, so data supplied earlier
 * still appears, and onDestroyView clears the binding so later calls only store.
 */
package com.zenbevex.module.task.stats

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.briroza.framework.ext.getDp
import com.zenbevex.module.task.data.entity.TaskPlanLogHistory
import com.zenbevex.module.task.databinding.TaskFragmentReportStatsMonthBinding
import com.zenbevex.module.task.layout.CustomMonthView3
import com.zenbevex.module.task.task.HistoryTaskActivity

class ReportStatsMonthFragment : Fragment() {

    /**
     * Null while there is no view; setYearMonthDays may be called then and only stores the list.
     */
    private var binding: TaskFragmentReportStatsMonthBinding? = null
    private var yearMonthDays: List<TaskPlanLogHistory>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TaskFragmentReportStatsMonthBinding.inflate(inflater, container, false)
        initView()
        initObserver()
        initData()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps setYearMonthDays from touching a destroyed view.
        binding = null
    }

    private fun initView() {
        // Applies whatever list was stored before the view existed. A null list leaves the
        // calendar with no marks.
        setYearMonthDays(yearMonthDays)

    }

    private fun initObserver() {
    }

    private fun initData() {
    }

    fun setYearMonthDays(yearMonthDays: List<TaskPlanLogHistory>?) {
        this.yearMonthDays = yearMonthDays
        binding?.also {
            // The theme, month view class and listener are set again on each call, so repeated
            // calls replace the listener rather than adding another.
            it.calendarDelegateView.setTheme(1)
            it.calendarDelegateView.calendarView().setMonthView(CustomMonthView3::class.java)

            // 设置 CalendarDelegateView 的点标记
            val schemes: MutableMap<String, Calendar> = LinkedHashMap()
            // Each recordDate is split on "-" and must have at least three numeric parts. A
            // shorter or non-numeric date throws here.
            yearMonthDays?.forEach { taskPlanLog ->
                taskPlanLog.list.forEach { recordBean ->
                    val dateStr = recordBean.recordDate.split("-")
                    val scheme = getSchemeCalendar(
                        dateStr[0].toInt(),
                        dateStr[1].toInt(),
                        dateStr[2].toInt(),
                        Color.parseColor("#FF7828"),
                        "标"
                    )
                    // Entries are keyed by the scheme's string form, so records whose scheme
                    // strings match overwrite each other and keep their first insertion position.
                    schemes[scheme.toString()] = scheme

                }
            }
            it.calendarDelegateView.calendarView().setSchemeDate(schemes)
            it.calendarDelegateView.calendarView().setCalendarItemHeight(getDp(36))
            it.calendarDelegateView.calendarView().setOnCalendarSelectListener(object :
                CalendarView.OnCalendarSelectListener {
                override fun onCalendarOutOfRange(calendar: Calendar?) {

                }

                override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                    // Only taps on marked days navigate. Programmatic selections and unmarked days
                    // are ignored.
                    if (isClick && calendar != null && calendar.hasScheme()) {
                        // The parts are not zero-padded, so month 3 and day 5 end in "-3-5".
                        val formatTime = "${calendar.year}-${calendar.month}-${calendar.day}"
                        HistoryTaskActivity.start(requireContext(), formatTime)
                    }
                }
            })
        }
    }

    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        color: Int,
        text: String
    ): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        // Every mark gets the same colour and text, passed in from setYearMonthDays.
        calendar.schemeColor = color //如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        return calendar
    }
}
