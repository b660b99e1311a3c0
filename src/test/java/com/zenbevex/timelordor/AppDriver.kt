package com.zenbevex.timelordor

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.android.providers.calendar.CalendarProvider2
import com.zenbevex.biz.env.AppEnvConfig
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Drives the app under Robolectric as a person would: starts the backend stand-in, points the app's
 * server setting at it, opens the launcher, then taps, types and goes back, following every activity
 * the app starts and finishes (results included). Used by the start command ([AppStart]) and the tests.
 */
class AppDriver {

    private class Screen(val controller: ActivityController<out Activity>, val requestCode: Int)

    private val screens = ArrayDeque<Screen>()
    val baseUrl: String = BackendServer.start(0)
    private val app = application

    /** The activity on top. */
    val activity: Activity get() = screens.last().controller.get()

    /** What the app asked other apps to show (chooser, store, installer, settings): kept here, not opened. */
    val outside = mutableListOf<Intent>()

    /** The permission requests [permissions] has answered. */
    private val answered = mutableListOf<ShadowActivity.PermissionsRequest>()

    /** The dialog shown on top of the activity, if any. */
    val dialog: Dialog? get() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    /** The server setting points at the stand-in before the launcher's first server call. */
    fun launch(): AppDriver {
        // Activities an earlier test left open would still get the app's process-wide events: stopped first.
        drivers.removeAll { old -> (old.app !== application).also { if (it) old.close() } }
        drivers += this
        AppEnvConfig.apiHost = baseUrl
        // The host's parts: the app's own services are created when bound, sounds (the alarm) play
        // as one-minute media, and the system calendar.
        System.setProperty("robolectric.bindRealServices", "true")
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val calendar = application.contentResolver.acquireContentProviderClient(CalendarContract.AUTHORITY)
        if (calendar == null) Robolectric.setupContentProvider(CalendarProvider2::class.java, CalendarContract.AUTHORITY) else calendar.close()
        open(Robolectric.buildActivity(SplashActivity::class.java), -1)
        return settle()
    }

    /** [launch], with the consent accepted and the first-run guide closed: the main screen. */
    fun start(): AppDriver {
        launch()
        if (dialog is AgreementDialog) tap("agreement_accept")
        if (find("closeIv")?.isShown == true) tap("closeIv")
        return this
    }

    /** Signs in from the Mine tab with [phone] and the code the SMS stand-in sent to it. */
    fun login(phone: String = "13800000000"): AppDriver {
        tap("mainTabMine").tap("notloginContainer").tap("loginSwitch2PhoneLogin")
        type("inputPhoneNumber", phone).tap("loginAgreementCheckBox").tap("getVerificationCode")
        type("inputVerificationCode", smsCode(phone)).tap("loginPhoneLogin")
        // Two server calls: a busy machine may need more than one settle for the screen to close.
        repeat(50) { if (activity.javaClass.simpleName == "LoginActivity") settle() }
        return this
    }

