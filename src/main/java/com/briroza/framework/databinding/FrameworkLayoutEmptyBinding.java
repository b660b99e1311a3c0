/*
 * Wraps the empty-state layout's root LinearLayout in a typed binding. Both inflate overloads
 * finish in bind, which rejects a null root and casts it.
 */
package com.briroza.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.briroza.framework.R;

public final class FrameworkLayoutEmptyBinding implements ViewBinding {
    private final LinearLayout rootView;

    private FrameworkLayoutEmptyBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FrameworkLayoutEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed with false so the inflater can build layout params from it without
     * attaching. Attaching then happens through addView, so attachToParent true needs a non-null
     * parent.
     */
    public static FrameworkLayoutEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.framework_layout_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrameworkLayoutEmptyBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a LinearLayout fails this cast.
        return new FrameworkLayoutEmptyBinding((LinearLayout) rootView);
    }
}
