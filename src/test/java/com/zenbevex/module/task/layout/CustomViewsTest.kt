/*
 * Renders screens with native graphics and checks several of the task module's views by their
 * texts and pixels: the detail stat tiles, the month rows of the year view, the type buttons on
 * the add screen, and the level bar. Data comes from plans and reports posted straight to the
 * backend. snapshot and columnsOf give the x columns where a colour appears, so drawn positions
 * can be compared with expected fractions of a view's width.
 */
package com.zenbevex.module.task.layout

import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.zenbevex.module.task.TaskSteps.plan
import com.zenbevex.module.task.TaskSteps.report
import com.zenbevex.module.task.stats.all
import com.zenbevex.module.task.stats.columnsOf
import com.zenbevex.module.task.stats.pullToRefresh
import com.zenbevex.module.task.stats.shown
import com.zenbevex.module.task.stats.snapshot
import com.zenbevex.timelordor.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.LocalDate
import kotlin.math.abs

/** The task module's own views as the screens show them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w393dp-h851dp-xxhdpi")
class CustomViewsTest {

    private fun color(id: Int) = AppDriver.application.getColor(id)

    @Test
    fun detailTilesYearRowsAndSelectableButtonsOnTheirScreens() {
        val d = AppDriver().start().login("13900001331")
        // One daily clock-in with an amount of 1, reported today, is the only data for the tiles.
        report(d, plan(d, "写作", type = 1, cycle = 1, amount = 1), 1)
        d.tap("mainTabHome").pullToRefresh().tap("写作").pass(500)
        // DetailStatsItemView: the title from XML, the value and unit from the detail.
        fun tile(id: String) = listOf("statsTypeTitle", "statsValue", "statsValueUnit").map { (d.find(id)!!.shown(it) as TextView).text.toString() }
        // That one report gives a run of 1 day.
        assertEquals(listOf("连续完成", "1", "日"), tile("stats1"))
        assertEquals(listOf("已完成", "1"), tile("stats4").take(2))

        // YearStatsMonthView: today's square of this month's row in the done colour.
        (d.find("tabLayout") as TabLayout).getTabAt(1)!!.view.performClick()
        d.pass(800)
        val rows = d.activity.window.decorView.all(YearStatsMonthView::class.java)
        val done = color(com.zenbevex.biz.R.color.color_primary)
        // Only the row of the current month holds the done colour: the expected list is true at
        // index monthValue - 1 alone.
        assertEquals((1..12).map { it == LocalDate.now().monthValue }, rows.map { it.snapshot().columnsOf(done).isNotEmpty() })
        d.back()

        // SelectableBtn: the selected one shows its tag and its theme colour; the type restyles the cycles.
        d.tap("addTask")
        val clockIn = d.find("taskTypeClockin")!!
        val focus = d.find("taskTypeAttention")!!
        // A selected button disables its inner selectBtn and shows its selectedTag child, which is
        // looked up by resource name.
        fun tagShown(b: View) = b.shown("selectBtn").let { !it.isEnabled } && b.all(View::class.java).any { it.id == b.resources.getIdentifier("selectedTag", "id", b.context.packageName) && it.isShown }
        fun cycleColor() = (d.find("cycleDaily")!!.all(TextView::class.java).first()).currentTextColor
        assertTrue(tagShown(clockIn))
        assertFalse(tagShown(focus))
        // The cycle buttons take the theme1 colour for clock-in and switch to theme2 once focus is
        // chosen.
        assertEquals(color(com.zenbevex.biz.R.color.color_theme1), cycleColor())
        d.tap("taskTypeAttention")
        assertTrue(tagShown(focus))
        assertFalse(tagShown(clockIn))
        assertEquals(color(com.zenbevex.biz.R.color.color_theme2), cycleColor())
    }

    @Test
    fun levelBarDrawsRatesAndMarkerFromItsStartPadding() {
        val d = AppDriver().start().login("13900001332")
        report(d, plan(d, "读书", type = 1, cycle = 1, amount = 1), 1)
        // A monthly focus plan of 30 minutes with 90 minutes reported.
        report(d, plan(d, "冥想", type = 2, cycle = 3, amount = 30), 90)
        d.tap("mainTabStat").pass(1000)
        // 1 of 10 clock-ins and 90 of 300 focus minutes toward the next level: 10% and 30%.
        val bar = d.find("levelUpgradeRateView")!!
        // The start padding of 120 px moves the track; track is the width left after it.
        val pad = 120
        bar.setPaddingRelative(pad, 0, 0, 0)
        val track = bar.width - pad
        val picture = bar.snapshot()
        val marker = picture.columnsOf(0xFFFF7828.toInt())
        val clock = picture.columnsOf(0xFFABFE05.toInt())
        // For example, a width of 1000 gives a track of 880, so the marker's centre should be
        // within 3 px of 120 + 352 = 472.
        assertTrue("marker at 40%: $marker", abs((marker.first() + marker.last()) / 2 - (pad + track * 0.4)) < 3)
        // With that track, the clock colour spans from 120 to between 205 and 208, which is 10% of
        // 880 with a 3 px tolerance.
        assertTrue("clock part from the start to 10%: $clock", clock.first() >= pad && clock.last() in (pad + track / 10 - 3)..(pad + track / 10))
    }
}
