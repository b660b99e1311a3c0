/*
 * Drives the whole app through AppDriver under Robolectric to check focus sessions end to end:
 * choosing a goal on the setup screen, the countdown on the focusing screen, pausing and stopping,
 * the end alarm, the floating window, the focusing notification, and restoring an interrupted
 * session. Each test begins with focusTask, which signs in a different phone number and creates
 * the same daily 30-minute focus task "Read". The tests therefore keep their server data apart.
 * Time moves forward through the Duration overload of pass. Results are read from the screen
 * through clock and texts, and from the backend by matching current_done_amount in the raw
 * plan-list JSON that the server extension returns.
 */
package com.zenbevex.module.task.attention

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.media.AudioManager
import android.media.Ringtone
import android.os.Looper
import android.os.SystemClock
import android.os.Vibrator
import android.provider.Settings
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.contrarywind.view.WheelView
import com.zenbevex.biz.provider.PassportServiceProvider
import com.zenbevex.module.main.MainActivity
import com.zenbevex.module.task.floatview.FloatingView
import com.zenbevex.module.task.share.TaskDoneShareDialog
import com.zenbevex.module.task.utils.CallRingPlayer
import com.zenbevex.timelordor.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

/** The focus jobs from the app's start: setup, the focusing screen, floating window, service, alarm, restore. */
@RunWith(RobolectricTestRunner::class)
class FocusJobsTest {

