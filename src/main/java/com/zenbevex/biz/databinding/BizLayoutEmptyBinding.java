/*
 * Binds the biz_layout_empty layout: a ConstraintLayout root with an icon and a tips text.
 * Inflating and binding an existing view both end in bind. bind fails with a named exception if
 * either child is absent.
 */
package com.zenbevex.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbevex.biz.R;

public final class BizLayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final TextView noTaskTips;

  private BizLayoutEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView emptyIcon, @NonNull TextView noTaskTips) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.noTaskTips = noTaskTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and the root is added to parent only on request, so bind
    // binds the inflated root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.biz_layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizLayoutEmptyBinding bind(@NonNull View rootView) {
    int id;
    // empty_icon is checked before no_task_tips, so if both are missing the error names
    // empty_icon.
    missingId: {
      id = R.id.empty_icon;
      AppCompatImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.no_task_tips;
      TextView noTaskTips = ViewBindings.findChildViewById(rootView, id);
      if (noTaskTips == null) {
        break missingId;
      }

      return new BizLayoutEmptyBinding((ConstraintLayout) rootView, emptyIcon, noTaskTips);
    }
    // Uses the id left over from the failed step to build a message naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
