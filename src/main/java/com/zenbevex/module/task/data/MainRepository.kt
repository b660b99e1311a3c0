/*
 * Wraps the remote task API for task plans, check-in reports, execution logs and statistics, and
 * turns each HttpResult into a Resource for callers. Every method goes through one lazily created
 * service instance. Write calls build a string-keyed map with snake_case names, and leave out
 * optional fields that are null, blank or empty. Almost every method hands the reply to
 * toResource. getHomePlanList unwraps the reply itself so that it returns only the inner list.
 */
package com.zenbevex.module.task.data

import com.briroza.demo.data.Resource
import com.briroza.demo.data.remote.toResource
import com.briroza.http.HttpResult
import com.briroza.http.utils.MoshiUtils
import com.zenbevex.module.task.data.entity.HistoryTaskInfo
import com.zenbevex.module.task.data.entity.LogPageInfo
import com.zenbevex.module.task.data.entity.MonthLog
import com.zenbevex.module.task.data.entity.PageInfo
import com.zenbevex.module.task.data.entity.StopTaskInfo
import com.zenbevex.module.task.data.entity.TaskBaseInfo
import com.zenbevex.module.task.data.entity.TaskDetail
import com.zenbevex.module.task.data.entity.TaskInfo
import com.zenbevex.module.task.data.entity.TaskReportResponse
import com.zenbevex.module.task.data.entity.YearMonthLog
import com.zenbevex.module.task.data.remote.service.MainApiService
import com.zenbevex.module.task.ext.formatDayStr
import java.util.Date

class MainRepository {

    /**
     * The service is fetched on the first call to any method and reused after that. No method can
     * run without it.
     */
    private val mainApi by lazy {
        MainApiService.getService()
    }

    //日期的周几，几月几，什么时候 节日
    suspend fun festivalInfo(date: Date) = mainApi.festivalInfo(date.formatDayStr()).toResource()


    /**
     * Returns the bare list from the page wrapper rather than the whole payload that toResource
     * would pass through.
     */
    suspend fun getHomePlanList(): Resource<List<TaskInfo>> {
        val result = mainApi.getHomePlanList()
        return when (result) {
            is HttpResult.Success -> {
                Resource.Success(result.data.list)
            }
            else -> {
                // The else branch treats every non-success result as a Failure and passes its code
                // and message on unchanged.
                result as HttpResult.Failure
                Resource.Failure(result.code, result.message)
            }
        }
    }

    suspend fun getTaskInfo(taskId: String): Resource<TaskBaseInfo> {
        return mainApi.getTaskInfo(taskId).toResource()
    }

    suspend fun getTaskDetail(taskId: String): Resource<TaskDetail> {
        return mainApi.getTaskDetail(taskId).toResource()
    }

    suspend fun getStopTaskDetail(taskId: String): Resource<TaskDetail> {
        return mainApi.getStopTaskDetail(taskId).toResource()
    }

    /**
     * The map keys come from the server payload as decoded by toResource. This method does not
     * group or sort them.
     */
    suspend fun getTaskLogByYear(taskId: Int, year: String): Resource<Map<String, List<YearMonthLog>>> {
        return mainApi.getTaskLogByYear(taskId, year).toResource()
    }

    //创建任务
    suspend fun createTask(
        title: String,
        type: Int,
        startDate: String,
        endDate: String?,
        cycle: Int,
        amount: String,
        remindTimes: List<String>?
    ): Resource<Map<String, String>> {
        // Keys must match the server's form fields. end_date is only sent when it has text, so
        // null, "" and " " all leave it out.
        val params = hashMapOf<String, Any>()
        params["title"] = title
        params["type"] = type;
        params["start_date"] = startDate
        if (!endDate.isNullOrBlank()) params["end_date"] = endDate
        params["cycle"] = cycle
        params["amount"] = amount
        if (!remindTimes.isNullOrEmpty()) {
            // Moshi encodes the times as one JSON array string. For example, the list 08:00, 20:00
            // becomes the single value ["08:00","20:00"]. If toJson returns null, an empty string
            // is sent instead.
            params["remind_time"] = MoshiUtils.moshiBuild.adapter(List::class.java)
                .toJson(remindTimes) ?: ""
        }
        return mainApi.createTask(params).toResource()
    }