    /** Runs what the main thread has queued, waiting a little for server answers on other threads. */
    fun settle(): AppDriver {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            followActivities()
            Thread.sleep(20)
        }
        return this
    }

    /** Lets [ms] of app time pass on the main thread (timers, animations, delayed posts). */
    fun pass(ms: Long): AppDriver {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))
        return settle()
    }

    /** Presses [target] (id name or shown text) for [ms] of app time, then lifts the finger. */
    fun hold(target: String, ms: Long): AppDriver {
        val view = find(target) ?: error("nothing to hold: $target")
        val down = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        pass(ms)
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, 1f, 1f, 0))
        return settle()
    }

    fun tap(target: String): AppDriver {
        var view: View? = find(target) ?: error("nothing to tap: $target; shown: ${texts()}")
        while (view != null && !view.isClickable) view = view.parent as? View
        checkNotNull(view) { "$target is not clickable" }.performClick()
        return settle()
    }

    fun type(id: String, text: String): AppDriver {
        (find(id) as EditText).setText(text)
        return settle()
    }

    fun back(): AppDriver {
        dialog?.onBackPressed() ?: activity.onBackPressed()
        return settle()
    }

    /** The user leaves the app (home key): the top activity is paused and stopped. */
    fun home(): AppDriver {
        screens.last().controller.pause().stop()
        return settle()
    }

    /** The app's task comes back to the front: the top activity restarts and resumes. */
    fun front(): AppDriver {
        screens.last().controller.restart().resume()
        return settle()
    }

    /**
     * The user answers the system's permission dialog for the permissions the top activity asked for
     * last (Activity.requestPermissions, which the Activity Result permission contracts call too): the
     * permissions are granted or refused and the activity gets the system's result.
     */
    fun permissions(grant: Boolean): AppDriver {
        val asking = shadowOf(activity)
        val request = asking.lastRequestedPermission?.takeIf { it !in answered }
            ?: error("no permission request to answer; shown: ${texts()}")
        answered += request
        val names = request.requestedPermissions
        if (grant) shadowOf(application).grantPermissions(*names) else shadowOf(application).denyPermissions(*names)
        outside.removeAll { it.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
        val results = IntArray(names.size) { if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        asking.internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK,
            Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
        return settle()
    }

    /** Another app answers [request], one of those in [outside], with its result. */
    fun answer(request: Intent, resultCode: Int, data: Intent?): AppDriver {
        shadowOf(activity).receiveResult(request, resultCode, data)
        return settle()
    }

    /** Calls the backend stand-in at [path] as the holder of [token] (POST when [json] is given): the server's state. */
    fun api(path: String, token: String?, json: String? = null): String {
        val c = URL(baseUrl + path).openConnection() as HttpURLConnection
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        json?.let { body ->
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return c.inputStream.bufferedReader().readText()
    }

    /** The code the SMS stand-in "sent" to [phone]. */
    fun smsCode(phone: String): String =
        Regex("\"code\":\"(\\d+)\"").find(URL("${baseUrl}stub/sms?phone=$phone").readText())!!.groupValues[1]

    /** A view of the top dialog, else of the activity, by id name or by shown text. */
    fun find(target: String): View? {
        val roots = listOfNotNull(dialog?.window?.decorView, activity.window.decorView)
        val id = activity.resources.getIdentifier(target, "id", activity.packageName)
        for (root in roots) {
            if (id != 0) root.findViewById<View>(id)?.let { return it }
            views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == target }?.let { return it }
        }
        return null
    }

    /** The texts a person sees: the activity's, then the dialog's, then the latest toast. */
    fun texts(): List<String> =
        listOfNotNull(activity.window.decorView, dialog?.window?.decorView).flatMap { root ->
            views(root).filterIsInstance<TextView>().filter { it.isShown }
                .map { it.text.toString().ifEmpty { it.hint?.toString().orEmpty() } }.filter { it.isNotBlank() }
        } + listOfNotNull(ShadowToast.getTextOfLatestToast()?.let { "[toast] $it" })

    /** The activity, and the dialog over it, drawn to a PNG. */
    fun screenshot(file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        root.draw(canvas)
        dialog?.window?.decorView?.let { top ->
            canvas.drawColor(0x66000000)
            canvas.save()
            canvas.translate((root.width - top.width) / 2f, (root.height - top.height) / 2f)
            top.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun open(controller: ActivityController<out Activity>, requestCode: Int) {
        screens.lastOrNull()?.controller?.pause()?.stop()
        screens.addLast(Screen(controller.setup(), requestCode))
    }

    /** Starts what the app started; closes what it finished, handing results back. */
    private fun followActivities() {
        while (true) {
            // One queue for the whole app: any activity's shadow reads it.
            val started = screens.lastOrNull()?.let { shadowOf(it.controller.get()).nextStartedActivityForResult } ?: break
            val intent = started.intent
            if (intent.component?.packageName != application.packageName) {
                outside += intent
                continue
            }
            if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
                screens.forEach { if (!it.controller.get().isFinishing) it.controller.get().finish() }
            }
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            open(Robolectric.buildActivity(cls, intent), started.requestCode)
        }
        while (screens.isNotEmpty() && screens.any { it.controller.get().isFinishing }) {
            val index = screens.indexOfLast { it.controller.get().isFinishing }
            val closing = screens.removeAt(index)
            val wasTop = index == screens.size
            closing.controller.pause().stop().destroy()
            if (wasTop && screens.isNotEmpty()) {
                val below = screens.last().controller
                if (closing.requestCode >= 0) {
                    val shadow = shadowOf(closing.controller.get())
                    shadowOf(below.get()).callOnActivityResult(closing.requestCode, shadow.resultCode, shadow.resultIntent)
                }
                below.start().resume()
            }
        }
    }

    private fun close() = screens.lastOrNull()?.controller?.let { top -> runCatching { top.pause().stop() } }

    /** True when the app has no activity left. */
    val ended: Boolean get() = screens.isEmpty()

    companion object {
        private val drivers = mutableListOf<AppDriver>()
        val application get() = RuntimeEnvironment.getApplication()

        /** [root] and every view below it. */
        fun views(root: View): Sequence<View> = sequence {
            yield(root)
            if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
        }
    }
}
