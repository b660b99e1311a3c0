/*
 * Tests of MainActivity and the flows around it, driven through AppDriver: the first-run guide,
 * tabs gated by login, logout, the double-back exit, toMain opening a tab in a fresh task, the
 * update offer at start and from Mine, and the device report after login. Update offers are set
 * through backend.upgrade.* system properties that the stub backend answers with, and clearUpgrade
 * removes them after every test. The device report is read by reflection on BackendServer's stored
 * devices.
 */
package com.zenbevex.module.main

import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.tencent.mmkv.MMKV
import com.zenbevex.biz.provider.MainServiceProvider
import com.zenbevex.biz.provider.PassportServiceProvider
import com.zenbevex.module.passport.LoginActivity
import com.zenbevex.timelordor.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendServer
import java.io.File
import java.security.Permission
import update.UpdateAppActivity

/** The main screen: tabs, first-run guide, logout, double back, update check and device report. */
@RunWith(RobolectricTestRunner::class)
class MainJobsTest {

    @After
    fun clearUpgrade() {
        // Without this, version 9 would stay set and every later test would open UpdateAppActivity
        // at start.
        listOf("version", "name", "apk", "force").forEach { System.clearProperty("backend.upgrade.$it") }
    }

    /**
     * The red dot sits inside the func2Update item, so it is looked up from that view, not from
     * the activity.
     */
    private fun redDot(d: AppDriver) = d.find("func2Update")!!.findViewById<View>(com.zenbevex.module.user.R.id.funcRedDot)

    private fun pager(d: AppDriver) = d.find("mainViewPager2") as ViewPager2

    @Test
    fun guideOnceTabsLogoutAndDoubleBack() {
        // Accepting the agreement on first launch shows GuideDialog with five pages; four nextBtn
        // taps reach the last page, whose button closes it.
        val first = AppDriver().launch().tap("agreement_accept")
        assertTrue(first.dialog is GuideDialog)
        assertEquals(5, (first.find("viewPager2") as ViewPager2).adapter!!.itemCount)
        repeat(4) { first.tap("nextBtn") }
        first.tap("知道了")
        assertNull(first.dialog)

        // A second launch keeps the stored state, so the guide does not show again.
        val d = AppDriver().launch()
        assertNull("the guide shows once", d.dialog)
        d.tap("mainTabStat")
        assertTrue("stats need a login", d.activity is LoginActivity)
        d.back()
        assertEquals(0, pager(d).currentItem)
        val phone = "13800000101"
        d.tap("mainTabStat").tap("loginSwitch2PhoneLogin").type("inputPhoneNumber", phone)
            .tap("loginAgreementCheckBox").tap("getVerificationCode").type("inputVerificationCode", d.smsCode(phone)).tap("loginPhoneLogin")
        // Settles at most 50 times, doing no more work once LoginActivity is no longer on top.
        repeat(50) { if (d.activity is LoginActivity) d.settle() }
        assertEquals("a login from the stat tab opens stats", 1, pager(d).currentItem)
        d.tap("mainTabMine").tap("setting").tap("logout").tap("positiveBtn")
        assertFalse(PassportServiceProvider.isLogin())
        assertEquals("logout goes home", 0, pager(d).currentItem)
        assertTrue(d.tap("mainTabMine").find("notloginContainer")!!.isShown)

        val main = d.activity as MainActivity
        // The toast is the press-again-to-exit text followed by the app name.
        val exit = getString(R.string.main_again_click_exit) + getString(com.zenbevex.biz.R.string.app_name)
        d.back()
        assertEquals(exit, ShadowToast.getTextOfLatestToast())
        // Moving lastBackTime back by 2100 ms puts the next back outside the 2 s window, so it
        // only shows the warning again.
        main.lastBackTime -= 2100
        d.back()
        assertFalse("a second back after 2 s only warns again", main.isFinishing)
        // This back follows at once, inside the window, so the activity finishes and calls
        // System.exit, which exitOf reports as "exit".
        assertEquals("exit", exitOf { main.onBackPressed() })
        assertTrue(main.isFinishing)
    }

    /** Opened at a tab from another screen: a fresh task, so the screens before it close, showing that tab. */
    @Test
    fun toMainOpensTheAskedTabInAFreshTask() {
        val d = AppDriver().start().tap("mainTabMine").tap("func2About")
        val about = d.activity
        MainServiceProvider.toMain(about, 2)
        // Masking with both flags ignores any other flags and checks only that both are set on the
        // started intent.
        val fresh = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(fresh, shadowOf(about).peekNextStartedActivity().flags and fresh)
        d.settle()
        assertTrue(about.isFinishing && d.activity is MainActivity)
        assertEquals(2, pager(d).currentItem)
        assertTrue(d.find("mainTabMine")!!.isSelected)
    }