    //修改任务
    suspend fun updateTask(
        id: Int,
        title: String,
        type: Int,
        startDate: String,
        endDate: String?,
        cycle: Int,
        amount: String,
        remindTimes: List<String>?
    ): Resource<Any> {
        // Builds the same fields as createTask, plus id, so a key renamed in one method must also
        // be renamed in the other.
        val param = hashMapOf<String, Any>()
        param["id"] = id
        param["title"] = title
        param["type"] = type
        param["start_date"] = startDate
        if (!endDate.isNullOrBlank()) param["end_date"] = endDate
        param["cycle"] = cycle
        param["amount"] = amount
        if (!remindTimes.isNullOrEmpty()) {
            param["remind_time"] = MoshiUtils.moshiBuild.adapter(List::class.java)
                .toJson(remindTimes) ?: ""
        }
        return mainApi.updateTask(param).toResource()
    }

    suspend fun deleteTask(id: Int): Resource<Any> {
        // Delete and stop identify the task by "id", while the reset, revert and report calls
        // below use "task_plan_id".
        val param = hashMapOf("id" to id)
        return mainApi.deleteTask(param).toResource()
    }

    //停止任务
    suspend fun stopTask(id: Int): Resource<Any> {
        val param = hashMapOf("id" to id)
        return mainApi.stopTask(param).toResource()
    }

    //重置循环结束任务
    suspend fun resetTaskCycle(id: Int): Resource<TaskReportResponse> {
        val param = hashMapOf("task_plan_id" to id)
        return mainApi.resetTaskCycle(param).toResource()
    }

    //撤回任务报告
    suspend fun revertTaskReport(id: Int): Resource<TaskReportResponse> {
        val param = hashMapOf("task_plan_id" to id)
        return mainApi.revertTaskReport(param).toResource()
    }


    //任务打卡
    suspend fun reportTask(
        id: Int,
        stepSize: Int,
        stepBeginTime: String,
        stepEndTime: String? = null
    ): Resource<TaskReportResponse> {
        // A call that leaves stepEndTime as its default of null sends only these three fields.
        val param = hashMapOf(
            "task_plan_id" to id,
            "step_size" to stepSize,
            "step_begin_time" to stepBeginTime
        )
        // A blank end time is treated like null and omitted rather than sent empty.
        if (!stepEndTime.isNullOrBlank()) {
            param.put("step_end_time", stepEndTime)
        }
        return mainApi.reportTask(param).toResource()
    }

    //任务执行记录
    suspend fun getTaskExeLogByDay(id: Int, date: String,page:Int = 1): Resource<LogPageInfo> {
        // The id is sent as a string. A caller that passes no page gets page 1.
        return mainApi.getTaskExeLogByDay(id.toString(), date,page).toResource()
    }

    //终止任务列表
    suspend fun getStopTaskList(page: Int): Resource<PageInfo<StopTaskInfo>> {
        return mainApi.stopTaskList(page).toResource()
    }

    //历史任务列表
    suspend fun historyTaskList(date: String, page: Int): Resource<PageInfo<HistoryTaskInfo>> {
        return mainApi.historyTaskList(date, page).toResource()
    }


    suspend fun exeLogWithinYear(year: String): Resource<List<MonthLog>> {
        // The year goes in a request map here, while getTaskLogByYear passes its year as a
        // separate argument.
        val param = hashMapOf("year" to year)
        return mainApi.exeLogWithinYear(param).toResource()
    }

    //当前统计信息 今日完成，总任务
    suspend fun statsDetail() = mainApi.statDetail().toResource()

    //统计信息 按月统计，则按月，按年则按年
    suspend fun statInfoWithinYear(year:String) = mainApi.statInfoWithinYear(hashMapOf("year" to year)).toResource()

}
