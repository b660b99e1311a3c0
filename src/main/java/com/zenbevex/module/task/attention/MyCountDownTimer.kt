/*
 * Wraps Android's CountDownTimer so that a countdown can be paused and resumed while its total
 * elapsed time is kept. Each start creates a fresh internal timer for only the remaining time.
 * Cancel or pause adds that timer's elapsed milliseconds to millisFinishedTotal and then drops it.
 * Callbacks therefore report elapsed and remaining time for the whole countdown, not just the
 * current segment.
 */
package com.zenbevex.module.task.attention

import android.os.CountDownTimer

abstract class MyCountDownTimer(
    private val millisInFutureTotal: Long,
    millisFinished: Long = 0,
    private val countDownInterval: Long
) {
    private var countDownTimer: InternalCountDownTimer? = null
    private var millisFinishedTotal: Long = millisFinished

    private fun onFinishedInternal() {
        cancel()
        // Elapsed time is set to the full total because the internal timer's last tick can fall
        // short of its duration.
        millisFinishedTotal = millisInFutureTotal
        onFinish()
    }

    @Synchronized
    fun start(): MyCountDownTimer {
        if (countDownTimer != null) {
            return this
        }
        // When nothing remains, onFinish runs at once and no timer is created.
        if (millisInFutureTotal - millisFinishedTotal <= 0) {
            onFinish()
            return this
        }

        object : InternalCountDownTimer(
            millisInFutureTotal - millisFinishedTotal, countDownInterval
        ) {
            override fun onTick(millisFinished: Long, millisUntilFinished: Long) {
                // Example: the total is 60000 ms and the timer was paused after 20000. The resumed
                // internal timer runs for 40000, and its tick at 5000 reports 25000 elapsed and
                // 35000 remaining.
                this@MyCountDownTimer.onTick(millisFinishedTotal + millisFinished, millisUntilFinished)
            }

            override fun onFinish() {
                this@MyCountDownTimer.onFinishedInternal()
            }
        }.also {
            countDownTimer = it
            it.start()
        }
        return this
    }

    /**
     * To resume, call start again.
     */
    fun pause() {
        cancel()
    }

    @Synchronized
    fun cancel() {
        countDownTimer?.let {
            it.cancel()
            millisFinishedTotal += it.millisFinished
        }
        countDownTimer = null
    }

    val millisUntilFinished: Long get() = millisInFutureTotal - millisFinished

    /**
     * Between ticks this value lags, because the internal timer updates its count only on ticks.
     */
    val millisFinished: Long
        get() = millisFinishedTotal + (countDownTimer?.millisFinished ?: 0)

    abstract fun onTick(millisFinished: Long, millisUntilFinished: Long)
    abstract fun onFinish()

    abstract class InternalCountDownTimer(
        private val millisInFuture: Long, countDownInterval: Long
    ) :
        CountDownTimer(millisInFuture, countDownInterval) {
        var millisFinished: Long = 0

        final override fun onTick(millisUntilFinished: Long) {
            millisFinished = millisInFuture - millisUntilFinished
            onTick(millisFinished, millisUntilFinished)
        }

        abstract fun onTick(millisFinished: Long, millisUntilFinished: Long)
    }
}
