package com.zenbevex.module.task.stats

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenbevex.timelordor.AppDriver

/** Helpers of the stats and share tests: views, drawing and touches. */

/** Pulls the shown refresh layout down, as a person does. */
fun AppDriver.pullToRefresh(): AppDriver {
    activity.window.decorView.all(SmartRefreshLayout::class.java).first { it.isShown }.autoRefresh()
    return pass(3000)
}

fun <T : View> View.all(c: Class<T>): List<T> = AppDriver.views(this).filterIsInstance(c).toList()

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
