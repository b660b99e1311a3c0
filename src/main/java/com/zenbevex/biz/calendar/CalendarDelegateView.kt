/*
 * Wraps a calendar month view with a month title and previous/next buttons, and keeps the title
 * matching whatever month the calendar shows. init inflates the layout, sets the first title from
 * the calendar's current year and month, and registers a month-change listener so later scrolls
 * update it. Callers reach the inner CalendarView through calendarView(), set colors with
 * setTheme, and can attach one handler to the month title.
 */
package com.zenbevex.biz.calendar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.haibin.calendarview.CalendarView
import com.briroza.framework.ext.onClick
import com.briroza.framework.ext.visible
import com.zenbevex.biz.R
import com.zenbevex.biz.databinding.BizLayoutCalendarDelegateBinding

class CalendarDelegateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        init(context)
    }

    /**
     * Declaring this after the init block is safe, because a lateinit property has no initializer
     * that could overwrite the value init() assigns.
     */
    private lateinit var binding: BizLayoutCalendarDelegateBinding

    private fun init(context: Context) {
        binding =
            BizLayoutCalendarDelegateBinding.inflate(LayoutInflater.from(context), this, true)

        updateCurMonth(binding.calendarView.curYear, binding.calendarView.curMonth)
        binding.calendarView.setOnMonthChangeListener { year, month ->
            updateCurMonth(year, month)
        }

        binding.nextMonth.setOnClickListener {
            binding.calendarView.scrollToNext(true)
        }

        binding.previousMonth.setOnClickListener {
            binding.calendarView.scrollToPre(true)
        }
    }

    fun calendarView(): CalendarView = binding.calendarView

    private fun updateCurMonth(year: Int, month: Int) {
        binding.curMonthTv.text = context.getString(R.string.biz_calendar_cur_month, year, month)
    }

    fun setTheme(theme: Int) {
        // Theme 1 selects color_theme1 and any other value falls back to color_theme2, while the
        // two parsed colors are the same in both branches.
        if (theme == 1) {
            binding.calendarView.setSelectedColor(
                context.getColor(R.color.color_theme1),
                Color.parseColor("#D8000000"),
                Color.parseColor("#A6000000")
            )
        } else {
            binding.calendarView.setSelectedColor(
                context.getColor(R.color.color_theme2),
                Color.parseColor("#D8000000"),
                Color.parseColor("#A6000000")
            )
        }
    }

    fun setMonthTitleClickListener(listener: View.OnClickListener) {
        binding.monthSelect.visible()
        // The month selector and the title text both forward their clicks to the same listener.
        binding.monthSelect.onClick {
            listener.onClick(it)
        }
        binding.curMonthTv.onClick {
            listener.onClick(it)
        }
    }
}
