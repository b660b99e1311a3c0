/*
 * Converts a Gregorian date into a Chinese lunar month-and-day label, without the year, using the
 * calendar view library's lunar tables.
 */
package com.zenbevex.biz.calendar

import android.content.Context
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.LunarCalendar
import com.haibin.calendarview.LunarUtil

object LunarCalendarUtils {

    /**
     * 根据日期获取农历日期
     */
    fun getLunar(context: Context, osCalendar: java.util.Calendar): String {
        LunarCalendar.init(context)
        val schemeCalendar = Calendar()
        schemeCalendar.year = osCalendar.get(java.util.Calendar.YEAR)
        // java.util.Calendar months start at 0 while the converter takes 1 to 12, so March (2) is
        // passed as 3.
        schemeCalendar.month = osCalendar.get(java.util.Calendar.MONTH) + 1
        schemeCalendar.day = osCalendar.get(java.util.Calendar.DAY_OF_MONTH)
        val lunarArray = LunarUtil.solarToLunar(
            schemeCalendar.year,
            schemeCalendar.month,
            schemeCalendar.day
        )

        // Index 3 flags a leap month, so the month name can mark it.
        val leapMonth = lunarArray[3]

        return "${LunarCalendar.numToChineseMonth(lunarArray[1], leapMonth)}${
            LunarCalendar.numToChineseDay(
                lunarArray[2]
            )
        }"
    }
}
