/*
 * Robolectric tests of the push wrapper GTPushManager, checked through the message text that
 * SYGTIntentService logs under its tag. Accepting the agreement starts push, after which a client
 * id is logged and alias bind and unbind requests each log a result with code 0. A bind asked
 * before the client id has arrived waits for it and is sent once; after an unbind, a later
 * initialisation sends nothing. The file also covers the Home prompt to enable notifications and
 * reading the MiPush ext from launch extras.
 */
package com.briroza.libgt

import android.Manifest
import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import com.xiaomi.mipush.sdk.MiPushMessage
import com.zenbevex.timelordor.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Push: started by the app after consent, client id and token through SYGTIntentService, aliases. */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {

    /**
     * A getter, so each use reads the application of the running test rather than one captured
     * when the instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Keeps only the message text for the push tag, so checks match on the logged wording; counts
     * include every line logged so far in the test.
     */
    private fun pushLog() = ShadowLog.getLogsForTag(SYGTIntentService.MY_TAG).map { it.msg }

    /**
     * Runs the tasks queued on the main looper; the alias test relies on this call to deliver the
     * client id.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun appStartsPushAfterConsentAndAnAliasBindsAndUnbinds() {
        val d = AppDriver().launch()
        // Before consent no client id may appear, which shows push is not started at launch.
        assertTrue(pushLog().none { it.startsWith("onReceiveClientId") })
        d.tap("agreement_accept")
        assertTrue(pushLog().any { it.startsWith("onReceiveClientId -> clientid = ") })
        assertTrue(GTPushManager.isPushTurnedOn(app))

        // Bind and unbind are sent back to back; after settle both results must be logged, each
        // with its own sn (matched by \d+) and code 0.
        GTPushManager.bindAlias(app, "13800000000")
        GTPushManager.unbindAlias(app, "13800000000")
        d.settle()
        assertTrue(pushLog().any { it.matches(Regex("bindAlias result sn = \\d+, code = 0, text = 绑定别名成功")) })
        assertTrue(pushLog().any { it.matches(Regex("unbindAlias result sn = \\d+, code = 0, text = 解绑别名成功")) })
    }

    @Test
    fun aliasAskedBeforeTheClientIdBindsWhenItArrivesAndTheTokenLosesItsPrefix() {
        val tokens = mutableListOf<String>()
        GTPushManager.initialize(app) { tokens += it }
        GTPushManager.bindAlias(app, "13800000000")
        // Nothing queued has run yet, so the alias request must still be waiting for the client
        // id.
        assertTrue(pushLog().none { it.startsWith("bindAlias result") })
        idle()
        // Exactly one bind result: the waiting request is sent once when the client id arrives,
        // not repeated.
        assertEquals(1, pushLog().count { it.matches(Regex("bindAlias result .*code = 0, .*")) })
        // The token is the logged text after "token = "; the callback receives it without its
        // first three characters, so a logged "abcXYZ" reaches the caller as "XYZ".
        val token = pushLog().single { it.startsWith("onReceiveDeviceToken") }.substringAfter("token = ")
        assertEquals(listOf(token.substring(3)), tokens)

        // Once unbound, a later client id binds nothing.
        GTPushManager.unbindAlias(app, "13800000000")
        // Initialising again delivers another client id, but the count stays at 1 because the
        // unbound alias is no longer pending.
        GTPushManager.initialize(app)
        idle()
        assertEquals(1, pushLog().count { it.startsWith("bindAlias result") })
    }

    @Test
    fun homeAsksToTurnNotificationsOnAfterATaskIsSavedAndOpensTheirSettings() {
        val d = AppDriver().start().login()
        // Notifications are turned off so Home has a reason to ask, and calendar permissions are
        // granted before the task is saved.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        d.tap("mainTabHome").tap("addTask").type("taskNameInput", "读书")
            .tap("startDateContainer").tap("sureBtn").tap("saveTask")
        // The on-screen texts are passed as the failure message, so a miss shows what was
        // displayed.
        assertTrue(d.texts().toString(), d.texts().contains("开启通知，才能按时收到任务提醒"))

        // The positive button must start the system notification settings screen for this app's
        // own package.
        d.find("positiveBtn")!!.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.action)
        assertEquals(app.packageName, opened.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test
    fun miPushExtIsReadFromTheLaunchExtras() {
        // parseMIPushExt reads the MiPushMessage stored as a Serializable under key_message and
        // returns its "ext" extra; any other value under that key, or a null bundle, yields null.
        val message = MiPushMessage().apply { extra["ext"] = "{\"taskId\":5}" }
        assertEquals("{\"taskId\":5}", GTPushManager.parseMIPushExt(Bundle().apply { putSerializable("key_message", message) }))
        assertNull(GTPushManager.parseMIPushExt(Bundle().apply { putSerializable("key_message", "text") }))
        assertNull(GTPushManager.parseMIPushExt(null))
    }
}
