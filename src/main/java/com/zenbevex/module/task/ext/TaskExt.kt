/*
 * Extension helpers that turn task records into display text from the app's string and color
 * resources, and convert between timestamps and fixed yyyy-MM-dd or yyyy-MM-dd HH:mm:ss text. Type
 * descriptions join a cycle word and a type word, and unknown codes become empty strings. isStart
 * sends both today and startDate through the day format, so the time of day is dropped before
 * comparing. Each formatter and parser builds its own SimpleDateFormat in the default locale on
 * every call.
 */
package com.zenbevex.module.task.ext

import androidx.annotation.StringRes
import com.zenbevex.biz.AppProvider
import com.zenbevex.biz.calendar.getDayOfMonth
import com.zenbevex.biz.calendar.getMonth
import com.zenbevex.biz.calendar.getYear
import com.zenbevex.module.task.R
import com.zenbevex.module.task.data.TaskCycle
import com.zenbevex.module.task.data.TaskType
import com.zenbevex.module.task.data.entity.StopTaskInfo
import com.zenbevex.module.task.data.entity.TaskDetail
import com.zenbevex.module.task.data.entity.TaskInfo
import com.zenbevex.module.task.task.NotifyTimeEntity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 拿到任务类型描述
 */
fun TaskInfo.getTypeDesc(): String {
    // Cycle text comes first, then type text: cycle 1 with type 2 gives the day-type string
    // followed by the attention string, and either part is empty for an unknown code.
    return getCycle(cycle) + getType(type)
}

fun TaskDetail.getTypeDesc(): String {
    return getCycle(cycle) + getType(type)
}

/**
 * Only codes 1 and 2 have text; any other code returns an empty string, so callers never get null.
 */
fun getType(taskType: Int): String {
    return when (taskType) {
        1 -> AppProvider.application()
                .getString(R.string.task_type_clockin)
        2 -> AppProvider.application()
                .getString(R.string.task_type_attention)
        else -> ""
    }
}

/**
 * 拿到周期描述
 */
fun getCycle(cycle: Int): String {
    return when (cycle) {
        1 -> AppProvider.application()
                .getString(R.string.task_cycle_day_type)
        2 -> AppProvider.application()
                .getString(R.string.task_cycle_week_type)
        3 -> AppProvider.application()
                .getString(R.string.task_cycle_month_type)
        else -> ""
    }
}

/**
 * 拿到周期单位
 */
fun TaskInfo.getCycleUnit(): String {
    // The same 1..3 mapping is repeated for TaskDetail and StopTaskInfo below, so a new cycle code
    // must be added in all three.
    return when (cycle) {
        1 -> AppProvider.application()
                .getString(R.string.task_cycle_day_unit)
        2 -> AppProvider.application()
                .getString(R.string.task_cycle_week_unit)
        3 -> AppProvider.application()
                .getString(R.string.task_cycle_month_unit)
        else -> ""
    }
}

fun TaskDetail.getCycleUnit(): String {
    return when (cycle) {
        1 -> AppProvider.application()
                .getString(R.string.task_cycle_day_unit)
        2 -> AppProvider.application()
                .getString(R.string.task_cycle_week_unit)
        3 -> AppProvider.application()
                .getString(R.string.task_cycle_month_unit)
        else -> ""
    }
}

fun StopTaskInfo.getCycleUnit(): String {
    return when (cycle) {
        1 -> AppProvider.application()
                .getString(R.string.task_cycle_day_unit)
        2 -> AppProvider.application()
                .getString(R.string.task_cycle_week_unit)
        3 -> AppProvider.application()
                .getString(R.string.task_cycle_month_unit)
        else -> ""
    }
}

fun TaskDetail.getAttentionAmount(@StringRes res: Int): String {
    return this.amount.getAttentionAmount(res)
}

