/*
 * Drives a task's detail page, the execution log of a day, the history page and the stopped-task
 * list through the UI. Plans are made with TaskSteps and opened from the home list with pull and
 * then a tap on content. Clock-in counts are read back with done, and server calls stop plans
 * directly. Log and list sizes come from adapter item counts. Two tests cover recovery: a detail
 * recreated before a day is tapped, and a log page that fails while the server is down and loads
 * on a later load-more.
 */
package com.zenbevex.module.task.task

import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.zenbevex.module.task.TaskSteps.done
import com.zenbevex.module.task.TaskSteps.home
import com.zenbevex.module.task.TaskSteps.plan
import com.zenbevex.module.task.TaskSteps.pull
import com.zenbevex.module.task.TaskSteps.report
import com.zenbevex.module.task.TaskSteps.server
import com.zenbevex.module.task.TaskSteps.shown
import com.zenbevex.module.task.TaskSteps.tapDay
import com.zenbevex.module.task.TaskSteps.today
import com.zenbevex.module.task.TaskSteps.whileServerDown
import com.zenbevex.module.task.attention.AttentionSetupActivity
import com.zenbevex.module.task.share.TaskDetailShareDialog
import com.zenbevex.module.task.share.TaskDoneShareTipsDialog
import com.zenbevex.timelordor.AppDriver
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A task's detail page, the history of a day and the stopped tasks. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w393dp-h851dp-xxhdpi")
class TaskDetailJobsTest {

    /**
     * Counts adapter items rather than laid-out rows, so entries off screen count too; throws if
     * the view has no adapter.
     */
    private fun rows(d: AppDriver, id: String) = (d.find(id) as RecyclerView).adapter!!.itemCount

    /**
     * A daily plan with target 2 and a 23:59 reminder, ending 400 days out, is clocked in,
     * reverted, completed and reset from its detail. Its share dialog, day log and year tab are
     * then opened.
     */
    @Test
    fun theDetailShowsTheTaskClocksInRevertsResetsSharesAndShowsItsMonthAndYear() {
        val d = home("13811300001")
        val id = plan(d, "冥想", end = today.plusDays(400), remind = """["23:59"]""")
        pull(d).tap("content")
        for (shown in listOf("冥想", "每日打卡2次", "23:59", "连续完成", "未执行", "计划打卡2次 已打卡0次")) assertTrue("$shown in ${d.texts()}", shown in d.texts())

        d.tap("progressbar")
        assertEquals(1, done(d, id))
        assertTrue("今日已打卡 1 次" in d.texts())
        d.tap("revertBtn").tap("positiveBtn")
        assertEquals(0, done(d, id))
        // Two taps reach the target of 2; the 2.5 s wait gives the completion share prompt time to
        // appear.
        d.tap("progressbar").tap("progressbar").pass(2500)
        assertEquals(2, done(d, id))
        assertTrue(d.dialog is TaskDoneShareTipsDialog)
        // The share prompt is closed before resetting, and reset returns the day's count to 0.
        d.tap("doClose").tap("resetBtn").tap("positiveBtn")
        assertEquals(0, done(d, id))
        assertTrue("计划打卡2次 已打卡0次" in d.texts())
        d.tap("share")
        assertTrue(d.dialog is TaskDetailShareDialog)
        d.back()

        tapDay(d, "calendarDelegateView", today).pass(500)
        assertTrue(d.dialog is TaskExeLogDialog)
        // Five entries, one per action above: a clock-in, the revert, two clock-ins and the reset.
        assertEquals(5, rows(d, "logRecyclerView"))
        d.tap("close")
        (d.find("tabLayout") as TabLayout).getTabAt(1)!!.view.performClick()
        d.pass(500)
        // The second detail tab shows the current year.
        assertEquals("${today.year}", (d.find("curYearTv") as TextView).text.toString())
    }

