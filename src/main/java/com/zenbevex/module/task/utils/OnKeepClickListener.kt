/*
 * Turns a press-and-hold into repeated onClick calls. On ACTION_DOWN it starts one coroutine in
 * the given scope whose flow emits after every intervalTimeMillis, and each emission runs onClick.
 * ACTION_UP or ACTION_CANCEL cancels that job and calls onUpListener. onDownListener can veto a
 * press, and canHandleTouchEvent keeps that veto until the next down so the matching up is skipped
 * too.
 */
package com.zenbevex.module.task.utils

import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_UP
import android.view.View
import com.briroza.framework.log.XLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class OnKeepClickListener(
    private val intervalTimeMillis: Long,
    private val coroutineScope: CoroutineScope,
    private val onDownListener: (() -> Boolean)? = null,
    private val onUpListener: (() -> Unit)? = null,
    private val onClick: suspend () -> Unit
) : View.OnTouchListener {
    private var job: Job? = null
    private var canHandleTouchEvent = true
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when(event?.action) {
            ACTION_DOWN -> {
                // A null onDownListener counts as allowing the press.
                canHandleTouchEvent = onDownListener?.invoke() ?: true
                if (!canHandleTouchEvent) return true
                // Stops parents such as scrolling lists from taking the gesture while it repeats.
                v?.parent?.requestDisallowInterceptTouchEvent(true)
                XLog.d(message = "onDown")
                startKeepClick()
            }
            ACTION_UP, ACTION_CANCEL -> if (canHandleTouchEvent) {
                job?.cancel()
                job = null
                XLog.d(message = "onUp")
                v?.parent?.requestDisallowInterceptTouchEvent(false)
                onUpListener?.invoke()
            }
        }
        // Every event is consumed, so the view's own click handling never sees these touches.
        return true
    }

    // Invokes onClick after every interval while the view stays pressed
    private fun startKeepClick() {
        // The null check keeps a second down from starting a parallel repeat loop.
        if (job == null) job = coroutineScope.launch {
            flow {
                while (true) {
                    // Delay comes first, so with 300 ms the first onClick runs 300 ms after the
                    // press, not at once.
                    delay(intervalTimeMillis)
                    XLog.d(message = "emit")
                    emit(Unit)
                }
            }.flowOn(Dispatchers.Main)
                    .collect {
                        XLog.d(message = "collected")
                        onClick()
                    }
        }
    }
}
