/*
 * Binds the bottom navigation bar: a LinearLayout root with home and mine tabs as
 * LinearLayoutCompat, plus a stat tab ConstraintLayout that carries its own icon, label and
 * unread-count badge. bind resolves all six views by ID in a fixed order and throws a
 * NullPointerException naming the first one absent. MainActivityMain2Binding calls this bind on
 * the included bar, so a missing tab view here also stops the main screen from binding.
 */
package com.zenbevex.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.zenbevex.module.main.R;

public final class MainNavBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayoutCompat mainTabHome;

    @NonNull
    public final LinearLayoutCompat mainTabMine;

    /**
     * This is the container of the stat tab. Its icon, label and badge are exposed as separate
     * fields, so callers can update them without searching inside this container.
     */
    @NonNull
    public final ConstraintLayout mainTabStat;

    @NonNull
    public final ImageView mainTabStatIv;

    @NonNull
    public final TextView mainTabStatTv;

    @NonNull
    public final RoundTextView mainTabStatUnreadCountTv;

    private MainNavBottomBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayoutCompat mainTabHome, @NonNull LinearLayoutCompat mainTabMine,
            @NonNull ConstraintLayout mainTabStat, @NonNull ImageView mainTabStatIv,
            @NonNull TextView mainTabStatTv, @NonNull RoundTextView mainTabStatUnreadCountTv) {
        this.rootView = rootView;
        this.mainTabHome = mainTabHome;
        this.mainTabMine = mainTabMine;
        this.mainTabStat = mainTabStat;
        this.mainTabStatIv = mainTabStatIv;
        this.mainTabStatTv = mainTabStatTv;
        this.mainTabStatUnreadCountTv = mainTabStatUnreadCountTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainNavBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainNavBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from the parent when one is given. Attaching happens only through
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.main_nav_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainNavBottomBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is the single exit for every failed lookup: each break lands below
        // with id naming the view just searched. For example, with six lookups in sequence, the
        // message reports mainTabStatIv when the three tab containers were found but the icon was
        // not.
        missingId:
        {
            id = R.id.mainTabHome;
            LinearLayoutCompat mainTabHome = ViewBindings.findChildViewById(rootView, id);
            if (mainTabHome == null) {
                break missingId;
            }

            id = R.id.mainTabMine;
            LinearLayoutCompat mainTabMine = ViewBindings.findChildViewById(rootView, id);
            if (mainTabMine == null) {
                break missingId;
            }

            id = R.id.mainTabStat;
            ConstraintLayout mainTabStat = ViewBindings.findChildViewById(rootView, id);
            if (mainTabStat == null) {
                break missingId;
            }

            id = R.id.mainTabStatIv;
            // The stat tab's children are searched from the bar root rather than from mainTabStat,
            // so they are found wherever they sit below the root.
            ImageView mainTabStatIv = ViewBindings.findChildViewById(rootView, id);
            if (mainTabStatIv == null) {
                break missingId;
            }

            id = R.id.mainTabStatTv;
            TextView mainTabStatTv = ViewBindings.findChildViewById(rootView, id);
            if (mainTabStatTv == null) {
                break missingId;
            }

            id = R.id.mainTabStatUnreadCountTv;
            RoundTextView mainTabStatUnreadCountTv = ViewBindings.findChildViewById(rootView, id);
            if (mainTabStatUnreadCountTv == null) {
                break missingId;
            }

            // Casting to LinearLayout assumes the layout's top element is a LinearLayout; any
            // other type throws a ClassCastException.
            return new MainNavBottomBinding((LinearLayout) rootView, mainTabHome, mainTabMine,
                    mainTabStat, mainTabStatIv, mainTabStatTv, mainTabStatUnreadCountTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