    @Test
    fun updateOfferedAtStartDownloadsApkAndMarksMine() {
        // A 50,000-byte temp file with known content is offered as the apk, so what reaches the
        // installer can be compared byte for byte.
        val apk = File.createTempFile("update", ".apk").apply { writeBytes(ByteArray(50_000) { it.toByte() }) }
        // Version 9 is above the app's own version number 1 seen in the device report, so the
        // update screen opens at start.
        System.setProperty("backend.upgrade.version", "9")
        System.setProperty("backend.upgrade.name", "2.0.0")
        System.setProperty("backend.upgrade.apk", apk.path)
        val d = AppDriver().start()
        assertTrue(d.activity is UpdateAppActivity)
        assertTrue(d.texts().containsAll(listOf("v2.0.0", "新版本 v2.0.0")))
        d.tap("btn_update_sure")
        // Settles up to 50 times until an intent leaving the app appears; exactly one must be
        // there, the install with the apk MIME type.
        repeat(50) { if (d.outside.isEmpty()) d.settle() }
        val install = d.outside.single()
        assertEquals("application/vnd.android.package-archive", install.type)
        // The install URI is read back through the content resolver and must match the file
        // exactly.
        assertTrue(apk.readBytes().contentEquals(d.activity.contentResolver.openInputStream(install.data!!)!!.readBytes()))

        // Cancelling leaves the update pending, so Mine shows the red dot and tapping the item
        // reopens the update screen.
        d.tap("btn_update_cancel").tap("mainTabMine")
        assertTrue(redDot(d).isShown)
        d.tap("func2Update")
        assertTrue(d.activity is UpdateAppActivity)
    }

    @Test
    fun forcedUpdateWithoutApkOpensStoreAndStays() {
        System.setProperty("backend.upgrade.version", "9")
        System.setProperty("backend.upgrade.force", "true")
        val d = AppDriver().start()
        // A forced update hides both ways of dismissing it.
        assertFalse(d.find("btn_update_cancel")!!.isShown || d.find("closeBtn")!!.isShown)
        d.tap("btn_update_sure")
        // With no apk set, confirming opens the store page for the app's package instead of
        // downloading.
        assertEquals("market://details?id=com.zenbevex.timelordor", d.outside.single().dataString)
        d.back()
        assertTrue("a forced update cannot be left", d.activity is UpdateAppActivity)
    }

    @Test
    fun mineUpdateCheckSaysNewest() {
        // With no upgrade properties set, the check stays on MainActivity, toasts the
        // newest-version text and leaves the red dot hidden.
        val d = AppDriver().start().tap("mainTabMine").tap("func2Update")
        assertTrue(d.activity is MainActivity)
        assertEquals(getString(com.zenbevex.module.user.R.string.user_is_new_version), ShadowToast.getTextOfLatestToast())
        assertFalse(redDot(d).isShown)
    }

    @Test
    fun deviceReportedAfterLogin() {
        val d = AppDriver().start()
        d.login("13800000102")
        val uid = PassportServiceProvider.getUserInfo()!!.uid.toString()
        // The report is keyed by the uid as text; it carries version "1.0" and number 1, and the
        // same text is saved in MMKV as last_app_version.
        val report = devices()[uid] as Map<*, *>
        assertEquals(listOf("1.0", 1L), listOf(report["version_text"], report["version_number"]))
        assertEquals("1.0", MMKV.defaultMMKV().decodeString("last_app_version"))
    }

    @Suppress("UNCHECKED_CAST")
    private fun devices(): MutableMap<String, Any> {
        // store is a static field, hence get(null); devices is an instance field of that store
        // object.
        val store = BackendServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null)
        return store.javaClass.getDeclaredField("devices").apply { isAccessible = true }.get(store) as MutableMap<String, Any>
    }

    private fun getString(id: Int) = AppDriver.application.getString(id)

    /** Runs [block], turning System.exit into an exception; returns "exit" when it was called. */
    private fun exitOf(block: () -> Unit): String? {
        // A local class, so the catch below takes only the exception thrown from checkExit and no
        // other SecurityException.
        class Exit : SecurityException()
        System.setSecurityManager(object : SecurityManager() {
            /**
             * Every permission check passes, so the rest of the code runs as usual under this
             * manager and only exit is stopped.
             */
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw Exit()
        })
        return try {
            block()
            null
        } catch (e: Exit) {
            "exit"
        } finally {
            // Removing the manager in finally restores normal exit for later tests, whether or not
            // block threw.
            System.setSecurityManager(null)
        }
    }
}
