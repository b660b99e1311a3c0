/*
 * ViewModel for a task add/edit screen that loads, deletes, stops, creates or updates tasks
 * through MainRepository and mirrors reminder times into device calendar events. Each public
 * method launches a coroutine in viewModelScope and returns a new LiveData that gets one Resource
 * when the work ends. createOrUpdateTask formats the dates and times and calls create or update.
 * On success it deletes the task's calendar events, groups the reminders by hour and minute, and
 * calls addCalendarEvent once per group. addCalendarEvent builds a repeat rule and moves the start
 * date to the first occurrence.
 */
package com.zenbevex.module.task.task

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.briroza.demo.data.Resource
import com.zenbevex.biz.AppProvider
import com.zenbevex.biz.calendar.getDayOfMonth
import com.zenbevex.biz.calendar.getDayOfWeek
import com.zenbevex.biz.calendar.getMonth
import com.zenbevex.module.task.CalendarManager
import com.zenbevex.module.task.data.MainRepository
import com.zenbevex.module.task.data.TaskCycle
import com.zenbevex.module.task.data.TaskType
import com.zenbevex.module.task.data.entity.TaskBaseInfo
import com.zenbevex.module.task.ext.formatDayStr
import com.zenbevex.module.task.ext.toTimeString

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

import kotlinx.coroutines.launch

class TaskAddViewModel : ViewModel() {
    /**
     * Indexed by day - 1, so day 1 gives SU and 7 gives SA; a day outside 1..7 throws
     * ArrayIndexOutOfBoundsException.
     */
    private val byWeekDayArray = arrayOf(
        "SU", "MO", "TU", "WE", "TH", "FR", "SA"
    )

    private val mainRepository: MainRepository by lazy {
        MainRepository()
    }

    /**
     * The returned LiveData stays empty until the repository call finishes, so observers see
     * exactly one Resource per call.
     */
    fun getTaskInfo(taskId: String): LiveData<Resource<TaskBaseInfo>> {
        val data = MutableLiveData<Resource<TaskBaseInfo>>()
        viewModelScope.launch {
            data.value = mainRepository.getTaskInfo(taskId)
        }
        return data
    }

