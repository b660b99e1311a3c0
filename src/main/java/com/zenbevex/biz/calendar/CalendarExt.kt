package com.zenbevex.biz.calendar

import java.util.Calendar

val Calendar.year: Int
    get() = get(Calendar.YEAR)

/**
 * Calendar.MONTH counts from 0, so +1 gives 1–12 (January reads 1).
 */
val Calendar.month: Int
    get() = get(Calendar.MONTH) + 1

val Calendar.dayOfMonth: Int
    get() = get(Calendar.DAY_OF_MONTH)

val Calendar.dayOfWeek: Int
    get() = get(Calendar.DAY_OF_WEEK)
