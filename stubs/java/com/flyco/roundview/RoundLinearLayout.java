// Stand-in for FlycoRoundView's RoundLinearLayout (the library is not served): a LinearLayout whose background is drawn by
// RoundViewDelegate from the rv_* attributes (stubs/res/values/attrs.xml).
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {
    private final RoundViewDelegate delegate;

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
