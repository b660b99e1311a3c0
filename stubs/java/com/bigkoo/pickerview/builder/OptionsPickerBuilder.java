// Stand-in for Android-PickerView's OptionsPickerBuilder (the library is not served): inflates the app's picker
// layout (wheels with the ids options1..3) into the decor view and applies the wheel settings.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private int layoutRes, visibleCount = 5, textSize = 18;
    private CustomListener customListener;
    private Integer bgColor, outSideColor, textColorCenter, textColorOut, dividerColor;
    private float lineSpacingMultiplier = 1.6f;
    private WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    private int[] selectOptions = new int[3];
    private boolean[] cyclic = new boolean[3];
    private ViewGroup decorView;
    private boolean outSideCancelable = true;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setLayoutRes(int layoutRes, CustomListener customListener) {
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        return this;
    }

    public OptionsPickerBuilder setItemVisibleCount(int count) {
        visibleCount = count;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) {
        bgColor = color;
        return this;
    }

    /** Colour of the decor view around the picker. */
    public OptionsPickerBuilder setOutSideColor(int color) {
        outSideColor = color;
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorOut(int color) {
        textColorOut = color;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        dividerColor = color;
        return this;
    }

    /** In sp. */
    public OptionsPickerBuilder setContentTextSize(int size) {
        textSize = size;
        return this;
    }

    public OptionsPickerBuilder setDividerType(WheelView.DividerType type) {
        dividerType = type;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        selectOptions = new int[]{option1, option2, option3};
        return this;
    }

    /** The view the picker is shown in. */
    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public OptionsPickerBuilder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        cyclic = new boolean[]{cyclic1, cyclic2, cyclic3};
        return this;
    }

    /** Whether a tap on the decor view around the picker removes it. */
    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        outSideCancelable = cancelable;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        // Always inflates the layout given to setLayoutRes; the library uses its own layout with
        // confirm and cancel buttons when no custom layout is set, and this stub does not.
        View root = LayoutInflater.from(context).inflate(layoutRes, decorView, false);
        if (customListener != null) customListener.customLayout(root);
        if (bgColor != null) root.setBackgroundColor(bgColor);
        // The outside colour goes onto the decor view itself and stays there after the picker is
        // removed, whereas the library colours the backdrop that it adds to the decor view.
        if (outSideColor != null) decorView.setBackgroundColor(outSideColor);
        int[] ids = {R.id.options1, R.id.options2, R.id.options3};
        WheelView[] wheels = new WheelView[3];
        for (int i = 0; i < 3; i++) {
            WheelView wheel = wheels[i] = root.findViewById(ids[i]);
            wheel.setCyclic(cyclic[i]);
            wheel.setItemsVisibleCount(visibleCount);
            wheel.setLineSpacingMultiplier(lineSpacingMultiplier);
            wheel.setTextSize(textSize);
            wheel.setDividerType(dividerType);
            if (textColorCenter != null) wheel.setTextColorCenter(textColorCenter);
            if (textColorOut != null) wheel.setTextColorOut(textColorOut);
            if (dividerColor != null) wheel.setDividerColor(dividerColor);
        }
        if (outSideCancelable) decorView.setOnClickListener(v -> decorView.removeView(root));
        return new OptionsPickerView<>(root, decorView, wheels, selectOptions, listener);
    }
}
