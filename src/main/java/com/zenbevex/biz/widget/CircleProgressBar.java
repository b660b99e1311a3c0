/*
 * Draws a circular progress indicator whose look is fixed in the constructor from XML attributes.
 * onSizeChanged fits a square rect inside the padding and builds the gradient for the progress
 * paint. onDraw then draws the background track, the progress part and the optional percentage
 * into that rect. The setters clamp their values and redraw, and the colour setters also rebuild
 * the gradient.
 */
package com.zenbevex.biz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.zenbevex.biz.R;

/**
 * Circular progress from the pb_* attrs. pb_style: line (ticks) 0, solid (pie) 1, solid_line
 * (arc) 2; pb_shader: linear 0, radial 1, sweep 2, from the start colour to the end colour;
 * pb_stroke_cap: butt 0, round 1, square 2; pb_blur_style: normal 0, solid 1, outer 2, inner 3.
 * The percentage is drawn in the middle when pb_text_size is set.
 */
public class CircleProgressBar extends View {
    private static final int LINE = 0, SOLID = 1, SOLID_LINE = 2;
    private static final int LINEAR = 0, RADIAL = 1, SWEEP = 2;

    private final RectF rect = new RectF();
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Style, gradient type and tick settings are fixed at inflation; only the colours, progress
     * and max change later.
     */
    private final int style, shader, lineCount;
    private final float lineWidth, startDegree;
    private final boolean drawBackgroundOutsideProgress;
    private int startColor, endColor;
    /**
     * Progress stays within 0..max and max is at least 1, so the divisions in onDraw never divide
     * by zero.
     */
    private int progress;
    private int max = 100;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default sizes are 4 dp, turned into px by the density. With no attrs the bar is a white
        // arc starting at -90°, where canvas angles run clockwise from 3 o'clock.
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        style = a.getInt(R.styleable.CircleProgressBar_pb_style, SOLID_LINE);
        shader = a.getInt(R.styleable.CircleProgressBar_pb_shader, LINEAR);
        lineCount = a.getInt(R.styleable.CircleProgressBar_pb_line_count, 45);
        lineWidth = a.getDimension(R.styleable.CircleProgressBar_pb_line_width, 4 * density);
        startDegree = a.getFloat(R.styleable.CircleProgressBar_pb_start_degree, -90f);
        drawBackgroundOutsideProgress = a.getBoolean(R.styleable.CircleProgressBar_drawBackgroundOutsideProgress, false);
        startColor = a.getColor(R.styleable.CircleProgressBar_pb_start_color, Color.WHITE);
        // The end colour defaults to the start colour, so giving only one colour yields a flat
        // gradient.
        endColor = a.getColor(R.styleable.CircleProgressBar_pb_end_color, startColor);
        float strokeWidth = a.getDimension(R.styleable.CircleProgressBar_pb_stroke_width, 4 * density);
        // The attr value picks by declaration order from Paint.Cap, in the same way as the blur
        // style below.
        Paint.Cap cap = Paint.Cap.values()[a.getInt(R.styleable.CircleProgressBar_pb_stroke_cap, 0)];
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(cap);
        // Only SOLID fills, as a pie. Ticks and arcs are stroked with the stroke width.
        progressPaint.setStyle(style == SOLID ? Paint.Style.FILL : Paint.Style.STROKE);
        float blurRadius = a.getDimension(R.styleable.CircleProgressBar_pb_blur_radius, 0f);
        if (blurRadius > 0) {
            progressPaint.setMaskFilter(new BlurMaskFilter(blurRadius,
                    BlurMaskFilter.Blur.values()[a.getInt(R.styleable.CircleProgressBar_pb_blur_style, 0)]));
        }
        // The background copies the progress paint's style, cap and stroke but drops the blur. No
        // shader exists yet to copy, and updateShader only sets one on progressPaint, so the track
        // keeps its plain colour.
        backgroundPaint.set(progressPaint);
        backgroundPaint.setMaskFilter(null);
        backgroundPaint.setStrokeWidth(a.getDimension(R.styleable.CircleProgressBar_pb_background_stroke_width, strokeWidth));
        backgroundPaint.setColor(a.getColor(R.styleable.CircleProgressBar_pb_background_color, 0x33FFFFFF));
        textPaint.setColor(a.getColor(R.styleable.CircleProgressBar_pb_text_color, Color.WHITE));
        // A text size of 0, the default, turns the percentage off in onDraw.
        textPaint.setTextSize(a.getDimension(R.styleable.CircleProgressBar_pb_text_size, 0f));
        textPaint.setTextAlign(Paint.Align.CENTER);
        a.recycle();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // With max 100, 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // A max below 1 becomes 1. Re-setting progress re-clamps it, so lowering max from 100 to
        // 50 turns progress 80 into 50.
        this.max = Math.max(1, max);
        setProgress(progress);
    }

    public void setProgressStartColor(int color) {
        startColor = color;
        // Before the first layout this does nothing; onSizeChanged later builds the gradient with
        // the new colour.
        updateShader();
        invalidate();
    }

    public void setProgressEndColor(int color) {
        endColor = color;
        updateShader();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Strokes are centred on the rect's edge, so insetting by half the wider stroke keeps them
        // inside the view: an 8 px stroke gives a 4 px inset. SOLID has no stroke and no inset.
        float inset = style == SOLID ? 0 : Math.max(progressPaint.getStrokeWidth(), backgroundPaint.getStrokeWidth()) / 2;
        // This is a square of the smaller content side, centred in the padded area. A 200 x 100
        // view with no padding gives a 100 px square centred at (100, 50).
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom()) / 2f;
        rect.set(cx - size / 2 + inset, cy - size / 2 + inset, cx + size / 2 - inset, cy + size / 2 - inset);
        updateShader();
    }

    private void updateShader() {
        // An empty rect would give a gradient with no size, so the gradient waits for
        // onSizeChanged.
        if (rect.isEmpty()) return;
        Shader s;
        if (shader == RADIAL) {
            s = new RadialGradient(rect.centerX(), rect.centerY(), rect.width() / 2, startColor, endColor, Shader.TileMode.CLAMP);
        } else if (shader == SWEEP) {
            s = new SweepGradient(rect.centerX(), rect.centerY(), new int[]{startColor, endColor}, null);
            Matrix m = new Matrix();
            // A sweep gradient begins at 3 o'clock; rotating it by startDegree puts the start
            // colour where the progress begins.
            m.setRotate(startDegree, rect.centerX(), rect.centerY());
            s.setLocalMatrix(m);
        } else {
            // The gradient runs from the rect's top to its bottom, whatever startDegree is.
            s = new LinearGradient(rect.left, rect.top, rect.left, rect.bottom, startColor, endColor, Shader.TileMode.CLAMP);
        }
        progressPaint.setShader(s);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Progress 25 of 100 gives a sweep of 90°.
        float sweep = 360f * progress / max;
        if (style == LINE) {
            float radius = rect.width() / 2, cx = rect.centerX(), cy = rect.centerY();
            // Lit ticks are rounded down: 45 ticks at 50% light 22.
            int done = (int) (lineCount * (float) progress / max);
            for (int i = 0; i < lineCount; i++) {
                // Tick i sits at its share of the circle from startDegree, 8° apart for 45 ticks,
                // and runs inward from the rim by lineWidth.
                double angle = Math.toRadians(startDegree + 360f * i / lineCount);
                float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
                canvas.drawLine(cx + cos * radius, cy + sin * radius, cx + cos * (radius - lineWidth),
                        cy + sin * (radius - lineWidth), i < done ? progressPaint : backgroundPaint);
            }
        } else {
            boolean useCenter = style == SOLID;
            if (drawBackgroundOutsideProgress) {
                // The track covers only the rest of the circle, from the end of the progress for
                // 360 − sweep degrees.
                canvas.drawArc(rect, startDegree + sweep, 360f - sweep, useCenter, backgroundPaint);
            } else {
                // A full circle of track, with the progress drawn over it.
                canvas.drawArc(rect, 0, 360, useCenter, backgroundPaint);
            }
            canvas.drawArc(rect, startDegree, sweep, useCenter, progressPaint);
        }
        if (textPaint.getTextSize() > 0) {
            // Shifting the baseline by half of ascent plus descent centres the glyphs vertically
            // on the rect.
            float y = rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
            // Integer division rounds down, so progress 1 of 3 shows 33%.
            canvas.drawText(progress * 100 / max + "%", rect.centerX(), y, textPaint);
        }
    }
}
