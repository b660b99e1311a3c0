/*
 * Binds the guide dialog layout: a ConstraintLayout root holding a close image, an OvalIndicator,
 * a RoundTextView next button and a ViewPager2. inflate builds the view tree and hands its root to
 * bind. bind resolves all four children by ID and returns a binding whose public fields give
 * direct access to them.
 */
package com.zenbevex.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.roundview.RoundTextView;
import com.zenbevex.biz.widget.OvalIndicator;
import com.zenbevex.module.main.R;

public final class MainDialogGuideLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView closeIv;

    @NonNull
    public final OvalIndicator dotIndicator;

    @NonNull
    public final RoundTextView nextBtn;

    @NonNull
    public final ViewPager2 viewPager2;

    private MainDialogGuideLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView closeIv, @NonNull OvalIndicator dotIndicator,
            @NonNull RoundTextView nextBtn, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.dotIndicator = dotIndicator;
        this.nextBtn = nextBtn;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainDialogGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainDialogGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here; passing true for attachToParent with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.main_dialog_guide_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainDialogGuideLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order closeIv, dotIndicator, nextBtn, viewPager2. The first null
        // breaks out with id still set to that view's ID, so only the first missing view is
        // reported even if several are absent.
        missingId:
        {
            id = R.id.closeIv;
            AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.dotIndicator;
            OvalIndicator dotIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotIndicator == null) {
                break missingId;
            }

            id = R.id.nextBtn;
            RoundTextView nextBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextBtn == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // The root cast needs the layout's top element to be a ConstraintLayout; any other
            // type throws a ClassCastException instead of the missing-view error.
            return new MainDialogGuideLayoutBinding((ConstraintLayout) rootView, closeIv,
                    dotIndicator, nextBtn, viewPager2);
        }
        // getResourceName turns the numeric ID into a readable package:type/name string for the
        // message. The local variable can reuse the label's name because Java keeps labels and
        // variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
