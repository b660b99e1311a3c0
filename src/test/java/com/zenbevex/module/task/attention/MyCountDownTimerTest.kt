/*
 * Tests MyCountDownTimer through a subclass with a 1000 ms interval. The subclass records each
 * tick's millisFinished and counts onFinish calls. The main looper is advanced with idleFor to
 * play time forward.
 */
package com.zenbevex.module.task.attention

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The focusing timer's rules: the end of a countdown, pause and resume, and going on from a saved record. */
@RunWith(RobolectricTestRunner::class)
class MyCountDownTimerTest {

    private val ticks = mutableListOf<Long>()
    private var finished = 0

    /**
     * done is time already counted when the timer is made, as when going on from a saved record.
     */
    private fun timer(total: Long, done: Long = 0) = object : MyCountDownTimer(total, done, 1000) {
        override fun onTick(millisFinished: Long, millisUntilFinished: Long) {
            ticks += millisFinished
        }

        override fun onFinish() {
            finished++
        }
    }

    private fun pass(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun aCountdownEndsOnceWithTheWholeTime() {
        val t = timer(3000).start()
        pass(10_000)
        assertEquals(1, finished)
        // Waiting far past the total still finishes only once, with the finished time at the total
        // and nothing left.
        assertEquals(3000, t.millisFinished)
        assertEquals(0, t.millisUntilFinished)
    }

    @Test
    fun aPauseKeepsTheTimeUpToTheLastTickAndAResumeGoesOn() {
        val t = timer(5000).start()
        pass(2500)
        t.pause()
        pass(10_000)
        // Paused at 2500 ms, the timer keeps only the last whole tick, 2000.
        assertEquals(2000, t.millisFinished)
        assertEquals(0, finished)
        t.start()
        pass(3000)
        assertEquals(1, finished)
    }

    @Test
    fun aSavedRecordGoesOnFromItsTime() {
        timer(5000, 3000).start()
        shadowOf(Looper.getMainLooper()).idle()
        // The first tick reports the saved 3000, so counting goes on from it.
        assertEquals(3000L, ticks.first())
        pass(2000)
        assertEquals(1, finished)

        ticks.clear()
        // A record already at its total finishes inside start() without posting any tick.
        timer(5000, 5000).start()
        assertEquals(2, finished)
        assertTrue(ticks.isEmpty())
    }
}
