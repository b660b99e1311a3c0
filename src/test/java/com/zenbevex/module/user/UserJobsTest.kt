/*
 * Drives the Mine tab through AppDriver: its signed-out and signed-in header, where each entry
 * leads, the share and rating intents, the level list, the about page and the test page's settings
 * buttons. Intents aimed at other apps land in the driver's outside list, so the tests read them
 * there instead of following them. The last test registers system activities and turns on
 * Robolectric's activity check.
 */
package com.zenbevex.module.user

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenbevex.biz.config.ConfigManager
import com.zenbevex.biz.dialog.FavorableAppDialog
import com.zenbevex.biz.provider.PassportServiceProvider
import com.zenbevex.module.main.MainActivity
import com.zenbevex.module.passport.AppPwdSetActivity
import com.zenbevex.module.passport.FeedbackActivity
import com.zenbevex.module.passport.LoginActivity
import com.zenbevex.module.task.attention.AttentionSetupActivity
import com.zenbevex.module.task.task.HistoryTaskActivity
import com.zenbevex.module.task.task.StopTaskActivity
import com.zenbevex.module.web.WebPageActivity
import com.zenbevex.timelordor.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** The Mine tab and the pages it opens: level list, about and the vendor settings test page. */
@RunWith(RobolectricTestRunner::class)
class UserJobsTest {

    /**
     * Turns the activity check back off after every test, since the last test turns it on.
     */
    @After
    fun allActivitiesAgain() = shadowOf(AppDriver.application).checkActivities(false)

    /**
     * Expected texts are formatted from the app's own resources, so they follow its current
     * strings and locale.
     */
    private fun string(id: Int, vararg args: Any) = AppDriver.application.getString(id, *args)