fun Int.getAttentionAmount(@StringRes res: Int): String {
    // Splits a minute count into whole hours and the remainder: 135 gives hour 2 and min 15, both
    // passed as format arguments to res.
    val hour = this / 60
    val min = this % 60
    val text = AppProvider.application()
            .getString(res, hour, min)
    // 不足一小时时去掉小时部分
    return if (hour == 0) text.replace("0小时","") else text
}

/**
 * 任务是否开始
 */
fun TaskInfo.isStart(): Boolean {
    val now = Calendar.getInstance().time
    // Formatting now to day text and parsing it back truncates it to midnight, so a task whose
    // startDate is today already counts as started. A startDate that does not parse makes
    // parseByDay throw.
    return now.formatDayStr().parseByDay() >= startDate.parseByDay()
}

fun TaskInfo.getPrimaryColor(): Int {
    // Clock-in tasks use color_primary, and every other type uses color_primary2.
    return if (TaskType.isClockIn(type)) AppProvider.application().getColor(com.zenbevex.biz.R.color.color_primary) else AppProvider.application().getColor(com.zenbevex.biz.R.color.color_primary2)
}

fun TaskDetail.getPrimaryColor(): Int {
    return if (TaskType.isClockIn(type)) AppProvider.application().getColor(com.zenbevex.biz.R.color.color_primary) else AppProvider.application().getColor(com.zenbevex.biz.R.color.color_primary2)
}

/**
 * 时间-文本化
 */
fun NotifyTimeEntity.toTimeString(): String {
    // As an expression without else, this when must cover every TaskCycle value. With day 9 at
    // 18:00, WEEKLY gives the weekday text plus " 18:00", and MONTHLY gives "09", the day unit,
    // then " 18:00".
    return when (this.taskCycle) {
        TaskCycle.DAILY -> String.format("%02d:%02d", hour, minute)
        //周一 18:00
        TaskCycle.WEEKLY -> day.getWeekDayStr() + " " + String.format("%02d:%02d", hour, minute)
        //09日 18:00
        TaskCycle.MONTHLY -> String.format("%02d", day) +
                AppProvider.application()
                        .getString(R.string.task_cycle_day_unit) + " " +
                String.format("%02d:%02d", hour, minute)
    }
}

/**
 * 拿到星期文本(从1开始)
 */
fun Int.getWeekDayStr(): String {
    val res = AppProvider.application().resources
    // The value is read as 1-based: 1 selects index 0 and 7 selects index 6 of the weekday array.
    return res.getStringArray(R.array.task_week_day_str_array)[this % 8 - 1]
}

fun Date.formatDayStr(): String {
    // A fresh formatter per call means no formatter state is shared between callers.
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return sdf.format(this)
}

fun Date.formatYearMonthStr(): String {
    val sdf = SimpleDateFormat("yyyy-MM", Locale.getDefault())
    return sdf.format(this)
}

fun Date.formatTimeStr(): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    return sdf.format(this)
}

/**
 * The receiver is read as epoch milliseconds, since Format.format accepts a Number.
 */
fun Long.formatTimeStr(): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    return sdf.format(this)
}

fun Long.formatDateStr(pattern:String): String {
    val sdf = SimpleDateFormat(pattern, Locale.getDefault())
    return sdf.format(this)
}


/**
 * 转换成标准的日期格式
 */
fun String.parseByDay(): Long {
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    // parse reads from the start of the text and throws ParseException if no date matches there;
    // text after a matched date is ignored.
    return sdf.parse(this).time
}

/**
 * 转换成标准的时间格式
 */
@Throws(ParseException::class)
fun String.parseByTime(): Long {
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    return sdf.parse(this).time
}

/**
 * 判断是否是当天
 */
fun Calendar.isCurrentDay(): Boolean {
    // Compares year, month and day of month against the current time in the default time zone;
    // and() does not short-circuit, so all three checks run.
    val now = Calendar.getInstance()
    return (now.getYear() == this.getYear())
            .and(now.getMonth() == this.getMonth())
            .and(now.getDayOfMonth() == this.getDayOfMonth())
}
