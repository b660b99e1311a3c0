/*
 * Drives the add and edit task form through the UI, then checks both the plan saved on the server
 * and the reminder events written to the system calendar. pick sets the open picker's wheels by
 * index and confirms. events reads the calendar rows whose CUSTOM_APP_URI is the plan id, mapping
 * RRULE to DTSTART. millis turns an expected local time into epoch milliseconds for comparison
 * with DTSTART. onlyPlan reads the first plan of the account, and each test logs in with its own
 * number.
 */
package com.zenbevex.module.task.task

import android.provider.CalendarContract.Events
import com.contrarywind.view.WheelView
import com.zenbevex.biz.calendar.CalendarDelegateView
import com.zenbevex.module.main.MainActivity
import com.zenbevex.module.task.R
import com.zenbevex.module.task.TaskSteps.home
import com.zenbevex.module.task.TaskSteps.plan
import com.zenbevex.module.task.TaskSteps.pull
import com.zenbevex.module.task.TaskSteps.server
import com.zenbevex.module.task.TaskSteps.shown
import com.zenbevex.module.task.TaskSteps.today
import com.zenbevex.timelordor.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import java.util.TimeZone

/** The task form: adding, editing, deleting and archiving a task, and the rules it checks. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w393dp-h851dp-xxhdpi")
class TaskEditJobsTest {

    /**
     * Toasts appear in texts() with a [toast] prefix; the message comes from the string resource,
     * so the check follows the resources.
     */
    private fun toast(d: AppDriver, id: Int) = "[toast] ${d.activity.getString(id)}" in d.texts()

    /** Sets the open picker's wheels (null leaves a wheel as it is), then confirms. */
    private fun pick(d: AppDriver, vararg wheels: Int?): AppDriver {
        // Wheel i is the view options{i + 1}, and null skips it: pick(d, null, 21, 5) leaves
        // options1 as it is and sets 21 and 5, giving the reminder 21:05.
        wheels.forEachIndexed { i, index -> index?.let { (d.find("options${i + 1}") as WheelView).setCurrentItem(it) } }
        return d.tap("sureBtn")
    }

    /** Rows of the system calendar for the task [id]: rrule to dtstart. */
    private fun events(d: AppDriver, id: Int): Map<String, Long> =
        d.activity.contentResolver.query(Events.CONTENT_URI, arrayOf(Events.RRULE, Events.DTSTART), "${Events.CUSTOM_APP_URI}=?", arrayOf("$id"), null)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) to c.getLong(1) else null }.toMap() }

    /**
     * Uses the JVM default zone, which outsideUtcTheReminderSeriesEndsAtTheChosenEnd changes for
     * its run.
     */
    private fun millis(t: LocalDateTime) = t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * Throws if the account has no plan.
     */
    private fun onlyPlan(d: AppDriver) = server(d, "api/task/plan/list").getJSONArray("list").getJSONObject(0)

    @Test
    fun addingAClockInTaskSavesItOnTheServerAndItsReminderInTheCalendar() {
        val d = home("13811200001").tap("addTask")
        d.type("taskNameInput", "背单词").hold("clockinCountIncrease", 10)
        // Confirming the start picker without moving it picks today, which the server stores as
        // start_date.
        d.tap("startDateContainer").tap("sureBtn")
        d.tap("addNotification")
        pick(d, null, 21, 5)
        d.tap("saveTask")

        assertEquals(MainActivity::class.java, d.activity.javaClass)
        assertTrue(toast(d, R.string.task_tips_save_success))
        assertTrue("背单词" in d.texts())
        val plan = onlyPlan(d)
        val id = plan.getInt("id")
        val saved = server(d, "api/task/plan/info?task_plan_id=$id")
        assertEquals(listOf("背单词", 1, 1, 2, "$today", """["21:05"]"""),
            listOf("title", "type", "cycle", "amount", "start_date", "remind_time").map { saved.get(it) })
        // No end date was set, so the daily rule has no UNTIL, and the series starts today at
        // 21:05.
        assertEquals(mapOf("FREQ=DAILY;WKST=SU;" to millis(today.atTime(21, 5))), events(d, id))
    }

    /**
     * The first save asks for calendar access. A refusal shows exactly one toast, keeps the form
     * and saves nothing; a second save with access granted goes through.
     */
    @Test
    fun savingWithoutCalendarAccessAsksForItKeepsTheFormWhenRefusedAndSavesOnceAllowed() {
        val d = AppDriver().start().login("13811200009").tap("mainTabHome").tap("addTask")
        d.type("taskNameInput", "背单词").tap("startDateContainer").tap("sureBtn").tap("saveTask")
        // Counts toasts before the refusal so that exactly one new toast can be asserted.
        val toasts = ShadowToast.shownToastCount()
        d.permissions(grant = false)
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertTrue("[toast] 需要日历读写权限" in d.texts())
        assertEquals(TaskAddActivity::class.java, d.activity.javaClass)
        assertEquals(0, server(d, "api/task/plan/list").getJSONArray("list").length())

        d.tap("saveTask").permissions(grant = true)
        assertEquals(MainActivity::class.java, d.activity.javaClass)
        assertTrue(toast(d, R.string.task_tips_save_success))
        assertEquals("背单词", onlyPlan(d).getString("title"))
    }

    @Test
    fun aWeeklyFocusTaskSendsItsDurationInMinutesAndRemindsOnItsWeekDayUntilItsEnd() {
        val d = home("13811200002").tap("addTask")
        d.type("taskNameInput", "专注写作").tap("taskTypeAttention").tap("cycleWeekly")
        d.tap("attentionDurationResult")
        // Hour index 1 and minute index 6 give 1 h 30 min, as the next line asserts; the server
        // receives 90 minutes.
        pick(d, 1, 6)
        assertTrue("1小时30分钟" in d.texts())
        val end = today.plusWeeks(3)
        d.tap("startDateContainer").tap("sureBtn").tap("endDateContainer")
        (d.find("calendarDelegateView") as CalendarDelegateView).calendarView().scrollToCalendar(end.year, end.monthValue, end.dayOfMonth)
        d.tap("sureBtn")
        // The picked end formatted as a UTC date; the rule's UNTIL value must start with it,
        // followed by T.
        val until = SimpleDateFormat("yyyyMMdd").apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format((d.activity as TaskAddActivity).endCalendar!!.time)
        d.tap("addNotification")
        // First wheel index 1 is Monday, as the shown text 周一 07:30 confirms.
        pick(d, 1, 7, 30)
        assertTrue("周一 07:30" in d.texts())
        d.tap("saveTask")

        val id = onlyPlan(d).getInt("id")
        val saved = server(d, "api/task/plan/info?task_plan_id=$id")
        assertEquals(listOf(2, 2, 90, "$end"), listOf("type", "cycle", "amount", "end_date").map { saved.get(it) })
        val (rule, start) = events(d, id).entries.single()
        assertTrue(rule, rule.startsWith("FREQ=WEEKLY;WKST=SU;BYDAY=MO;UNTIL=${until}T"))
        // The series starts on the first Monday on or after today, at 07:30.
        assertEquals(millis(today.with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY)).atTime(7, 30)), start)
    }

    /**
     * In a zone east of UTC, the parsed UNTIL of the reminder rule must equal the chosen end
     * instant to the second.
     */
    @Test
    fun outsideUtcTheReminderSeriesEndsAtTheChosenEnd() {
        val zone = TimeZone.getDefault()
        // The default zone is JVM-wide, so the finally block restores it for the tests that run
        // later.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        try {
            val d = home("13811200006").tap("addTask")
            d.type("taskNameInput", "晨跑").tap("startDateContainer").tap("sureBtn").tap("endDateContainer").tap("sureBtn")
            // Cut to whole seconds, because UNTIL has no milliseconds.
            val end = (d.activity as TaskAddActivity).endCalendar!!.timeInMillis / 1000 * 1000
            d.tap("addNotification")
            pick(d, null, 21, 5)
            d.tap("saveTask")
            val until = events(d, onlyPlan(d).getInt("id")).keys.single().substringAfter("UNTIL=")
            // The X pattern letter reads a trailing Z as offset zero, so the parse yields the
            // exact UTC instant.
            assertEquals(end, SimpleDateFormat("yyyyMMdd'T'HHmmssX").parse(until).time)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /**
     * An empty name and then a missing start date block saving with toasts. A second 09:00
     * reminder is refused and leaves one 09:00 row. Leaving with changes asks first, and the
     * negative choice leaves without saving anything.
     */
    @Test
    fun theFormChecksNameStartDateAndDuplicateTimesAndAsksBeforeDroppingChanges() {
        val d = home("13811200003").tap("addTask")
        d.tap("saveTask")
        assertTrue(toast(d, R.string.task_tips_task_name_not_empty))
        d.type("taskNameInput", "冥想").tap("saveTask")
        assertTrue(toast(d, R.string.task_tips_please_select_start_date))
        d.tap("addNotification")
        pick(d, null, 9, 0)
        d.tap("addNotification")
        pick(d, null, 9, 0)
        assertTrue(toast(d, R.string.task_tips_notify_time_already))
        assertEquals(1, d.texts().count { it == "09:00" })

        d.back()
        assertTrue(d.activity.getString(R.string.task_tips_unsave) in d.texts())
        d.tap("negativeBtn")
        assertEquals(MainActivity::class.java, d.activity.javaClass)
        assertEquals(0, server(d, "api/task/plan/list").getJSONArray("list").length())
    }

    @Test
    fun editingAStartedTaskLocksItsPlanUpdatesItAndArchivingItFromItsDetailClosesTheDetail() {
        val d = home("13811200004")
        val id = plan(d, "英语", remind = """["08:00"]""")
        pull(d).tap("editMenu")
        assertTrue("编辑任务" in d.texts())
        assertTrue(shown(d, "tips"))
        // Once a plan has started, its cycle, start date and clock-in count are locked.
        assertFalse(d.find("cycleWeekly")!!.isEnabled || d.find("startDateContainer")!!.isEnabled || d.find("clockinCountContainer")!!.isEnabled)
        d.tap("addNotification")
        // 08:00 is already the plan's reminder, so adding it again is refused.
        pick(d, null, 8, 0)
        assertTrue(toast(d, R.string.task_tips_notify_time_already))
        d.type("taskNameInput", "英语听力").tap("saveTask")
        assertTrue(toast(d, R.string.task_tips_update_success))
        assertEquals("英语听力", server(d, "api/task/plan/info?task_plan_id=$id").getString("title"))
        // The update still leaves exactly one daily calendar series for the plan.
        assertEquals(setOf("FREQ=DAILY;WKST=SU;"), events(d, id).keys)

        // Archiving from the detail returns to the main screen and puts the plan first in page 1
        // of the stopped plans.
        d.tap("content").tap("edit").tap("archiveTask").tap("positiveBtn")
        assertEquals(MainActivity::class.java, d.activity.javaClass)
        assertEquals(id, server(d, "api/task/plan/stop/list?page=1").getJSONArray("list").getJSONObject(0).getInt("id"))
        assertFalse("英语听力" in d.texts())
    }

    @Test
    fun deletingATaskFromItsDetailRemovesItEverywhere() {
        val d = home("13811200005")
        val id = plan(d, "练琴")
        pull(d).tap("content").tap("edit").tap("deleteTask").tap("positiveBtn")
        assertEquals(MainActivity::class.java, d.activity.javaClass)
        // The info call for a deleted plan answers with code 404.
        assertEquals(404, server(d, "api/task/plan/info?task_plan_id=$id").getInt("code"))
        assertFalse("练琴" in d.texts())
    }
}
