// Stand-in for WaveLoadingView (the library is not served): a round view filled with water up to the progress
// value, with a sine wave on top and a centre title. The wave moves once attached (startAnimation), by shifting
// it with setWaveShiftRatio.
package me.itangqi.waveloadingview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class WaveLoadingView extends View {
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int progressValue;
    private float amplitudeRatio, waveShiftRatio;
    private String centerTitle;
    private ValueAnimator animator;

    public WaveLoadingView(Context context) {
        this(context, null);
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WaveLoadingView, defStyleAttr, 0);
        wavePaint.setColor(ta.getColor(R.styleable.WaveLoadingView_wlv_waveColor, 0xFF3DA9F5));
        bgPaint.setColor(ta.getColor(R.styleable.WaveLoadingView_wlv_waveBackgroundColor, 0));
        amplitudeRatio = ta.getFloat(R.styleable.WaveLoadingView_wlv_waveAmplitude, 0.05f);
        borderPaint.setColor(ta.getColor(R.styleable.WaveLoadingView_wlv_borderColor, 0));
        borderPaint.setStrokeWidth(ta.getDimension(R.styleable.WaveLoadingView_wlv_borderWidth, 0));
        ta.recycle();
        titlePaint.setColor(0xFFFFFFFF);
        // The title is always white and 22sp here, whereas the library's view reads its centre
        // title colour and size from its own attributes.
        titlePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, getResources().getDisplayMetrics()));
        borderPaint.setStyle(Paint.Style.STROKE);
        titlePaint.setTextAlign(Paint.Align.CENTER);
    }

    /** 0 to 100: the water level in percent of the height. */
    public void setProgressValue(int progressValue) {
        this.progressValue = Math.max(0, Math.min(100, progressValue));
        invalidate();
    }

    public void setCenterTitle(String centerTitle) {
        this.centerTitle = centerTitle;
        invalidate();
    }

    /** Horizontal shift of the wave as a fraction of one wave length. */
    public void setWaveShiftRatio(float waveShiftRatio) {
        this.waveShiftRatio = waveShiftRatio;
        invalidate();
    }

    /** Moves the wave endlessly, one wave length a second. */
    public void startAnimation() {
        if (animator != null) return;
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> setWaveShiftRatio((Float) a.getAnimatedValue()));
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) animator.cancel();
        animator = null;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only a circle is drawn, sized to the smaller side of the view; the library's view can
        // also draw other shapes chosen through its shape attribute, which this stub ignores.
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2, cx = w / 2, cy = h / 2;
        canvas.save();
        path.reset();
        path.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.clipPath(path);
        canvas.drawCircle(cx, cy, r, bgPaint);
        float level = cy + r - 2 * r * progressValue / 100f, amplitude = 2 * r * amplitudeRatio;
        path.reset();
        path.moveTo(cx - r, cy + r);
        for (float x = cx - r; x <= cx + r; x += 2) {
            path.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * ((x - cx + r) / (2 * r) + waveShiftRatio)));
        }
        path.lineTo(cx + r, cy + r);
        path.close();
        if (progressValue > 0) canvas.drawPath(path, wavePaint);
        canvas.restore();
        if (borderPaint.getStrokeWidth() > 0) canvas.drawCircle(cx, cy, r - borderPaint.getStrokeWidth() / 2, borderPaint);
        if (centerTitle != null) {
            canvas.drawText(centerTitle, cx, cy - (titlePaint.ascent() + titlePaint.descent()) / 2, titlePaint);
        }
    }
}
