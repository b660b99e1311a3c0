package com.zenbevex.module.task

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import com.haibin.calendarview.MonthView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.zenbevex.biz.provider.PassportServiceProvider
import com.zenbevex.timelordor.AppDriver
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer
import java.time.LocalDate

/** Steps the task tests share: the signed-in user's plans on the backend stand-in, and a few gestures. */
object TaskSteps {
    val today: LocalDate get() = LocalDate.now()

    /** The app started with calendar access, [phone] signed in, on the home tab. */
    fun home(phone: String): AppDriver {
        shadowOf(AppDriver.application).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        return AppDriver().start().login(phone).tap("mainTabHome")
    }

    /** The server's answer to [path] for the signed-in user (POST when [json] is given): its `data`, or the whole envelope on an error. */
    fun server(d: AppDriver, path: String, json: String? = null): JSONObject {
        val answer = JSONObject(d.api(path, PassportServiceProvider.getToken(), json))
        return if (answer.getInt("code") == 0) answer.optJSONObject("data") ?: answer else answer
    }

    /** A plan made by the signed-in user elsewhere (another device): its id. Type 1 clock-in, 2 focus; cycle 1 day, 2 week, 3 month. */
    fun plan(d: AppDriver, title: String, amount: Int = 2, type: Int = 1, start: LocalDate = today, end: LocalDate? = null, remind: String? = null, cycle: Int = 1): Int {
        val body = JSONObject().put("title", title).put("type", type).put("cycle", cycle).put("amount", "$amount")
            .put("start_date", "$start").apply { end?.let { put("end_date", "$it") }; remind?.let { put("remind_time", it) } }
        return server(d, "api/task/plan/create", body.toString()).getString("task_plan_id").toInt()
    }

    fun report(d: AppDriver, id: Int, size: Int = 1) =
        server(d, "api/task/plan/report", """{"task_plan_id":$id,"step_size":$size,"step_begin_time":"$today 08:00:00"}""")

    /** Amount done in the plan's current cycle, as the server has it. */
    fun done(d: AppDriver, id: Int): Int =
        server(d, "api/task/plan/info/detail?task_plan_id=$id").getJSONObject("current_cycle").getInt("current_done_amount")

    /** Pulls the home list down to refresh it. */
    fun pull(d: AppDriver): AppDriver {
        (d.find("refreshLayout") as RefreshLayout).autoRefresh()
        return d.pass(2000)
    }

    /** Runs [block] while the backend stand-in is down, then starts it again on the same port. */
    fun whileServerDown(d: AppDriver, block: () -> Unit) {
        val port = d.baseUrl.substringAfterLast(':').trimEnd('/').toInt()
        BackendServer.stop()
        try {
            block()
        } finally {
            BackendServer.start(port)
        }
    }

    fun shown(d: AppDriver, id: String): Boolean = d.find(id)?.isShown == true

    /** Taps day [day] of the month shown in the calendar [calendarId]. */
    fun tapDay(d: AppDriver, calendarId: String, day: LocalDate): AppDriver {
        val month = AppDriver.views(d.find(calendarId)!!).first { it is MonthView }
        month.draw(Canvas(Bitmap.createBitmap(month.width, month.height, Bitmap.Config.ARGB_8888)))
        val cell = day.withDayOfMonth(1).dayOfWeek.value % 7 + day.dayOfMonth - 1
        val x = (cell % 7 + 0.5f) * month.width / 7
        val y = (cell / 7 + 0.5f) * month.height / rows(day)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { month.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) }
        return d.settle()
    }

    private fun rows(day: LocalDate) = (day.withDayOfMonth(1).dayOfWeek.value % 7 + day.lengthOfMonth() + 6) / 7
}