    /**
     * 21 reports fill more than the first log page of 20, so the 21st entry only arrives through
     * load-more.
     */
    @Test
    fun aRecreatedDetailOpensADaysLogAndALogPageThatFailedLoadsOnTheNextScroll() {
        val d = home("13811300004")
        val id = plan(d, "喝水", amount = 30)
        repeat(21) { report(d, id) }
        pull(d).tap("content")
        // Recreated before the day tap, so the calendar in the restored detail must still open the
        // log.
        d.activity.recreate()
        tapDay(d.settle(), "calendarDelegateView", today).pass(500)
        assertTrue(d.dialog is TaskExeLogDialog)
        assertEquals(20, rows(d, "logRecyclerView"))
        // While the server is down the load-more fails; the loop polls up to 20 times at 0.5 s for
        // the network error toast.
        whileServerDown(d) {
            (d.find("refreshLayout") as RefreshLayout).autoLoadMore()
            repeat(20) { if ("[toast] 网络异常" !in d.texts()) d.pass(500) }
        }
        d.pass(3000)
        // autoLoadMore returns true, so the failed load left the layout ready to load again.
        assertTrue((d.find("refreshLayout") as RefreshLayout).autoLoadMore())
        repeat(20) { if (rows(d, "logRecyclerView") < 21) d.pass(500) }
        assertEquals(21, rows(d, "logRecyclerView"))
    }

    /**
     * The history opens at October 31 of this year. Month index 10 is November, which has no 31st,
     * and the label must still read November.
     */
    @Test
    fun aShorterMonthPickedInTheHistoryOfA31stShowsThatMonth() {
        val d = home("13811300005")
        HistoryTaskActivity.start(d.activity, "${today.year}-10-31")
        d.settle().tap("todayDateContainer").tap("curMonthTv")
        (d.find("options2") as WheelView).currentItem = 10
        d.tap("sureBtn")
        assertTrue("${today.year}年11月" in d.texts())
    }

    /**
     * For a focus plan the detail ring opens the focus setup for that task instead of clocking in.
     */
    @Test
    fun aFocusTaskDetailStartsFocusingFromItsRing() {
        val d = home("13811300002")
        plan(d, "专注阅读", amount = 45, type = 2)
        pull(d).tap("content")
        assertTrue("每日专注45分钟" in d.texts())
        d.tap("progressbar")
        assertEquals(AttentionSetupActivity::class.java, d.activity.javaClass)
        assertTrue("专注阅读" in d.texts())
    }

    @Test
    fun theHistoryListsTheDaysTasksAndTheStoppedListOpensAStoppedTasksDetail() {
        val d = home("13811300003")
        report(d, plan(d, "晨读"))
        val stopped = plan(d, "早睡")
        // Stops the plan on the server alone, so the client sees it only in lists it loads
        // afterwards.
        server(d, "api/task/plan/stop", """{"id":$stopped}""")

        d.tap("mainTabMine").tap("funcHistory")
        assertEquals(HistoryTaskActivity::class.java, d.activity.javaClass)
        assertTrue("晨读" in d.texts())
        assertFalse("早睡" in d.texts())
        // A plan made without amount has a target of 2, as in the first detail test, so one report
        // reads 1 of 2.
        assertTrue("已打卡 1/2 次" in d.texts())
        d.tap("todayDateContainer")
        assertTrue(shown(d, "dateSelectContainer"))
        // Picking a day closes the date selector.
        tapDay(d, "calendarDelegateView", today)
        assertFalse(shown(d, "dateSelectContainer"))
        d.tap("content")
        assertTrue(d.dialog is TaskExeLogDialog)
        assertEquals(1, rows(d, "logRecyclerView"))
        d.tap("close").back()

        d.tap("funcStopTask")
        assertEquals(StopTaskActivity::class.java, d.activity.javaClass)
        // Rows of the stopped list show start and end as yyyy/MM/dd joined by a dash; both are
        // today here.
        val date = "$today".replace("-", "/")
        assertTrue("早睡" in d.texts())
        assertTrue("$date-$date" in d.texts())
        d.tap("早睡")
        assertEquals(TaskDetailActivity::class.java, d.activity.javaClass)
        assertTrue("打卡详情（已归档）" in d.texts())
        // An archived task shows neither the reset nor the edit button.
        assertFalse(shown(d, "resetBtn") || shown(d, "edit"))
    }
}
