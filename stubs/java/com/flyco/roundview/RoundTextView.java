// Stand-in for FlycoRoundView's RoundTextView (the library is not served): a TextView whose background is drawn by
// RoundViewDelegate from the rv_* attributes (stubs/res/values/attrs.xml).
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {
    private final RoundViewDelegate delegate;

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
