/*
 * Declares the Retrofit endpoints for task plans, their execution logs, stopped and historical
 * tasks, account statistics and festival info. Every method is a suspend call whose response comes
 * wrapped in HttpResult. GET methods pass identifiers, dates and page numbers as query parameters.
 * Every POST method sends a string-keyed map as the request body. Instances are built through
 * MainApiService.getService.
 */
package com.zenbevex.module.task.data.remote.service

import com.briroza.http.HttpResult
import com.zenbevex.module.task.data.entity.FestivalInfo
import com.zenbevex.module.task.data.entity.HistoryTaskInfo
import com.zenbevex.module.task.data.entity.LogPageInfo
import com.zenbevex.module.task.data.entity.MonthLog
import com.zenbevex.module.task.data.entity.PageInfo
import com.zenbevex.module.task.data.entity.StatDetail
import com.zenbevex.module.task.data.entity.StopTaskInfo
import com.zenbevex.module.task.data.entity.TaskBaseInfo
import com.zenbevex.module.task.data.entity.TaskDetail
import com.zenbevex.module.task.data.entity.TaskInfo
import com.zenbevex.module.task.data.entity.TaskReportResponse
import com.zenbevex.module.task.data.entity.TaskStatByCycle
import com.zenbevex.module.task.data.entity.YearMonthLog

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MainApi {

    /**
     * page is nullable with a default of "1". Passing null drops the query parameter, because
     * Retrofit leaves out null query values.
     */
    @GET("/api/task/plan/list")
    suspend fun getHomePlanList(@Query("page") page: String?="1"): HttpResult<PageInfo<TaskInfo>>

    @GET("/api/task/plan/info/detail")
    suspend fun getTaskDetail(@Query("task_plan_id") taskId: String): HttpResult<TaskDetail>

    @POST("/api/task/plan/create")
    suspend fun createTask(@Body body: Map<String, @JvmSuppressWildcards Any>): HttpResult<Map<String, String>>

    @POST("/api/task/plan/report")
    suspend fun reportTask(@Body body: Map<String, @JvmSuppressWildcards Any>): HttpResult<TaskReportResponse>

    @POST("/api/task/plan/cancel")
    suspend fun revertTaskReport(@Body body: Map<String, @JvmSuppressWildcards Any>): HttpResult<TaskReportResponse>

    @POST("/api/task/plan/reset")
    suspend fun resetTaskCycle(@Body body: Map<String, @JvmSuppressWildcards Any>): HttpResult<TaskReportResponse>

    @GET("/api/task/plan/info")
    suspend fun getTaskInfo(@Query("task_plan_id") taskId: String): HttpResult<TaskBaseInfo>


    @GET("/api/task/plan/info/log/day")
    suspend fun getTaskExeLogByDay(
        @Query("task_plan_id") taskId: String,
        @Query("date") date: String,
        @Query("page") page: Int
    ): HttpResult<LogPageInfo>

    /**
     * Here the plan id is an Int, while the other task-plan queries take a String. The result maps
     * string keys to lists of YearMonthLog entries.
     */
    @GET("/api/task/plan/info/log/year")
    suspend fun getTaskLogByYear(@Query("task_plan_id") taskId: Int,
                                 @Query("year") year: String): HttpResult<Map<String,List<YearMonthLog>>>

    /**
     * Update, delete and stop declare HttpResult<Any>, so no typed payload is parsed from their
     * responses.
     */
    @POST("/api/task/plan/update")
    suspend fun updateTask(@Body body: Map<String, @JvmSuppressWildcards Any>): HttpResult<Any>

    @POST("/api/task/plan/delete")
    suspend fun deleteTask(@Body body: Map<String, @JvmSuppressWildcards Any>): HttpResult<Any>

    @POST("/api/task/plan/stop")
    suspend fun stopTask(@Body body: Map<String, @JvmSuppressWildcards Any>): HttpResult<Any>
    @GET("/api/task/plan/stop/list")
    suspend fun stopTaskList(@Query("page") page: Int = 1): HttpResult<PageInfo<StopTaskInfo>>

    @GET("/api/task/plan/info/log/history")
    suspend fun historyTaskList(
        @Query("date") date: String,
        @Query("page") page: Int = 1
    ): HttpResult<PageInfo<HistoryTaskInfo>>
    @GET("/api/account/stat")
    suspend fun statDetail(): HttpResult<StatDetail>

    @GET("/api/sys/festival/info")
    suspend fun festivalInfo(@Query("date") date: String): HttpResult<FestivalInfo>

    /**
     * Although this call and the next one fetch data, both are POSTs with a map body rather than
     * GETs with query parameters.
     */
    @POST("/api/account/stat/log/year")
    suspend fun exeLogWithinYear(@Body body: Map<String, @JvmSuppressWildcards Any>): HttpResult<List<MonthLog>>

    @POST("/api/account/stat/cycle/year")
    suspend fun statInfoWithinYear(@Body body: Map<String, @JvmSuppressWildcards Any>): HttpResult<TaskStatByCycle>

    @GET("/api/task/plan/stop/detail")
    suspend fun getStopTaskDetail(@Query("task_plan_id") taskId: String): HttpResult<TaskDetail>

}
