/*
 * Drives the stats tab end to end under Robolectric, checking the level card and rates, the month
 * calendar, the year grid and the report pager against plans and reports made through TaskSteps.
 * Each test starts its own AppDriver and logs in with a different phone number. After an action it
 * waits with pass or settle before reading views. Calendar checks render a view into a bitmap with
 * snapshot and look for the orange record color by exact pixel match, which needs the NATIVE
 * graphics mode so the canvas draws real pixels. The Config qualifier fixes locale and screen
 * size, so texts and cell sizes stay stable.
 */
package com.zenbevex.module.task.stats

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.zenbevex.module.passport.LoginActivity
import com.zenbevex.module.task.TaskSteps.plan
import com.zenbevex.module.task.TaskSteps.report
import com.zenbevex.module.task.layout.CustomMonthView3
import com.zenbevex.module.task.layout.YearStatsReportMonthView
import com.zenbevex.module.task.task.HistoryTaskActivity
import com.zenbevex.timelordor.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.LocalDate
import java.util.Calendar

/** The stats tab: the level card and rates, the month calendar and year grid, the three report tabs. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w393dp-h851dp-xxhdpi")
class StatsJobsTest {

    /**
     * Every expected date, calendar cell and period label below is computed from this one value,
     * read when the test instance is built.
     */
    private val today = LocalDate.now()
    /**
     * The record marker color of the calendar and year grid. It is compared pixel by pixel with
     * getPixel, so only this exact ARGB value matches.
     */
    private val orange = 0xFFFF7828.toInt()

    /**
     * Reads the text of the view with id name [id]; the cast throws if that view is missing or is
     * not a TextView.
     */
    private fun AppDriver.text(id: String) = (find(id) as TextView).text.toString()

    /**
     * Opening stats while logged out goes to login first. The plans then get reports and must
     * appear on the card after a pull-to-refresh.
     */
    @Test
    fun statsTabAfterLoginShowsLevelRatesAndTotalsAndPullRefreshes() {
        val d = AppDriver().start().tap("mainTabStat")
        assertTrue("stats need a login", d.activity is LoginActivity)
        d.tap("loginSwitch2PhoneLogin").type("inputPhoneNumber", "13900001311").tap("loginAgreementCheckBox")
        d.tap("getVerificationCode").type("inputVerificationCode", d.smsCode("13900001311")).tap("loginPhoneLogin")
        // Page 1 of the main pager is the stats page, so login returns to the tab that was asked
        // for.
        assertEquals(1, (d.find("mainViewPager2") as ViewPager2).currentItem)
        assertEquals("0", d.text("ongoingCountValue"))
        // With no data in this month or the last, the comparison reads as unchanged.
        assertTrue(d.text("overOfPeopleRateDesc").endsWith("较上个月达成率持平 "))

        // Clock-in target 2 with 1 report leaves that cycle incomplete; focus target 30 minutes
        // with 90 reported completes it, giving the 0 and 100 rates below.
        report(d, plan(d, "读书", type = 1, cycle = 1, amount = 2), 1)
        report(d, plan(d, "冥想", type = 2, cycle = 3, amount = 30), 90)
        // The tab loaded before these reports, so their figures only show after a refresh;
        // pullToRefresh waits 3 s.
        d.pullToRefresh()
        assertEquals(listOf("时间新手", "时间学徒"), listOf(d.text("levelCurrent"), d.text("levelNext")))
        assertEquals("还差 9 次打卡或者 3.50 小时的专注时长\n总体达成率还差 0%", d.text("levelUpgradeTips"))
        // 2 running plans; 1 clock-in, 90 focus minutes; cycles: clock-in incomplete, focus complete.
        assertEquals(listOf("2", "/2", "1", "1.50", "50", "0", "100"),
            listOf("ongoingCountValue", "totalCountValue", "punchingCountValue", "focusingTimeValue",
                "overallRateValue", "punchingRateValue", "focusingRateValue").map { d.text(it) })
        // Last month had no data and this month's overall rate is 50, shown as a 50.00% rise; the
        // trailing space is part of the text.
        assertTrue(d.text("overOfPeopleRateDesc").endsWith("较上个月上升 50.00% "))
    }

    /**
     * One report today must put an orange dot in today's month cell, and tapping that cell must
     * open the history with the task. On the year tab only the current month is marked, and the
     * next year has no marks.
     */
    @Test
    fun monthCalendarMarksRecordDaysAndOpensTheirHistoryYearGridFillsTheirMonth() {
        val d = AppDriver().start().login("13900001312")
        report(d, plan(d, "读书", type = 1, cycle = 1, amount = 1), 1)
        // Gives the stats time to load and the calendar time to lay out before its size is read.
        d.tap("mainTabStat").pass(500)
        val root = d.activity.window.decorView
        // The pager can hold several month views, and only the visible one is measured.
        val month = root.all(CustomMonthView3::class.java).first { it.isShown }
        // Blank cells before day 1 with Sunday in column 0: DayOfWeek runs Monday=1 to Sunday=7,
        // so % 7 maps Sunday to 0. A month starting on Wednesday gives lead 3.
        val lead = today.withDayOfMonth(1).dayOfWeek.value % 7
        // Row-major index of today's cell: lead 3 and day 10 give cell 12, which is row 1, column
        // 5.
        val cell = lead + today.dayOfMonth - 1
        // Row count rounded up: lead 3 and 31 days give (3 + 31 + 6) / 7 = 5.
        val rows = (lead + today.lengthOfMonth() + 6) / 7
        // Assumes the view splits evenly into 7 columns and rows rows; integer division drops the
        // remainder pixels.
        val w = month.width / 7
        val h = month.height / rows
        val picture = month.snapshot()
        // Scans every pixel of today's cell: it % w is the x offset and it / w the y offset inside
        // the cell.
        assertTrue("today's dot", (0 until w * h).any { picture.getPixel(cell % 7 * w + it % w, cell / 7 * h + it / w) == orange })
        // Taps the middle of today's cell in the view's own coordinates.
        month.touch((cell % 7 + 0.5f) * w, (cell / 7 + 0.5f) * h)
        d.settle()
        assertTrue(d.activity is HistoryTaskActivity)
        assertTrue(d.texts().contains("读书"))
        d.back()

        (d.find("tabLayout") as TabLayout).getTabAt(1)!!.view.performClick()
        // Tab 1 of tabLayout switches to the year grid.
        d.pass(500)
        // A lambda so the scan can run again after the year changes; it gives, for each month
        // view, the x columns where orange appears.
        val grid = { root.all(YearStatsReportMonthView::class.java).map { it.snapshot().columnsOf(orange) } }
        val marked = grid()
        // Only the current month has any orange; list index 0 is January.
        assertEquals((1..12).map { it == today.monthValue }, marked.map { it.isNotEmpty() })
        // The orange columns must be contiguous, forming one square: columns 40 to 47 give 47 - 40
        // = 7 = size - 1.
        assertTrue("one day square", marked[today.monthValue - 1].let { it.last() - it.first() == it.size - 1 })
        // The next year has no records, so none of its months may show orange.
        root.shown("nextYear").performClick()
        d.pass(500)
        assertTrue(grid().all { it.isEmpty() })
    }

    @Test
    fun monthCalendarStillMarksRecordDaysAfterTheScreenIsRecreated() {
        val d = AppDriver().start().login("13900001314")
        report(d, plan(d, "读书", type = 1, cycle = 1, amount = 1), 1)
        d.tap("mainTabStat").pass(500)
        // As on rotation: the pager restores its pages, and the reloaded stats reach the one shown.
        d.activity.recreate()
        // Recreation reloads the stats, so this waits longer than the 500 ms used above.
        d.pass(1500)
        val month = d.activity.window.decorView.all(CustomMonthView3::class.java).first { it.isShown }
        // Only checks that orange appears somewhere in the visible month, not in which cell.
        assertTrue("today's dot", month.snapshot().columnsOf(orange).isNotEmpty())
    }

    /**
     * Plans with cycles 1, 2 and 3 each get one report. Each report tab must show only the plan of
     * its own cycle for the current period, and empty panels for other days and for last year.
     */
    @Test
    fun reportTabsSelectBarsPickAnotherPeriodAndShowEachCycle() {
        val d = AppDriver().start().login("13900001313")
        report(d, plan(d, "读书", type = 1, cycle = 1, amount = 1), 1)
        report(d, plan(d, "跑步", type = 1, cycle = 2, amount = 2), 1)
        report(d, plan(d, "冥想", type = 2, cycle = 3, amount = 30), 45)
        d.tap("mainTabStat").pass(1500)
        val pager = d.find("reportViewPager2") as ViewPager2
        // ViewPager2 keeps its pages in an internal RecyclerView at child 0, and the holder at
        // currentItem is the visible page; the !! throws if that page is not bound.
        fun page() = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        // Clicks the bar at adapter position index in the page's chart list, selecting that
        // period, then waits briefly for the panel to update.
        fun tapBar(index: Int) {
            (page().shown("recyclerView") as RecyclerView).findViewHolderForAdapterPosition(index)!!.itemView.performClick()
            d.pass(100)
        }
        // Eleven fields: complete, incomplete and unexecuted counts, rate and total for clock-in
        // tasks, the same five for focus tasks, then the overall rate.
        val panel = listOf("completeClockTaskCount", "incompleteClockTaskCount", "unexeClockTaskCount",
            "taskClockCompleteRate", "totalClockTimes", "completeTimerTaskCount", "incompleteTimerTaskCount",
            "unexeTimerTaskCount", "taskTimerCompleteRate", "totalTimerTime", "totalCompletedRate")
        fun shown() = panel.map { (page().shown(it) as TextView).text.toString() }
        // The panel for a period without cycles: ten dashes, then an overall rate of 0%.
        val none = List(10) { "-" } + "0%"
        assertEquals("${today.year}年${today.monthValue}月", (page().shown("selectedYearOrMonth") as TextView).text)
        // Yesterday, last week and last month come selected; "next" goes on to the current one.
        fun next(first: Boolean) {
            if (!first) page().shown("nextMonth").performClick()
            d.pass(600)
        }
        next(today.dayOfMonth == 1)
        // The daily plan of target 1 got its one report, so its cycle is complete and the rates
        // are 100%.
        assertEquals(listOf("1", "0", "0", "100%", "1次", "0", "0", "0", "0%", "0.00h", "100%"), shown())
        // Bars are 0-based days, so today is at dayOfMonth - 1. On the 10th, index 8 is the 9th;
        // on the 1st, index 1 is the 2nd. Neither day has a cycle, since the plans start today.
        tapBar(if (today.dayOfMonth > 1) today.dayOfMonth - 2 else 1)
        assertEquals("a day without cycles", none, shown())

        page().shown("selectedYearOrMonth").performClick()
        d.settle()
        val picker = d.dialog!!.window!!.decorView
        // Drags the first wheel down by a fifth of its height from its middle, moving it to the
        // previous year, as the label check below confirms.
        picker.shown("options1").let { it.touch(it.width / 2f, it.height / 2f, it.height / 5f) }
        picker.shown("sureBtn").performClick()
        d.pass(1500)
        // The same month a year earlier has no records, so its panel is empty.
        assertEquals("${today.year - 1}年${today.monthValue}月", (page().shown("selectedYearOrMonth") as TextView).text)
        assertEquals(none, shown())

        val tabs = d.find("reportTabLayout") as TabLayout
        tabs.getTabAt(1)!!.view.performClick()
        d.pass(1500)
        // The second tab is labelled by the year alone.
        assertEquals("${today.year}年", (page().shown("selectedYearOrMonth") as TextView).text)
        // Uses the default Calendar's week numbering to detect week 1 of the year.
        next(Calendar.getInstance().get(Calendar.WEEK_OF_YEAR) == 1)
        // The weekly plan needs 2 and has 1, so it counts as incomplete with a 0% rate.
        assertEquals(listOf("0", "1", "0", "0%", "1次", "0", "0", "0", "0%", "0.00h", "0%"), shown())
        tabs.getTabAt(2)!!.view.performClick()
        d.pass(1500)
        next(today.monthValue == 1)
        // 45 focus minutes against a target of 30 complete the cycle; 45 minutes show as 0.75h.
        assertEquals(listOf("0", "0", "0", "0%", "0次", "1", "0", "0", "100%", "0.75h", "100%"), shown())
    }
}
