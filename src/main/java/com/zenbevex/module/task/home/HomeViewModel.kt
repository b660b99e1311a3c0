/*
 * Holds the home screen's state, turning repository calls into LiveData that the UI observes.
 * Festival info and the plan list live in shared fields that repeat calls overwrite. The other
 * LiveData-returning methods each build a fresh holder per call and set it once, inside
 * viewModelScope, when the repository answers. The suspend variants skip LiveData and return the
 * repository result to the caller's coroutine.
 */
package com.zenbevex.module.task.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.briroza.demo.data.Resource
import com.zenbevex.biz.AppProvider
import com.zenbevex.biz.calendar.getDayOfWeek
import com.zenbevex.biz.calendar.LunarCalendarUtils
import com.zenbevex.biz.provider.PassportServiceProvider
import com.zenbevex.module.task.R
import com.zenbevex.module.task.data.MainRepository
import com.zenbevex.module.task.data.entity.FestivalInfo
import com.zenbevex.module.task.data.entity.TaskBaseInfo
import com.zenbevex.module.task.data.entity.TaskDetail
import com.zenbevex.module.task.data.entity.TaskInfo
import com.zenbevex.module.task.data.entity.TaskReportResponse
import com.zenbevex.module.task.data.entity.YearMonthLog
import com.zenbevex.module.task.ext.getWeekDayStr

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.launch

class HomeViewModel : ViewModel() {

    private val mainRepository by lazy { MainRepository() }

    private val _festivalInfo = MutableLiveData<Pair<Date, FestivalInfo>>()
    val festivalInfo: LiveData<Pair<Date, FestivalInfo>> = _festivalInfo

    //立即设置
    fun festivalInfo() {
        viewModelScope.launch {
            val calendar = Calendar.getInstance()
            val curDate = calendar.time
            val dayOfYear = calendar.get(java.util.Calendar.DAY_OF_YEAR)
            // Days left after today, not counting it: day 100 of a 365-day year gives 265, and of
            // a 366-day year gives 266.
            val yearLeft = calendar.getActualMaximum(java.util.Calendar.DAY_OF_YEAR) - dayOfYear
            val dayOfWeek = getDayOfWeek(calendar)
            val weekInfo = dayOfWeek.getWeekDayStr()
            val weekOfYear = AppProvider.application()
                .getString(R.string.task_week_of_year, calendar.get(Calendar.WEEK_OF_YEAR))
            val lunarInfo = LunarCalendarUtils.getLunar(AppProvider.application(), calendar)

            // Publishes a locally computed value straight away with an empty festival list, so the
            // UI has something to show before the repository answers.
            _festivalInfo.value = curDate to FestivalInfo(
                lunarInfo,
                dayOfYear,
                yearLeft,
                listOf(),
                weekInfo,
                weekOfYear
            )

            val result = mainRepository.festivalInfo(curDate)
            // On any non-Success result the local value from above stays in place.
            if (result is Resource.Success) {
                // Reuses curDate so both emissions are keyed to the same moment, even if the
                // request finishes after midnight.
                _festivalInfo.value = curDate to result.data
            }
        }
    }

    fun getTaskInfo(taskId: String): LiveData<Resource<TaskBaseInfo>> {
        // A new holder per call, so an observer of an earlier call never sees this call's result;
        // the value is set once, when the coroutine finishes.
        val taskInfoLiveData = MutableLiveData<Resource<TaskBaseInfo>>()

        viewModelScope.launch {
            taskInfoLiveData.value = mainRepository.getTaskInfo(taskId)
        }
        return taskInfoLiveData
    }

    fun getTaskDetail(taskId: String, stopTask: Boolean = false): LiveData<Resource<TaskDetail>> {
        val taskDetailLiveData = MutableLiveData<Resource<TaskDetail>>()

        viewModelScope.launch {
            // stopTask picks the stopped-task request instead of the normal detail request; both
            // write into the same holder.
            if (!stopTask) {
                taskDetailLiveData.value = mainRepository.getTaskDetail(taskId)
            } else {
                taskDetailLiveData.value = mainRepository.getStopTaskDetail(taskId)
            }
        }
        return taskDetailLiveData
    }

    /**
     * Same request as getTaskDetail with stopTask false, but it runs in the caller's coroutine and
     * is not cancelled with viewModelScope.
     */
    suspend fun getTaskDetailSuspend(taskId: String): Resource<TaskDetail> {
        return mainRepository.getTaskDetail(taskId)
    }


    fun getTaskLogYear(
        taskId: Int,
        year: String
    ): LiveData<Resource<Map<String, List<YearMonthLog>>>> {
        val yearLogLiveData = MutableLiveData<Resource<Map<String, List<YearMonthLog>>>>()
        viewModelScope.launch {
            yearLogLiveData.value = mainRepository.getTaskLogByYear(taskId, year)
        }
        return yearLogLiveData
    }

    //首页计划List
    private val _planList = MutableLiveData<Resource<List<TaskInfo>>>()
    val planList: LiveData<Resource<List<TaskInfo>>> = _planList

    fun getHomePlanList() {
        viewModelScope.launch {
            // Logged-out users get a Success with an empty list and the repository is never
            // called, so the UI can tell this apart from a failure.
            if (!PassportServiceProvider.isLogin()) {
                _planList.value = Resource.Success(emptyList())
                return@launch
            }
            // Overwrites the shared field, so a later call replaces an earlier list for every
            // observer.
            _planList.value = mainRepository.getHomePlanList()
        }
    }

    //重置任务
    fun resetTaskCycle(id: Int): LiveData<Resource<TaskReportResponse>> {
        val resetTaskLD = MutableLiveData<Resource<TaskReportResponse>>()
        viewModelScope.launch {
            resetTaskLD.value = mainRepository.resetTaskCycle(id)
        }
        return resetTaskLD
    }

    fun revertTaskReport(id: Int): LiveData<Resource<TaskReportResponse>> {
        val revertTaskLD = MutableLiveData<Resource<TaskReportResponse>>()
        viewModelScope.launch {
            revertTaskLD.value = mainRepository.revertTaskReport(id)
        }
        return revertTaskLD
    }

    /**
     * stepSize defaults to 1 and stepEndTime to null; both are passed to the repository as given.
     */
    fun reportTask(
        id: Int,
        stepSize: Int = 1,
        stepBeginTime: String,
        stepEndTime: String? = null
    ): LiveData<Resource<TaskReportResponse>> {
        val taskReportLD = MutableLiveData<Resource<TaskReportResponse>>()
        viewModelScope.launch {
            taskReportLD.value = mainRepository.reportTask(id, stepSize, stepBeginTime, stepEndTime)
        }
        return taskReportLD
    }

    /**
     * Sends the same report as reportTask but hands back the Resource directly, so the caller can
     * await it in sequence with other work.
     */
    suspend fun reportTaskSuspend(
        id: Int,
        stepSize: Int = 1,
        stepBeginTime: String,
        stepEndTime: String? = null
    ): Resource<TaskReportResponse> {
        return mainRepository.reportTask(id, stepSize, stepBeginTime, stepEndTime)
    }
}
