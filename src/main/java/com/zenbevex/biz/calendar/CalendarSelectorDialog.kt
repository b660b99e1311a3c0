/*
 * Shows a bottom-sheet date picker built on CalendarDelegateView, limited to dates from
 * minCalendar onward and optionally opened on a preselected day. onCreate inflates the layout,
 * sets the range and starting position, themes the calendar and the confirm button, and wires the
 * buttons. Confirming passes the chosen year, month and day to onSelectedListener, if one was
 * given, and then dismisses. Close and cancel dismiss without calling the listener. onStart sizes
 * the window.
 */
package com.zenbevex.biz.calendar

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.briroza.framework.ext.getDp
import com.briroza.framework.ext.getScreenWidth
import com.zenbevex.biz.R
import com.zenbevex.biz.databinding.BizDialogSelectorCalendarBinding
import com.zenbevex.biz.widget.BottomSheetDialog
import java.util.Calendar

class CalendarSelectorDialog(
    private val context: Context,
    private val title: String,
    private val theme: Int,
    private val minCalendar: Calendar,
    private val selectedCalendar: Calendar?,
    private val onSelectedListener: ((year: Int, month: Int, dayOfMonth: Int) -> Unit)? = null
) : BottomSheetDialog(context) {

    companion object {
        fun create(
            context: Context,
            title: String,
            theme: Int,
            minCalendar: Calendar,
            selectedCalendar: Calendar?,
            onSelectedListener: ((year: Int, month: Int, dayOfMonth: Int) -> Unit)?
        ): CalendarSelectorDialog {
            return CalendarSelectorDialog(context, title, theme, minCalendar, selectedCalendar, onSelectedListener)
        }
    }

    private lateinit var binding: BizDialogSelectorCalendarBinding

    private var isStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BizDialogSelectorCalendarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleTv.text = title

        binding.closeBtn.setOnClickListener {
            dismiss()
        }

        binding.cancelBtn.setOnClickListener {
            dismiss()
        }

        binding.sureBtn.setOnClickListener {
            val selectedCalendar = binding.calendarDelegateView.calendarView().selectedCalendar
            onSelectedListener?.invoke(selectedCalendar.year, selectedCalendar.month, selectedCalendar.day)
            dismiss()
        }

        val view = binding.calendarDelegateView.calendarView()
        // The lower bound takes minCalendar's month from the 1-based extension. The upper bound is
        // 50 years past today on the same month and day, so a current date in year Y allows
        // picking up to that day in year Y + 50.
        view.setRange(minCalendar.year, minCalendar.month, minCalendar.dayOfMonth, view.curYear + 50, view.curMonth, view.curDay)
        // Scrolling to today first means the view opens on today whenever selectedCalendar is
        // null. A non-null value then moves the view to that day.
        view.scrollToCurrent()
        selectedCalendar?.let {
            binding.calendarDelegateView.calendarView().scrollToCalendar(
                it.year,
                it.month,
                it.dayOfMonth,
                false,
                true
            )
        }
        binding.calendarDelegateView.setTheme(theme)

        // Follows the same rule as setTheme: 1 gets the theme1 button background, any other value
        // gets theme2.
        if (theme == 1) {
            binding.sureBtn.setBackgroundResource(R.drawable.biz_bg_common_theme1_btn)
        } else {
            binding.sureBtn.setBackgroundResource(R.drawable.biz_bg_common_theme2_btn)
        }
    }

    override fun onStart() {
        super.onStart()
        // The window size is applied only on the first start
        if (!isStarted) {
            isStarted = true
            // The width is the screen width less 16.getDp(), and the height wraps the content.
            window?.setLayout((context.getScreenWidth() - 16.getDp()), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
