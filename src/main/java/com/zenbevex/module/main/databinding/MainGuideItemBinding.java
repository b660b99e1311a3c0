/*
 * Binds one guide page item: a FrameLayout root holding an image view and a second FrameLayout
 * named maskHolder. bind checks guideIv and then maskHolder, and returns a binding only when both
 * are found below the root; otherwise it throws a NullPointerException naming the missing ID.
 */
package com.zenbevex.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbevex.module.main.R;

public final class MainGuideItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView guideIv;

    @NonNull
    public final FrameLayout maskHolder;

    private MainGuideItemBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView guideIv, @NonNull FrameLayout maskHolder) {
        this.rootView = rootView;
        this.guideIv = guideIv;
        this.maskHolder = maskHolder;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainGuideItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This follows the same inflate-then-attach pattern: when a parent is given it only shapes
        // the layout params until addView attaches the view, and attachToParent true with a null
        // parent fails there.
        View root = inflater.inflate(R.layout.main_guide_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainGuideItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each assignment to id comes before its lookup, so the exception below names exactly
            // the missing view; for example, it names maskHolder when guideIv was found but
            // maskHolder was not.
            id = R.id.guideIv;
            AppCompatImageView guideIv = ViewBindings.findChildViewById(rootView, id);
            if (guideIv == null) {
                break missingId;
            }

            id = R.id.maskHolder;
            FrameLayout maskHolder = ViewBindings.findChildViewById(rootView, id);
            if (maskHolder == null) {
                break missingId;
            }

            // The cast relies on the item layout's root being a FrameLayout. The lookups search
            // only below the root, so the root itself cannot stand in for maskHolder.
            return new MainGuideItemBinding((FrameLayout) rootView, guideIv, maskHolder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
