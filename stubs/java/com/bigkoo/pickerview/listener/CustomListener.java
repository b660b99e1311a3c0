// Stand-in for Android-PickerView's CustomListener (the library is not served).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    /** Called with the root of the picker layout (OptionsPickerBuilder.setLayoutRes) once it is inflated. */
    void customLayout(View v);
}
