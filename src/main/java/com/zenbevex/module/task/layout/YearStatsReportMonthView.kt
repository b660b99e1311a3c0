/*
 * Draws one month as a row: a right-aligned month label followed by one small rounded square per
 * day of that month, filled when any Record falls on that day. The month is set from the ysm_month
 * attribute, which is read from the YearStatsMonthView styleable and uses the current year, or by
 * fillData, which also swaps in the records and requests a redraw. onDraw groups records by
 * recordDate and matches each day through formatDayStr, so recordDate must be in that format.
 * Colouring depends only on whether a day has a record, not on the record's contents.
 */
package com.zenbevex.module.task.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.briroza.framework.ext.getDp
import com.briroza.framework.ext.getSp
import com.zenbevex.biz.calendar.getMonth
import com.zenbevex.biz.calendar.getYear
import com.zenbevex.module.task.R
import com.zenbevex.module.task.data.entity.Record
import com.zenbevex.module.task.ext.formatDayStr
import com.zenbevex.module.task.ext.parseByDay
import java.util.Calendar

class YearStatsReportMonthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val textPaint by lazy {
        Paint().apply {
            textSize = 10f.getSp()
            color = context.getColor(com.zenbevex.biz.R.color.color_85FFFFFF)
            textAlign = Paint.Align.RIGHT
        }
    }

    private val blockPaint by lazy {
        Paint().apply {
            color = context.getColor(com.zenbevex.biz.R.color.color_10FFFFFF)
        }
    }

    private var theme: Int = 1
    fun setTheme(theme: Int) {
        this.theme = theme
    }


    /**
     * While drawing, onDraw moves this calendar through every day of the month, so afterwards it
     * sits on the last day with the year and month unchanged.
     */
    private var monthCalendar = Calendar.getInstance()

    private val maxMonth = "12月"

    private var dataList: List<Record> = mutableListOf()

    init {
        // Only attributes set in XML are iterated. The 1-based ysm_month value becomes the 0-based
        // Calendar month, for example 12 becomes 11.
        val a = context.obtainStyledAttributes(attrs, R.styleable.YearStatsMonthView)
        for (i in 0 until a.indexCount) {
            val attr = a.getIndex(i)
            when (attr) {
                R.styleable.YearStatsMonthView_ysm_month -> {
                    val month = a.getInteger(attr, 0)
                    val calendar = Calendar.getInstance()
                    calendar.set(
                        calendar.getYear(),
                        month - 1,
                        1,
                        0,
                        0,
                        0
                    )
                    monthCalendar = calendar
                }
            }
        }
        a.recycle()
    }


    /**
     * month is 1-based. Passing null clears the records, so every square is drawn in the idle
     * colour.
     */
    fun fillData(year: Int, month: Int, dataList: List<Record>?) {
        val calendar = Calendar.getInstance()
        calendar.set(
            year,
            month - 1,
            1,
            0,
            0,
            0
        )
        monthCalendar = calendar
        this.dataList = dataList ?: mutableListOf()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)


        val leftPadding = paddingStart
        val topPadding = paddingTop
        val selfWidth = measuredWidth
        val selfHeight = measuredHeight
        // Label column is sized for the widest month label so all rows line up
        val monthTextWidth = textPaint.measureText(maxMonth)
        val monthText = "${monthCalendar.getMonth()}月"
        // Subtracting half of fontMetrics.top and half of fontMetrics.bottom centres the label
        // vertically on the row's midpoint.
        canvas.drawText(
            monthText,
            leftPadding + monthTextWidth,
            selfHeight / 2 + topPadding - textPaint.fontMetrics.top / 2f - textPaint.fontMetrics.bottom / 2f,
            textPaint
        )

        // One block per day, sized so 31 blocks with 2dp gaps fit, capped at 7dp
        val start = leftPadding + monthTextWidth.toInt() + 14.getDp()
        // Reserves 30 gaps of 2dp between 31 squares. For example, with 400px width, 70px start,
        // 10px end padding and density 3: 400 - 70 - 10 - 180 = 140, and 140 / 31 = 4px per
        // square, below the 21px cap.
        val end = selfWidth - start - paddingEnd - (2.getDp() * 30)
        var calWidthFinal = end / 31
        if (calWidthFinal > 7.getDp()) {
            calWidthFinal = 7.getDp()
        }

        val groups = dataList.groupBy { it.recordDate }

        var currentDayDrawStart = start
        for (i in 1..monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            monthCalendar.set(Calendar.DAY_OF_MONTH, i)

            val currentData = groups[monthCalendar.time.formatDayStr()]
            // A day with one or more records gets the fixed filled colour. A day with none keeps
            // the idle colour.
            if (currentData.isNullOrEmpty()) {
                blockPaint.color = context.getColor(com.zenbevex.biz.R.color.color_10FFFFFF)
            } else {
                blockPaint.color = Color.parseColor("#FF7828")
            }

            // Each square is vertically centred in the padded height and uses a 1dp corner radius
            // on both axes.
            canvas.drawRoundRect(
                currentDayDrawStart.toFloat(),
                (topPadding + (selfHeight - calWidthFinal) / 2).toFloat(),
                (currentDayDrawStart + calWidthFinal).toFloat(),
                (topPadding + (selfHeight - calWidthFinal) / 2 + calWidthFinal).toFloat(),
                1f.getDp(),
                1f.getDp(),
                blockPaint
            )

            // The x position advances by one square plus a 2dp gap, so shorter months leave unused
            // space at the right.
            currentDayDrawStart += calWidthFinal + 2.getDp()
        }

        val firstData = dataList.firstOrNull()
        if (firstData != null) {
            val subMonthCalendar = Calendar.getInstance()
            subMonthCalendar.timeInMillis = firstData.recordDate.parseByDay()
        }
    }

}
