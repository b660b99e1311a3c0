/*
 * Binds the splash layout's two image views, content and slogan, to typed fields. inflate builds
 * the view tree from the layout resource, adds it to a parent only when asked, and always passes
 * the root to bind. bind looks the two views up in that order. It either returns a binding that
 * holds both with the root, or throws naming the first id it could not find.
 */
package com.zenbevex.timelordor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbevex.timelordor.R;

public final class ActivitySplashBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView splashContent;

    public final AppCompatImageView splashSlogan;

    private ActivitySplashBinding(ConstraintLayout rootView, AppCompatImageView splashContent,
            AppCompatImageView splashSlogan) {
        this.rootView = rootView;
        this.splashContent = splashContent;
        this.splashSlogan = splashSlogan;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With the one-argument inflate, parent is null and attachToParent is false, so the root
        // gets no layout parameters from a parent and addView is skipped.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySplashBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        missingId: {
            id = R.id.splash_content;
            AppCompatImageView splashContent = ViewBindings.findChildViewById(rootView, id);
            if (splashContent == null) {
                break missingId;
            }

            id = R.id.splash_slogan;
            AppCompatImageView splashSlogan = ViewBindings.findChildViewById(rootView, id);
            if (splashSlogan == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so bind expects a tree with that root type, or
            // the cast throws.
            return new ActivitySplashBinding((ConstraintLayout) rootView, splashContent,
                    splashSlogan);
        }
        // Turns the numeric id into its package:type/entry resource name for the message, so a
        // missing slogan reports its splash_slogan id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