    fun deleteTask(id: Int): LiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()
        viewModelScope.launch {
            data.value = mainRepository.deleteTask(id)
        }
        return data
    }

    fun stopTask(id: Int): LiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()
        viewModelScope.launch {
            data.value = mainRepository.stopTask(id)
        }
        return data
    }

    /**
     * Any id of zero or below, including the default -1, takes the create path; a positive id
     * updates.
     */
    fun createOrUpdateTask(
        id: Int = -1,
        title: String,
        type: TaskType,
        startDate: Calendar,
        endDate: Calendar?,
        cycle: TaskCycle,
        amount: String,
        remindTimes: List<NotifyTimeEntity>
    ): LiveData<Resource<Unit>> = MutableLiveData<Resource<Unit>>().also {
        viewModelScope.launch {
            val endValue = endDate?.time?.formatDayStr()
            val startValue = startDate.time.formatDayStr()
            val times = remindTimes.map { notifyTime -> notifyTime.toTimeString() }
            val taskIdResult = if (id <= 0) {
                mainRepository.createTask(
                    title,
                    type.value,
                    startValue,
                    endValue,
                    cycle.value,
                    amount,
                    times
                )
            } else {
                // an update keeps the existing id, so the result is rebuilt around it
                mainRepository.updateTask(
                    id,
                    title,
                    type.value,
                    startValue,
                    endValue,
                    cycle.value,
                    amount,
                    times
                ).run {
                    when (this) {
                        is Resource.Success -> Resource.Success(mapOf("task_plan_id" to id))
                        is Resource.Failure -> Resource.Failure(errorCode, message)
                    }
                }
            }
            when (taskIdResult) {
                is Resource.Success -> {
                    // On create the id comes from the "task_plan_id" entry of the response map; on
                    // update the caller's id is used as is.
                    val taskId = if (id > 0) id else taskIdResult.data["task_plan_id"]
                    // Runs on both paths, before any event is added below.
                    CalendarManager.deleteEvent(
                        AppProvider.application(),
                        taskId.toString()
                    )
                    if (remindTimes.isEmpty()) {
                        it.value = Resource.Success(Unit)
                    } else {
                        // Reminders at Mon 8:00, Wed 8:00 and Fri 20:30 form two groups, "8:0" and
                        // "20:30", so the first event carries both Monday and Wednesday.
                        remindTimes.groupBy { remindTime ->
                            "${remindTime.hour}:${remindTime.minute}"
                        }.entries.forEach { remindEntries ->
                            val remindTime = remindEntries.value.first()
                            val calendar = Calendar.getInstance().apply {
                                // Dividing and multiplying by 1000 drops the milliseconds. A fresh
                                // Calendar per group is needed because addCalendarEvent moves the
                                // start date it is given.
                                timeInMillis = startDate.timeInMillis / 1000 * 1000
                                set(Calendar.HOUR_OF_DAY, remindTime.hour)
                                set(Calendar.MINUTE, remindTime.minute)
                                set(Calendar.SECOND, 0)
                            }
                            addCalendarEvent(
                                taskId.toString(),
                                title,
                                calendar, endDate, cycle, remindEntries.value
                            )
                        }
                        it.value = Resource.Success(Unit)
                    }
                }
                is Resource.Failure -> it.value = taskIdResult
            }
        }
    }

    private fun addCalendarEvent(
        groupId: String,
        title: String,
        startDate: Calendar,
        endDate: Calendar?,
        cycle: TaskCycle,
        times: List<NotifyTimeEntity>
    ) {
        // UNTIL is written in UTC with a Z suffix; with no end date the rule ends in a bare
        // semicolon.
        val rrule = if (endDate != null) {
            "UNTIL=${
                SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(endDate.time)
            }"
        } else {
            ""
        }
        val repeat = when (cycle) {
            TaskCycle.DAILY -> {
                "FREQ=DAILY;WKST=SU;$rrule"
            }
            TaskCycle.WEEKLY -> {
                // 100 is larger than any offset from 0 to 6, and groupBy never yields an empty
                // group, so at least one day lowers it.
                var interval = 100
                val byWeek = StringBuilder().also {
                    times.forEach { time ->
                        if (it.isNotBlank()) it.append(",")
                        it.append(byWeekDayArray[time.day - 1])
                        // Starting on day 5 with reminder days 3 and 7 gives offsets -2, wrapped
                        // to 5, and 2, so interval becomes 2.
                        val tempInterval = time.day - startDate.getDayOfWeek()
                        val finalInterval = if (tempInterval < 0) {
                            tempInterval + 7
                        } else {
                            tempInterval
                        }
                        if (finalInterval < interval) {
                            interval = finalInterval
                        }
                    }
                }
                // Moves the start to the nearest reminder weekday on or after it; the largest
                // shift, 6 days, is 518,400,000 ms and fits in an Int.
                startDate.timeInMillis += interval * 24 * 60 * 60 * 1000
                "FREQ=WEEKLY;WKST=SU;BYDAY=$byWeek;$rrule"
            }
            TaskCycle.MONTHLY -> {
                // days not reachable in the current month are offset by 31 and land in the next month
                var firstDay = Int.MAX_VALUE
                val byMonthDay = StringBuilder().also {
                    times.forEach { time ->
                        if (it.isNotBlank()) it.append(",")
                        it.append(time.day)

                        // Days past the last day of the start month count as not reachable in it.
                        val maxDay = startDate.getActualMaximum(Calendar.DAY_OF_MONTH)
                        // Starting on day 20 of a 30-day month with days 5 and 31: 31 exceeds 30
                        // and becomes 62, 5 is before 20 and becomes 36, so firstDay is 36.
                        if (time.day >= startDate.getDayOfMonth() &&
                            time.day <= maxDay) {
                            if (firstDay > time.day) {
                                firstDay = time.day
                            }
                        } else if (firstDay > time.day + 31) {
                            firstDay = time.day + 31
                        }
                    }
                }
                // A firstDay of 31 or less is a real day in the start month. With the 36 above,
                // the else branch sets the day to 5.
                if (firstDay <= 31) {
                    startDate.set(Calendar.DAY_OF_MONTH, firstDay)
                } else {
                    startDate.set(
                        Calendar.MONTH,
                        startDate.getMonth()
                    )
                    startDate.set(Calendar.DAY_OF_MONTH, firstDay - 31)
                }
                "FREQ=MONTHLY;WKST=SU;BYMONTHDAY=$byMonthDay;$rrule"
            }
        }
        // The group id is used as the event's id, so the deleteEvent call above can match every
        // event added for one task.
        CalendarManager.addCalendarEvent(
            AppProvider.application(),
            groupId, title, "description", startDate.timeInMillis, repeat
        )
    }
}
