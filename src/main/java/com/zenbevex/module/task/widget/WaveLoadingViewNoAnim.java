/*
 * A WaveLoadingView whose wave never moves: startAnimation and setWaveShiftRatio do nothing, so
 * neither animation nor shift changes move it, and everything else is inherited.
 */
package com.zenbevex.module.task.widget;

import android.content.Context;
import android.util.AttributeSet;

import me.itangqi.waveloadingview.WaveLoadingView;

/**
 * 静止的水波
 */
public class WaveLoadingViewNoAnim extends WaveLoadingView {
    public WaveLoadingViewNoAnim(Context context) {
        super(context);
    }

    public WaveLoadingViewNoAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaveLoadingViewNoAnim(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void startAnimation() {}

    @Override
    public void setWaveShiftRatio(float waveShiftRatio) {}
}
