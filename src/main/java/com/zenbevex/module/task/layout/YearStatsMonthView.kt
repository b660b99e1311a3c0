/*
 * Draws one month as a single row: a right-aligned month label, then a strip of small rounded
 * squares with one square per day of that month, each coloured from that day's YearMonthLog. The
 * month comes from the ysm_month attribute at inflation, using the current year, or from fillData,
 * which also replaces the data and requests a redraw. onDraw groups the logs by recordDate and
 * looks up each day by formatting the calendar date with formatDayStr, so recordDate strings must
 * use that same format. setTheme only stores the value and does not redraw, so call it before
 * fillData or before the next draw.
 */
package com.zenbevex.module.task.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.briroza.framework.ext.getDp
import com.briroza.framework.ext.getSp
import com.zenbevex.biz.calendar.getMonth
import com.zenbevex.biz.calendar.getYear
import com.zenbevex.module.task.R
import com.zenbevex.module.task.data.entity.YearMonthLog
import com.zenbevex.module.task.ext.formatDayStr
import com.zenbevex.module.task.ext.parseByDay
import java.util.Calendar

class YearStatsMonthView @JvmOverloads constructor(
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

    /**
     * A value of 1 picks the color_primary / color_FC5F5F pair in onDraw, and any other value
     * picks the color_primary2 / color_2563F7EB pair.
     */
    private var theme: Int = 1
    fun setTheme(theme: Int) {
        this.theme = theme
    }


    /**
     * onDraw changes this calendar's day of month while it loops, so after a draw it points at the
     * month's last day. Its year and month stay the same.
     */
    private var monthCalendar = Calendar.getInstance()

    private val maxMonth = "12月"

    private var dataList: List<YearMonthLog> = mutableListOf()

    init {
        // Only attributes actually set in XML appear in indexCount. ysm_month is 1-based, so 3
        // becomes Calendar index 2.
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
     * month is 1-based, like ysm_month. A null list becomes empty, so every day is drawn in the
     * idle colour.
     */
    fun fillData(year: Int, month: Int, dataList: List<YearMonthLog>?) {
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
        // The baseline is the vertical middle minus the average of the font's top and bottom
        // metrics, which centres the glyphs on the row. selfHeight / 2 is integer division.
        canvas.drawText(
            monthText,
            leftPadding + monthTextWidth,
            selfHeight / 2 + topPadding - textPaint.fontMetrics.top / 2f - textPaint.fontMetrics.bottom / 2f,
            textPaint
        )

        // One block per day, sized so 31 blocks with 2dp gaps fit, capped at 7dp
        val start = leftPadding + monthTextWidth.toInt() + 14.getDp()
        // The space left for squares is the width minus the label offset, the right padding and 30
        // gaps of 2dp. For example, at density 2 with width 300px, start 60px and no end padding,
        // 300 - 60 - 0 - 120 = 120, and 120 / 31 = 3px per square (integer division), well under
        // the 14px cap.
        val end = selfWidth - start - paddingEnd - (2.getDp() * 30)
        var calWidthFinal = end / 31
        if (calWidthFinal > 7.getDp()) {
            calWidthFinal = 7.getDp()
        }

        // If several logs share a date, only the first one in list order decides that day's
        // colour.
        val groups = dataList.groupBy { it.recordDate }

        var currentDayDrawStart = start
        for (i in 1..monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            monthCalendar.set(Calendar.DAY_OF_MONTH, i)

            val currentData = groups[monthCalendar.time.formatDayStr()]
            if (currentData.isNullOrEmpty()) {
                blockPaint.color = context.getColor(com.zenbevex.biz.R.color.color_10FFFFFF)
            } else {
                // A completed flag of 1 takes priority over the rate. A positive currentCmpleRate
                // only counts when the flag is not 1. Anything else falls back to the idle colour.
                if (currentData.first().cycleCompletedFlag == 1) {
                    if (theme == 1) {
                        blockPaint.color = context.getColor(com.zenbevex.biz.R.color.color_primary)
                    } else {
                        blockPaint.color = context.getColor(com.zenbevex.biz.R.color.color_primary2)
                    }
                } else if (currentData.first().currentCmpleRate > 0) {
                    if (theme == 1) {
                        blockPaint.color = context.getColor(com.zenbevex.biz.R.color.color_FC5F5F)
                    } else {
                        blockPaint.color = context.getColor(com.zenbevex.biz.R.color.color_2563F7EB)
                    }
                } else {
                    blockPaint.color = context.getColor(com.zenbevex.biz.R.color.color_10FFFFFF)
                }
            }

            // Each square is centred vertically inside the padded height and has a 1dp corner
            // radius.
            canvas.drawRoundRect(
                currentDayDrawStart.toFloat(),
                (topPadding + (selfHeight - calWidthFinal) / 2).toFloat(),
                (currentDayDrawStart + calWidthFinal).toFloat(),
                (topPadding + (selfHeight - calWidthFinal) / 2 + calWidthFinal).toFloat(),
                1f.getDp(),
                1f.getDp(),
                blockPaint
            )

            // Each day steps right by one square plus a 2dp gap, so months with fewer than 31 days
            // end short of the reserved width.
            currentDayDrawStart += calWidthFinal + 2.getDp()
        }

        val firstData = dataList.firstOrNull()
        if (firstData != null) {
            val subMonthCalendar = Calendar.getInstance()
            subMonthCalendar.timeInMillis = firstData.recordDate.parseByDay()
        }
    }

}