    @Test
    fun setupFromTheRingPreselectsWhatIsLeftAndAsksForTheOverlay() {
        // With overlay = false, the app may not draw overlays, so starting later has to ask for
        // that permission first; tapping the task's ring on the home row opens the setup screen
        // for it.
        val d = focusTask("13800001201", overlay = false).tap("progressbar")
        assertTrue(d.activity is AttentionSetupActivity)
        assertTrue(d.texts().containsAll(listOf("Read", "目标30分钟")))
        // Wheel items 0 and 30 stand for the 30 minutes still left of the goal, in the same wheel
        // order that continuingPastTheGoalPreselectsAnHour reads as 1 and 0 for an hour.
        assertEquals(listOf(0, 30), listOf("options2", "options3").map { (d.find(it) as WheelView).currentItem })

        // Confirming the prompt sends the overlay settings intent, which AppDriver records as the
        // last entry of outside.
        d.tap("startAttention").tap("确定")
        val settings = d.outside.last()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.action)
        // The permission is granted in the shadow before the result is delivered, so the setup
        // screen finds it granted when it checks on return and goes on to FocusingActivity.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(d.activity).receiveResult(settings, Activity.RESULT_OK, null)
        d.settle()
        assertTrue(d.activity is FocusingActivity)
        // One second is already off the 30-minute goal once the focusing screen has settled.
        assertEquals("00:29:59", d.clock())
    }

    @Test
    fun setupFromTheDetailAndAFreeSessionFromMine() {
        // Here setup is reached from the task's detail screen, which tapping content opens.
        val d = focusTask("13800001202").tap("content").tap("progressbar")
        assertTrue(d.activity is AttentionSetupActivity)
        assertTrue(d.texts().contains("目标30分钟"))

        // The two backs return to the main tabs; funcRemind on the Mine tab opens setup with no
        // task, so no goal text is shown.
        d.back().back().tap("mainTabMine").tap("funcRemind")
        assertFalse(d.texts().any { it.startsWith("目标") })
        // timeKeeping switches the session to counting up, so two minutes read as 00:02:00 rather
        // than a remaining time.
        d.tap("timeKeeping").tap("startAttention").pass(Duration.ofMinutes(2))
        assertEquals("00:02:00", d.clock())
        // A session without a task is never reported.
        d.tap("stop").tap("确定")
        assertTrue(d.activity is MainActivity)
        // The plan list is matched as raw JSON text, so the task's done amount must still read 0.
        assertTrue(d.server("api/task/plan/list").contains("\"current_done_amount\":0"))
    }

    @Test
    fun focusingCountsDownPausesAndReportsAStop() {
        // Two minutes off a countdown that already shows 00:29:59 leaves 00:27:59.
        val d = focusTask("13800001203").tap("progressbar").tap("startAttention").pass(Duration.ofMinutes(2))
        assertEquals("00:27:59", d.clock())
        // Five paused minutes must leave the clock where it stopped.
        d.tap("doPause").pass(Duration.ofMinutes(5))
        assertEquals("00:27:59", d.clock())
        d.tap("doStart").pass(Duration.ofMinutes(1))
        // After resuming, one more minute leaves 26:59, so 30:00 less 26:59 gives 3:01 counted in
        // all.
        assertEquals("00:26:59", d.clock())

        d.tap("stop")
        assertTrue(d.texts().contains("确定结束本次专注吗？"))
        d.tap("确定")
        assertTrue(d.activity is MainActivity)
        // The 3:01 counted is reported as whole minutes: 3 of 30 on the home row and
        // current_done_amount 3 on the server.
        assertTrue(d.texts().contains("已专注 3分钟/30分钟"))
        assertTrue(d.server("api/task/plan/list").contains("\"current_done_amount\":3"))
        d.tap("content")
        // The detail screen shows the same 3 minutes for today.
        assertTrue(d.texts().contains("今日已专注 3分钟"))
    }

    @Test
    fun theEndRingsReportsTheWholeSessionAndOffersToShare() {
        val d = focusTask("13800001204").tap("progressbar").tap("startAttention")
        val audio = AppDriver.application.getSystemService(AudioManager::class.java)
        // A ring-stream volume above zero gives the end alarm an audible stream, unlike the
        // silent-mode test below.
        audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0)
        d.pass(Duration.ofMinutes(30))
        assertEquals("00:00:00", d.clock())
        assertTrue(d.texts().contains("本次专注已完成！"))
        // ringtone() reads CallRingPlayer's private field by reflection, so the test checks the
        // actual playing state of the player.
        assertTrue(ringtone()!!.isPlaying)

        // Confirming the end dialog stops the ring; the extra second lets the result screen
        // settle.
        d.tap("确定").pass(Duration.ofSeconds(1))
        assertFalse(ringtone()!!.isPlaying)
        assertTrue(d.texts().containsAll(listOf("已专注 30分钟/30分钟", "已完成", "分享", "继续")))
        // The whole 30-minute session is reported.
        assertTrue(d.server("api/task/plan/list").contains("\"current_done_amount\":30"))
        d.tap("doShare")
        assertTrue(d.dialog is TaskDoneShareDialog)
    }

    @Test
    fun inSilentModeTheEndVibratesUntilVolumeDown() {
        val d = focusTask("13800001205").tap("progressbar")
        // Silent ringer mode makes the end vibrate instead of ring, and setting options3 to item 1
        // shortens the goal to one minute, so pass(1 minute) reaches the end.
        AppDriver.application.getSystemService(AudioManager::class.java).ringerMode = AudioManager.RINGER_MODE_SILENT
        (d.find("options3") as WheelView).currentItem = 1
        d.tap("startAttention").pass(Duration.ofMinutes(1))
        val vibrator = shadowOf(AppDriver.application.getSystemService(Vibrator::class.java))
        assertTrue(vibrator.isVibrating)
        // A repeat index of 0 makes the vibration pattern loop from its start until it is
        // cancelled.
        assertEquals(0, vibrator.repeat)
        // onKeyDown is called directly on the activity to simulate the hardware volume-down key.
        d.activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
        assertFalse(vibrator.isVibrating)
    }

    @Test
    fun theFloatingWindowStandsInWhileAwayAndLeadsBack() {
        // home() leaves the app while the session runs; overlay defaults to true here, so a
        // FloatingView is added to the window manager.
        val d = focusTask("13800001206").tap("progressbar").tap("startAttention").home()
        val window = floatingWindows().single()
        val time = window.findViewById<TextView>(com.zenbevex.module.task.R.id.focusingTimeRight)
        assertEquals("00:29:59", time.text)
        // The floating window's focusingState button acts on the same session the focusing screen
        // shows: doStart goes from alpha 0.25 to 1.
        assertEquals(0.25f, d.find("doStart")!!.alpha)
        window.findViewById<View>(com.zenbevex.module.task.R.id.focusingState).performClick()
        assertEquals(1f, d.find("doStart")!!.alpha)
        d.pass(Duration.ofMinutes(1))
        // The session is paused, so a minute later the floating time has not moved.
        assertEquals("00:29:59", time.text)

        // Shrunk after a while: the first tap only restores it, the second leads back.
        tapBody(window)
        // The window is still attached after the first tap.
        assertTrue(floatingWindows().isNotEmpty())
        tapBody(window)
        assertTrue(floatingWindows().isEmpty())
        // Bringing the app to the front does not bring the window back.
        d.front()
        assertTrue(floatingWindows().isEmpty())
    }

    @Test
    fun aNotificationShowsTheTimeWhileFocusing() {
        val d = focusTask("13800001207").tap("progressbar").tap("startAttention").pass(Duration.ofMinutes(1))
        // nextStartedService hands out one recorded start at a time, so generateSequence drains
        // them until it returns null.
        val started = generateSequence { shadowOf(AppDriver.application).nextStartedService }.toList()
        assertTrue(started.any { it.component?.className == FocusingService::class.java.name })
        val notifications = shadowOf(AppDriver.application.getSystemService(NotificationManager::class.java))
        // single() also checks that exactly one notification is posted.
        val shown = notifications.allNotifications.single()
        assertEquals("Read", shown.extras.getCharSequence("android.title").toString())
        // After one minute, the remaining 28:59 is in the notification text.
        assertEquals("专注中：00:28:59", shown.extras.getCharSequence("android.text").toString())

        // Cancelling the session on the focusing screen returns home and removes the notification.
        d.tap("cancel").tap("确定")
        assertTrue(d.activity is MainActivity)
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun anInterruptedSessionIsOfferedAtTheNextStart() {
        // This session is never stopped; the new AppDriver().start() below then finds it
        // unfinished and offers to restore it.
        focusTask("13800001208").tap("progressbar").tap("startAttention").pass(Duration.ofMinutes(4))
        val d = AppDriver().start()
        assertTrue(d.texts().contains("\"Read\"有未完成的专注，是否恢复？"))
        d.tap("确定")
        assertTrue(d.activity is FocusingActivity)
        // The restored session resumes with its 4 minutes done: 30:00 less 4:00 shows 26:00.
        assertEquals("00:26:00", d.clock())
        d.pass(Duration.ofMinutes(1)).tap("stop").tap("确定")
        assertTrue(d.server("api/task/plan/list").contains("\"current_done_amount\":4"))
        // After the stop, the next start shows no restore dialog.
        assertNull(AppDriver().start().dialog)
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    fun aDeclinedRestoreIsNotOfferedAgain() {
        focusTask("13800001209").tap("progressbar").tap("startAttention").pass(Duration.ofMinutes(1))
        // Declining the restore offer at one start means the following start shows no dialog.
        AppDriver().start().tap("取消")
        assertNull(AppDriver().start().dialog)
    }

    @Test
    fun aStopUnderThreeMinutesOfACountdownIsNotReported() {
        // Two minutes of a countdown are below the three-minute minimum, so the stop warns and
        // nothing is reported.
        val d = focusTask("13800001210").tap("progressbar").tap("startAttention").pass(Duration.ofMinutes(2))
        d.tap("stop")
        assertTrue(d.texts().contains("专注不足3分钟，结束后将不会记录，确定结束吗？"))
        d.tap("确定")
        assertTrue(d.activity is MainActivity)
        assertTrue(d.server("api/task/plan/list").contains("\"current_done_amount\":0"))
    }

    @Test
    fun aRefusedReportOffersARetry() {
        val d = focusTask("13800001211").tap("progressbar").tap("startAttention").pass(Duration.ofMinutes(5))
        // The plan id is taken as the first "id" number in the list JSON.
        val id = Regex("\"id\":(\\d+)").find(d.server("api/task/plan/list"))!!.groupValues[1]
        // Stopping the plan on the server first makes the app's later report fail.
        d.server("api/task/plan/stop", "{\"id\":$id}")
        d.tap("stop").tap("确定")
        assertTrue(d.texts().containsAll(listOf("专注记录上传失败", "重试")))
        // Declining the retry still leaves the focusing screen for home.
        d.tap("取消")
        assertTrue(d.activity is MainActivity)
    }

    @Test
    fun continuingPastTheGoalPreselectsAnHour() {
        val d = focusTask("13800001212")
        val id = Regex("\"id\":(\\d+)").find(d.server("api/task/plan/list"))!!.groupValues[1]
        // A 40-minute report puts the task past its 30-minute goal before the ring is tapped.
        d.server("api/task/plan/report", "{\"task_plan_id\":$id,\"step_size\":40,\"step_begin_time\":\"2024-01-01 08:00:00\"}")
        // With the goal met, the ring asks for confirmation before setup opens, and the wheels
        // then offer an hour: items 1 and 0.
        d.tap("content").tap("progressbar").tap("确定")
        assertTrue(d.activity is AttentionSetupActivity)
        assertEquals(listOf(1, 0), listOf("options2", "options3").map { (d.find(it) as WheelView).currentItem })
    }

    @Test
    fun timeKeepingAfterAnAbandonedCountdownCountsUp() {
        // The countdown is started and left with back, with overlay permission off.
        val d = focusTask("13800001213", overlay = false).tap("progressbar").tap("startAttention").back()
        // The dialog that follows the second startAttention is dismissed with the cancel button,
        // and the count-up then runs from zero to 00:01:00.
        d.tap("timeKeeping").tap("startAttention").tap("取消").pass(Duration.ofMinutes(1))
        assertEquals("00:01:00", d.clock())
    }

    @Test
    fun theKeepAliveServiceRestartedByTheSystemWithoutAnIntentStops() {
        // The service is built on its own, with no activity or prior start.
        val service = Robolectric.buildService(KeepAppLifeService::class.java).create().get()
        // A null intent with START_FLAG_RETRY is the system restart case that the test name
        // describes; the service is expected to stop itself.
        service.onStartCommand(null, Service.START_FLAG_RETRY, 1)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    /** Signs in as [phone] and adds a daily 30-minute focus task "Read" through the add screen: back on the home list. */
    private fun focusTask(phone: String, overlay: Boolean = true): AppDriver {
        // This decides whether starting a countdown goes straight to focusing or asks for the
        // overlay permission first.
        ShadowSettings.setCanDrawOverlays(overlay)
        // Calendar and notification permissions are granted up front, so no permission prompt
        // breaks the flow.
        shadowOf(AppDriver.application).grantPermissions(
            Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR, Manifest.permission.POST_NOTIFICATIONS
        )
        // taskTypeAttention makes it a focus task, and the start-date picker is confirmed with its
        // default.
        return AppDriver().start().login(phone).tap("mainTabHome").tap("addTask").type("taskNameInput", "Read")
            .tap("taskTypeAttention").tap("startDateContainer").tap("sureBtn").tap("saveTask")
    }

    /**
     * Lets tests pass a Duration where AppDriver.pass takes milliseconds.
     */
    private fun AppDriver.pass(time: Duration) = pass(time.toMillis())

    /**
     * Joins the three fields as HH:MM:SS so they compare with strings like 00:29:59.
     */
    private fun AppDriver.clock() = listOf("hour", "minute", "second").joinToString(":") { (find(it) as TextView).text }

    /** The backend stand-in's answer to [path] for the signed-in user; a POST when [body] is given. */
    private fun AppDriver.server(path: String, body: String? = null) = api(path, PassportServiceProvider.getToken(), body)

    /**
     * Reflection into the player singleton; the result is null when no ringtone has been set.
     */
    private fun ringtone() = CallRingPlayer::class.java.getDeclaredField("ringtone")
        .apply { isAccessible = true }.get(CallRingPlayer.getInstance()) as Ringtone?

    private fun floatingWindows() =
        Shadow.extract<ShadowWindowManagerImpl>(AppDriver.application.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .views.filterIsInstance<FloatingView>()

    /** A tap on the window itself, as its gesture detector sees it. */
    private fun tapBody(window: FloatingView) {
        // The same time is used as both down time and event time for both events.
        val t = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // The point (5, 5) lies inside the window's body.
            window.onTouchEvent(MotionEvent.obtain(t, t, action, 5f, 5f, 0))
        }
        // Idling the main looper runs whatever the tap posted before the caller checks the
        // windows.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
