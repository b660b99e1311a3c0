/*
 * Wraps the loading layout, whose root is itself a TextView, so the binding holds no separate
 * child views. inflate hands off to bind after an optional attachment.
 */
package com.briroza.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.briroza.framework.R;

public final class FrameworkLayoutLoadingBinding implements ViewBinding {
    private final TextView rootView;

    private FrameworkLayoutLoadingBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static FrameworkLayoutLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with the parent and false keeps parent-based layout params and leaves attachment
     * to addView. A null parent with attachToParent true therefore fails.
     */
    public static FrameworkLayoutLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.framework_layout_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrameworkLayoutLoadingBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other view type fails this cast.
        return new FrameworkLayoutLoadingBinding((TextView) rootView);
    }
}
