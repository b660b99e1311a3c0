/*
 * Plays short haptic feedback, a timed double pulse, or a ring that repeats until cancelled, using
 * the system Vibrator. Each call picks the VibrationEffect API that the running Android version
 * supports.
 */
package com.zenbevex.biz.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.zenbevex.biz.AppProvider

object VibratorHelper {

    fun vibrateClick() {
        vibrate(EFFECT_CLICK)
    }

    fun vibrateHeavyClick() {
        vibrate(EFFECT_HEAVY_CLICK)
    }

    /**
     * effect 取值 [EFFECT_CLICK]，[EFFECT_DOUBLE_CLICK] 等
     */
    private fun vibrate(effect: Int) {
        val vibrator = AppProvider.application()
            .getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // From API 29, predefined effects are used. Any code other than click or heavy click falls
        // back to EFFECT_CLICK, so the tick and double-click codes play as a click here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val vibrationEffect = VibrationEffect.createPredefined(
                when (effect) {
                    EFFECT_CLICK -> VibrationEffect.EFFECT_CLICK
                    EFFECT_HEAVY_CLICK -> VibrationEffect.EFFECT_HEAVY_CLICK
                    else -> VibrationEffect.EFFECT_CLICK
                }
            )
            vibrator.vibrate(vibrationEffect)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26–28, a 20 ms one-shot is played at amplitude 150 for a click and at
            // MAX_AMPLITUDE (255) for a heavy click.
            val vibrationEffect = VibrationEffect.createOneShot(20, when (effect) {
                    EFFECT_CLICK -> 150
                    EFFECT_HEAVY_CLICK -> VibrationEffect.MAX_AMPLITUDE
                    else -> 150
                }
            )
            vibrator.vibrate(vibrationEffect)
        } else {
            // Below API 26, there is no delay, then a 20 ms buzz, and the pattern does not repeat.
            vibrator.vibrate(longArrayOf(0, 20), -1)
        }
    }

    fun vibrate(milliseconds: Long) {
        val vibrator = AppProvider.application()
            .getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The timings are 0 ms wait, a half-length buzz, a 10 ms gap and another half. For
            // example, 100 gives 50 ms on, 10 ms off and 50 ms on. Integer division drops an odd
            // millisecond, so 101 also gives 50 + 50.
            vibrator.vibrate(
                VibrationEffect.createWaveform(
                    longArrayOf(0, milliseconds / 2, 10, milliseconds / 2),
                    intArrayOf(0, VibrationEffect.MAX_AMPLITUDE, 0, VibrationEffect.MAX_AMPLITUDE),
                    -1
                )
            )
        } else {
            // The older API uses a 20 ms gap instead of 10 ms.
            vibrator.vibrate(longArrayOf(0, milliseconds / 2, 20, milliseconds / 2), -1)
        }
    }

    /**
     * Vibrates like a ringing phone, 1 s on and 1 s off, until [cancelVibratorIng].
     */
    fun vibratorIng() {
        val vibrator = AppProvider.application()
            .getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Repeat index 0 loops the whole pattern, so it runs until cancel() is called.
        vibrator.vibrate(longArrayOf(0, 1000, 1000), 0)
    }

    /**
     * Stops the vibration through the passed context's Vibrator instead of the application's.
     */
    fun cancelVibratorIng(context: Context) {
        (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).cancel()
    }

    /**
     * These private codes are the values passed to vibrate(Int). They are not the platform
     * VibrationEffect constants.
     */
    private const val EFFECT_CLICK = 0

    private const val EFFECT_HEAVY_CLICK = 1

    private const val EFFECT_TICK = 2

    private const val EFFECT_DOUBLE_CLICK = 3
}
