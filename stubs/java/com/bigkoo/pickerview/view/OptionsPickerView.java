// Stand-in for Android-PickerView's OptionsPickerView (the library is not served): up to three wheels, either
// independent (setNPicker) or linked (setPicker: the second list depends on the first wheel, the third on both),
// shown inside the builder's decor view; returnData reports the selected indices.
package com.bigkoo.pickerview.view;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> {
    private final View root;
    private final ViewGroup decorView;
    private final WheelView[] wheels;
    private final int[] selectOptions;
    private final OnOptionsSelectListener listener;
    private View clickView;

    public OptionsPickerView(View root, ViewGroup decorView, WheelView[] wheels, int[] selectOptions,
                             OnOptionsSelectListener listener) {
        this.root = root;
        this.decorView = decorView;
        this.wheels = wheels;
        this.selectOptions = selectOptions;
        this.listener = listener;
    }

    private void setWheel(int i, List<?> items) {
        wheels[i].setVisibility(items == null ? View.GONE : View.VISIBLE);
        wheels[i].setItems(items);
        wheels[i].setCurrentItem(selectOptions[i]);
    }

    /** Independent wheels; a null list leaves its wheel out. */
    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        setWheel(0, options1);
        setWheel(1, options2);
        setWheel(2, options3);
    }

    /** Linked wheels: options2.get(i) belongs to options1's item i, options3.get(i).get(j) to options2's item j. */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        setWheel(0, options1);
        setWheel(1, options2 == null ? null : options2.get(wheels[0].getCurrentItem()));
        setWheel(2, options3 == null ? null : options3.get(wheels[0].getCurrentItem()).get(wheels[1].getCurrentItem()));
        wheels[0].setOnItemSelectedListener(index -> {
            if (options2 != null) wheels[1].setItems(options2.get(index));
            if (options3 != null) wheels[2].setItems(options3.get(index).get(wheels[1].getCurrentItem()));
        });
        wheels[1].setOnItemSelectedListener(index -> {
            if (options3 != null) wheels[2].setItems(options3.get(wheels[0].getCurrentItem()).get(index));
        });
    }

    /** Whether the back key removes the picker while it has focus. */
    public void setKeyBackCancelable(boolean cancelable) {
        root.setFocusableInTouchMode(cancelable);
        root.setOnKeyListener(!cancelable ? null : (v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) return false;
            decorView.removeView(root);
            return true;
        });
    }

    /** Adds the picker to the decor view; v is handed back to the select listener. */
    public void show(View v, boolean animate) {
        clickView = v;
        if (root.getParent() == null) decorView.addView(root);
    }

    /** Reports the selected index of each wheel to the select listener. */
    public void returnData() {
        if (listener != null) {
            listener.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), clickView);
        }
    }
}
