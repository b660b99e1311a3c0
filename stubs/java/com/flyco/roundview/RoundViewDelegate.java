// Stand-in for FlycoRoundView's RoundViewDelegate (the library is not served). Written from the app's callers:
// builds the view's background as a GradientDrawable per state (StateListDrawable: disabled, normal) and, for a
// TextView, the disabled text colour.
package com.flyco.roundview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/** The round background of a Round* view. A disabled colour of 0 means "not set": the normal colour is used. */
public class RoundViewDelegate {
    private static final int[] DISABLED = {-android.R.attr.state_enabled};
    private static final int[] NORMAL = {};

    private final View view;
    private final int backgroundDisableColor, cornerRadius, strokeWidth, strokeColor;
    private final boolean isRadiusHalfHeight;
    private int backgroundColor, cornerRadius_TL, cornerRadius_TR, cornerRadius_BL, cornerRadius_BR;
    private int strokeDisableColor, textDisableColor;

    RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        backgroundColor = ta.getColor(R.styleable.RoundView_rv_backgroundColor, 0);
        backgroundDisableColor = ta.getColor(R.styleable.RoundView_rv_backgroundDisableColor, 0);
        cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius, 0);
        cornerRadius_TL = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_TL, 0);
        cornerRadius_TR = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_TR, 0);
        isRadiusHalfHeight = ta.getBoolean(R.styleable.RoundView_rv_isRadiusHalfHeight, false);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.RoundView_rv_strokeWidth, 0);
        strokeColor = ta.getColor(R.styleable.RoundView_rv_strokeColor, 0);
        strokeDisableColor = ta.getColor(R.styleable.RoundView_rv_strokeDisableColor, 0);
        textDisableColor = ta.getColor(R.styleable.RoundView_rv_textDisableColor, 0);
        // A view without rv_* attributes keeps its android:background until a setter is called.
        boolean keepBackground = ta.getIndexCount() == 0 && view.getBackground() != null;
        ta.recycle();
        // Half-height corners follow the view's size.
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (isRadiusHalfHeight && bottom - top != oldBottom - oldTop) setBgSelector();
        });
        if (!keepBackground) setBgSelector();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBgSelector();
    }

    /** Corner radii in px. */
    public void setCornerRadius_TL(int radius) {
        cornerRadius_TL = radius;
        setBgSelector();
    }

    public void setCornerRadius_TR(int radius) {
        cornerRadius_TR = radius;
        setBgSelector();
    }

    public void setCornerRadius_BL(int radius) {
        cornerRadius_BL = radius;
        setBgSelector();
    }

    public void setCornerRadius_BR(int radius) {
        cornerRadius_BR = radius;
        setBgSelector();
    }

    public void setStrokeDisableColor(int strokeDisableColor) {
        this.strokeDisableColor = strokeDisableColor;
        setBgSelector();
    }

    public void setTextDisableColor(int textDisableColor) {
        this.textDisableColor = textDisableColor;
        setBgSelector();
    }

    private GradientDrawable shape(int color, int stroke) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        if (cornerRadius_TL > 0 || cornerRadius_TR > 0 || cornerRadius_BL > 0 || cornerRadius_BR > 0) {
            d.setCornerRadii(new float[]{cornerRadius_TL, cornerRadius_TL, cornerRadius_TR, cornerRadius_TR,
                    cornerRadius_BR, cornerRadius_BR, cornerRadius_BL, cornerRadius_BL});
        } else {
            d.setCornerRadius(isRadiusHalfHeight ? view.getHeight() / 2f : cornerRadius);
        }
        d.setStroke(strokeWidth, stroke);
        return d;
    }

    private static int or(int color, int fallback) {
        return color != 0 ? color : fallback;
    }

    private void setBgSelector() {
        StateListDrawable bg = new StateListDrawable();
        bg.addState(DISABLED, shape(or(backgroundDisableColor, backgroundColor), or(strokeDisableColor, strokeColor)));
        bg.addState(NORMAL, shape(backgroundColor, strokeColor));
        view.setBackground(bg);
        if (view instanceof TextView && textDisableColor != 0) {
            // The normal text colour is the one the view has now (the app may have set it since inflation).
            TextView tv = (TextView) view;
            int normal = tv.getTextColors().getDefaultColor();
            tv.setTextColor(new ColorStateList(new int[][]{DISABLED, NORMAL}, new int[]{textDisableColor, normal}));
        }
    }
}
