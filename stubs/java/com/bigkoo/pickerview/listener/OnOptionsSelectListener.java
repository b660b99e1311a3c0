// Stand-in for Android-PickerView's OnOptionsSelectListener (the library is not served).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The selected index of each wheel (0 for an unused wheel) and the view passed to OptionsPickerView.show. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
