// Stand-in for FlycoRoundView's RoundFrameLayout (the library is not served): a FrameLayout whose background is drawn by
// RoundViewDelegate from the rv_* attributes (stubs/res/values/attrs.xml).
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundFrameLayout extends FrameLayout {
    private final RoundViewDelegate delegate;

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
