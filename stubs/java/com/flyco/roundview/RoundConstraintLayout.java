// Stand-in for FlycoRoundView's RoundConstraintLayout (the library is not served): a ConstraintLayout whose background is drawn by
// RoundViewDelegate from the rv_* attributes (stubs/res/values/attrs.xml).
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

public class RoundConstraintLayout extends ConstraintLayout {
    private final RoundViewDelegate delegate;

    public RoundConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