    @Test
    fun mineHeaderAndEntries() {
        // A fresh start is signed out, so the Mine tab shows the sign-in container.
        val d = AppDriver().start().tap("mainTabMine")
        assertTrue(d.find("notloginContainer")!!.isShown)
        d.tap("funcHistory")
        assertTrue("history needs a login", d.activity is LoginActivity)
        d.back()

        // After login the header is filled from the user info the passport provider now holds.
        d.login("13800000201")
        val user = PassportServiceProvider.getUserInfo()!!
        assertFalse(d.find("notloginContainer")!!.isShown)
        assertTrue(d.texts().containsAll(listOf(user.nickname, "UID:${user.uid}", user.levelName)))
        // A new account's badge must come from the level-0 mipmap.
        val badge = d.find("levelDesc")!!.background
        assertEquals(R.mipmap.user_level_0, shadowOf(badge).createdFromResId)

        // After each page the test finishes it and settles, so the driver destroys it and resumes
        // MainActivity before the next tap.
        mapOf(
            "setting" to UserInfoActivity::class.java, "funcRemind" to AttentionSetupActivity::class.java,
            "funcHistory" to HistoryTaskActivity::class.java, "funcStopTask" to StopTaskActivity::class.java,
            "funcAppPwd" to AppPwdSetActivity::class.java, "funcFeedback" to FeedbackActivity::class.java,
            "func2Privacy" to WebPageActivity::class.java, "func2Agreement" to WebPageActivity::class.java,
            "func2Helper" to WebPageActivity::class.java, "func2About" to AboutActivity::class.java,
            "func2Grade" to UserLevelActivity::class.java, "funcTest" to TestActivity::class.java,
        ).forEach { (entry, page) ->
            d.tap(entry)
            // The entry name is the failure message, so a wrong destination names its entry.
            assertEquals(entry, page, d.activity.javaClass)
            d.activity.finish()
            d.settle()
        }
        assertTrue(d.activity is MainActivity)

        // The chooser targets another app, so the driver records it in outside, and the send
        // intent sits in its EXTRA_INTENT.
        d.tap("func2Share")
        val chooser = d.outside.last()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val config = ConfigManager.getConfig()
        assertEquals("${config.shareAppText}，下载地址(请用浏览器打开下载):${config.downloadURL}", share.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("${d.baseUrl}stub/page/download", config.downloadURL)

        d.tap("func2Favorable")
        val rate = d.dialog as FavorableAppDialog
        // The rating button must both dismiss the dialog and record a store intent for the app's
        // package.
        d.tap("btn_favorable")
        assertFalse(rate.isShowing)
        assertEquals("market://details?id=com.zenbevex.timelordor", d.outside.last().dataString)
    }

    @Test
    fun levelListFromConfigWithLimitsAndTimeline() {
        val d = AppDriver().start().tap("mainTabMine").tap("func2Grade")
        val list = d.find("leveRecyclerView") as RecyclerView
        // The config yields six levels, and their limit texts are formatted with 10, 5 and 30.
        assertEquals(6, list.adapter!!.itemCount)
        val texts = d.texts()
        assertTrue(texts.containsAll(listOf("时间新手", "时间学徒", string(R.string.user_leve_limit_desc1, 10),
            string(R.string.user_leve_limit_desc2, 5), string(R.string.user_leve_limit_desc3, 30))))
        val first = list.getChildAt(0)
        // Level 0 has no limits, so its first limit view is gone.
        assertEquals("level 0 has no limits", View.GONE, first.findViewById<View>(R.id.levelDesc1).visibility)
        // The item's left decoration is 11 dp in pixels, within 1 px; at density 3 that expects
        // 33.
        assertEquals(11 * first.resources.displayMetrics.density, list.layoutManager!!.getLeftDecorationWidth(first).toFloat(), 1f)
    }

    @Test
    fun aboutShowsVersionAndCompanyYears() {
        val d = AppDriver().start().tap("mainTabMine").tap("func2About")
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // The company text's year range runs from 2022 to the current year on the test machine's
        // clock.
        assertTrue(d.texts().containsAll(listOf("v1.0", string(R.string.user_about_company, "2022-$year"))))
    }

    @Test
    fun testPageButtonsFallBackWithoutVendorPages() {
        val d = AppDriver().start()
        val app = AppDriver.application
        // The system's own settings pages exist on every phone; the vendors' pages are absent here.
        val pm = shadowOf(app.packageManager)
        val settings = ComponentName("com.android.settings", "com.android.settings.Settings")
        pm.addActivityIfNotPresent(settings)
        // The filter matches the app-details intent: default category and package scheme.
        pm.addIntentFilterForActivity(settings, IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("package")
        })
        // From here, starting an intent that no registered activity resolves fails instead of
        // being recorded.
        shadowOf(app).checkActivities(true)

        d.tap("mainTabMine").tap("funcTest")
        assertTrue(d.texts().containsAll(listOf("后台运行设置页面", "安全管家", "应用设置页面", "Xiaomi 独有后台运行设置页面",
            "Vivo 后台运行设置页面", "getRomInfo", "--")))
        listOf("btn1", "btn2", "btn3").forEach {
            d.tap(it)
            // removeLast takes each button's intent off the list, so the next check sees only its
            // own.
            assertEquals(it, "package:com.zenbevex.timelordor", d.outside.removeLast().dataString)
        }
        d.tap("btn4")
        // No MIUI page is registered, so btn4 leaves nothing in outside.
        assertTrue("no MIUI security centre here", d.outside.isEmpty())
        d.tap("btn7")
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("RomInfo{name="))
        assertTrue(d.activity is TestActivity)

        // A Huawei phone whose security patch (2019-06) is older than 2020-05: its manager's start-up list.
        ShadowBuild.setManufacturer("HUAWEI")
        ShadowBuild.setVersionSecurityPatch("2019-06-01")
        ShadowBuild.setVersionIncremental("11.0.0.150")
        val startup = ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity")
        // The start-up list only resolves once it is registered, because the check is on.
        pm.addActivityIfNotPresent(startup)
        d.tap("btn1")
        assertEquals(startup, d.outside.removeLast().component)
    }
}
