/*
 * Inflates or wraps the error layout and exposes its tvError TextView. Every path goes through
 * bind, which looks that child up by ID and rejects a root that lacks it.
 */
package com.briroza.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briroza.framework.R;

public final class FrameworkLayoutErrorBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvError;

    private FrameworkLayoutErrorBinding(LinearLayout rootView, TextView tvError) {
        this.rootView = rootView;
        this.tvError = tvError;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FrameworkLayoutErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params to the inflater; attachment is done afterwards by
     * addView, so attachToParent true requires a non-null parent.
     */
    public static FrameworkLayoutErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.framework_layout_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrameworkLayoutErrorBinding bind(View rootView) {
        int id = R.id.tvError;
        TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvError == null) {
            // Turns the ID into its resource name, so the exception names the missing view rather
            // than a raw number.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout or this cast throws.
        return new FrameworkLayoutErrorBinding((LinearLayout) rootView, tvError);
    }
}
