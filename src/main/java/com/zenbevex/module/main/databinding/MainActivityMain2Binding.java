/*
 * Binds the main screen layout: a ConstraintLayout root holding a ViewPager2 and an included
 * bottom navigation bar, whose own views are bound through MainNavBottomBinding. Callers either
 * inflate the layout or pass an existing root to bind. bind looks up each required child by ID and
 * throws a NullPointerException naming the first ID it cannot find.
 */
package com.zenbevex.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zenbevex.module.main.R;

public final class MainActivityMain2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MainNavBottomBinding mainNavBottom;

    @NonNull
    public final ViewPager2 mainViewPager2;

    private MainActivityMain2Binding(@NonNull ConstraintLayout rootView, @NonNull MainNavBottomBinding mainNavBottom, @NonNull ViewPager2 mainViewPager2) {
        this.rootView = rootView;
        this.mainNavBottom = mainNavBottom;
        this.mainViewPager2 = mainViewPager2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityMain2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here means the parent only supplies layout params; attaching happens
        // through addView below, so a null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.main_activity_main2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityMain2Binding bind(@NonNull View rootView) {
        int id;
        // id always holds the last ID looked up, so a break out of this block leaves the missing
        // view's ID in it for the message below.
        missingId:
        {
            View mainNavBottom;
            id = R.id.mainNavBottom;
            mainNavBottom = ViewBindings.findChildViewById(rootView, id);
            if (mainNavBottom != null) {
                // This nested bind can throw its own missing-view exception if any tab view is
                // absent from the included bar, before mainViewPager2 is checked.
                MainNavBottomBinding binding_mainNavBottom = MainNavBottomBinding.bind(mainNavBottom);

                id = R.id.mainViewPager2;
                ViewPager2 mainViewPager2 = ViewBindings.findChildViewById(rootView, id);
                if (mainViewPager2 != null) {
                    return new MainActivityMain2Binding((ConstraintLayout) rootView, binding_mainNavBottom, mainViewPager2);
                }
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
