/*
 * Adds year, month, day-of-month and day-of-week accessors to java.util.Calendar. month adds one
 * to the zero-based MONTH field, so January gives 1.
 */
package com.zenbevex.biz.calendar

import java.util.Calendar

val Calendar.year: Int
    get() = get(Calendar.YEAR)

val Calendar.month: Int
    get() = get(Calendar.MONTH) + 1

val Calendar.dayOfMonth: Int
    get() = get(Calendar.DAY_OF_MONTH)

val Calendar.dayOfWeek: Int
    get() = get(Calendar.DAY_OF_WEEK)

// Callers also use the getter forms, as receiver calls cal.getYear() and as plain getYear(cal).
@JvmName("yearOf")
fun Calendar.getYear() = year

@JvmName("monthOf")
fun Calendar.getMonth() = month

@JvmName("dayOfMonthOf")
fun Calendar.getDayOfMonth() = dayOfMonth

@JvmName("dayOfWeekOf")
fun Calendar.getDayOfWeek() = dayOfWeek

/**
 * This function, the extension getter and the property getter would all compile to a static
 * getYear(Calendar), so JvmName keeps them apart.
 */
@JvmName("yearOfCalendar")
fun getYear(calendar: Calendar) = calendar.year

@JvmName("monthOfCalendar")
fun getMonth(calendar: Calendar) = calendar.month

@JvmName("dayOfMonthOfCalendar")
fun getDayOfMonth(calendar: Calendar) = calendar.dayOfMonth

@JvmName("dayOfWeekOfCalendar")
fun getDayOfWeek(calendar: Calendar) = calendar.dayOfWeek
