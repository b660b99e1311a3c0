package com.zenbevex.module.task.stats

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenbevex.biz.provider.PassportServiceProvider
import com.zenbevex.timelordor.AppDriver
import java.time.LocalDate

/** Helpers of the stats and share tests: the signed-in user's records made over HTTP, drawing and touches. */

/** POSTs [json] to the backend stand-in as the signed-in user and returns the answer. */
private fun AppDriver.post(path: String, json: String) = api(path, PassportServiceProvider.getToken(), json)

/** Creates a plan (type 1 clock-in, 2 focus; cycle 1 day, 2 week, 3 month) and returns its id. */
fun AppDriver.plan(title: String, type: Int, cycle: Int, amount: Int, start: LocalDate = LocalDate.now()): Int {
    val answer = post("api/task/plan/create", """{"title":"$title","type":$type,"start_date":"$start","cycle":$cycle,"amount":"$amount"}""")
    return checkNotNull(Regex("\"task_plan_id\":\"(\\d+)\"").find(answer)) { answer }.groupValues[1].toInt()
}

fun AppDriver.report(id: Int, size: Int) =
    post("api/task/plan/report", """{"task_plan_id":$id,"step_size":$size,"step_begin_time":"${LocalDate.now()} 08:00:00"}""")

/** Pulls the shown refresh layout down, as a person does. */
fun AppDriver.pullToRefresh(): AppDriver {
    activity.window.decorView.all(SmartRefreshLayout::class.java).first { it.isShown }.autoRefresh()
    return pass(3000)
}

fun <T : View> View.all(c: Class<T>): List<T> =
    listOfNotNull(c.takeIf { it.isInstance(this) }?.cast(this)) +
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all(c) } else listOf()

/** The shown view with the id name [id] inside this one. */
fun View.shown(id: String): View =
    all(View::class.java).first { it.isShown && it.id == resources.getIdentifier(id, "id", context.packageName) }

fun View.texts(): List<String> = all(TextView::class.java).filter { it.isShown }.map { it.text.toString() }

fun View.snapshot(): Bitmap =
    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }

/** The x positions where [color] shows in the picture. */
fun Bitmap.columnsOf(color: Int): List<Int> = (0 until width).filter { x -> (0 until height).any { getPixel(x, it) == color } }

/** A finger down at (x, y), moved by [dy], then lifted. */
fun View.touch(x: Float, y: Float, dy: Float = 0f) {
    val t = SystemClock.uptimeMillis()
    dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    if (dy != 0f) dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0))
    dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y + dy, 0))
}
