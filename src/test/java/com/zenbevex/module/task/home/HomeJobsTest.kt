package com.zenbevex.module.task.home

import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import com.zenbevex.biz.calendar.LunarCalendarUtils
import com.zenbevex.module.task.R
import com.zenbevex.module.task.TaskSteps.done
import com.zenbevex.module.task.TaskSteps.home
import com.zenbevex.module.task.TaskSteps.plan
import com.zenbevex.module.task.TaskSteps.pull
import com.zenbevex.module.task.TaskSteps.shown
import com.zenbevex.module.task.TaskSteps.today
import com.zenbevex.module.task.TaskSteps.whileServerDown
import com.zenbevex.module.task.share.TaskDoneShareTipsDialog
import com.zenbevex.module.task.task.TaskAddActivity
import com.zenbevex.module.task.task.TaskDetailActivity
import com.zenbevex.module.main.MainActivity
import com.zenbevex.timelordor.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

/** The home list: today's header, the user's tasks and their row actions. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w393dp-h851dp-xxhdpi")
class HomeJobsTest {

    /**
     * Reads string resources through the activity, so the expected texts follow the configured
     * locale.
     */
    private fun string(d: AppDriver, id: Int, vararg args: Any) = d.activity.getString(id, *args)

    @Test
    fun todayHeaderThenTheUsersTasksAndTheEmptyViewThatAddsOne() {
        val d = AppDriver().start()
        val now = Calendar.getInstance()
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 indexes the week-day array
        // starting at Sunday.
        val week = d.activity.resources.getStringArray(R.array.task_week_day_str_array)[now.get(Calendar.DAY_OF_WEEK) - 1]
        val texts = d.texts()
        // %tm and %td give a zero-padded month and day, such as 03 and 07.
        for (shown in listOf(String.format("%tm", now), String.format("%td", now), week, LunarCalendarUtils.getLunar(d.activity, now))) {
            assertTrue("$shown in $texts", shown in texts)
        }

        // The header is checked before sign-in; the task list appears only after login.
        d.login("13811100001").tap("mainTabHome")
        assertTrue(shown(d, "no_task_tips"))
        d.tap("no_task_add")
        assertEquals(TaskAddActivity::class.java, d.activity.javaClass)
        d.back()

        // plan only adds the task on the server, so the list shows it after pull.
        plan(d, "读书", amount = 3)
        pull(d)
        assertTrue("读书" in d.texts())
        assertTrue("已打卡 0/3 次" in d.texts())
        assertFalse(shown(d, "no_task_tips"))
    }

    @Test
    fun listFailsWhileTheServerIsDownAndLoadsOnRetry() {
        val d = home("13811100002")
        plan(d, "跑步")
        // The refresh runs while the server is stopped, so it shows tvError; the server is up
        // again before the retry tap.
        whileServerDown(d) {
            pull(d)
            assertTrue(shown(d, "tvError"))
        }
        // settle lets pending work finish, and tapping tvError reloads the list.
        d.settle().tap("tvError")
        assertFalse(shown(d, "tvError"))
        assertTrue("跑步" in d.texts())
    }

    @Test
    fun holdingTheRingClocksInAndTheSwipeMenuRevertsResetsEditsAndTheRowOpensDetail() {
        val d = home("13811100003")
        val id = plan(d, "喝水")
        pull(d)

        // Holding the ring for 1500 ms clocks in once.
        d.hold("progressbar", 1500)
        assertEquals(1, done(d, id))
        assertTrue("已打卡 1/2 次" in d.texts())

        // The revert menu undoes the last clock-in after the confirm button.
        d.tap("revertMenu").tap("positiveBtn")
        assertEquals(0, done(d, id))
        assertTrue("已打卡 0/2 次" in d.texts())

        // Two more holds reach the amount of 2; the pause lets the done-tips dialog appear.
        d.hold("progressbar", 1500).hold("progressbar", 1500).pass(2000)
        assertEquals(2, done(d, id))
        assertTrue(d.dialog is TaskDoneShareTipsDialog)
        d.tap("doClose")

        // The reset menu clears the count back to 0.
        d.tap("restMenu").tap("positiveBtn")
        assertEquals(0, done(d, id))
        assertTrue("已打卡 0/2 次" in d.texts())

        d.tap("editMenu")
        assertEquals(TaskAddActivity::class.java, d.activity.javaClass)
        assertTrue("编辑任务" in d.texts())
        d.back().tap("content")
        assertEquals(TaskDetailActivity::class.java, d.activity.javaClass)
    }

    @Test
    fun aTaskNotStartedOnlyTellsWhenAndSavingAskForNotificationsWhenTheyAreOff() {
        val d = home("13811100004")
        // A start date of tomorrow leaves the task not yet started.
        plan(d, "游泳", start = today.plusDays(1))
        pull(d)
        val untilStart = string(d, R.string.task_tips_until_start)
        assertTrue(string(d, R.string.task_unstart) in d.texts())
        // Each row action only shows a toast and stays on MainActivity; AppDriver lists toasts
        // among texts with a [toast] prefix.
        for (target in listOf("progressbar", "content", "restMenu", "revertMenu")) {
            d.tap(target)
            assertTrue("$target: ${d.texts()}", "[toast] $untilStart" in d.texts())
            assertEquals(MainActivity::class.java, d.activity.javaClass)
        }

        val notifications = d.activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // With notifications off, saving the edit prompts the user to open notification settings.
        shadowOf(notifications).setNotificationsEnabled(false)
        d.tap("editMenu").type("taskNameInput", "游泳课").tap("saveTask")
        assertEquals(MainActivity::class.java, d.activity.javaClass)
        assertTrue(string(d, R.string.task_tips_open_notification) in d.texts())
        d.tap("positiveBtn")
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, d.outside.last().action)
    }
}
