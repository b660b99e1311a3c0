/*
 * Binds the task_layout_focusing_floatview layout, whose root is a RoundLinearLayout, to ten typed
 * child fields. These are hint and time text views, a state image, three container layouts, a
 * CircleProgressBar and a LottieAnimationView. The inflate overloads create the view tree and hand
 * it to bind, which resolves each child in a fixed order. A binding is built only when all ten
 * children are found, so every public field is non-null for the life of the instance.
 */
package com.zenbevex.module.task.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.flyco.roundview.RoundLinearLayout;
import com.zenbevex.biz.widget.CircleProgressBar;
import com.zenbevex.module.task.R;

public final class TaskLayoutFocusingFloatviewBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView focusingHintLeft;

  @NonNull
  public final TextView focusingHintRight;

  @NonNull
  public final AppCompatImageView focusingState;

  @NonNull
  public final TextView focusingTimeLeft;

  @NonNull
  public final TextView focusingTimeRight;

  @NonNull
  public final ConstraintLayout leftContainer;

  @NonNull
  public final ConstraintLayout middleContainer;

  @NonNull
  public final CircleProgressBar progressbar;

  @NonNull
  public final ConstraintLayout rightContainer;

  @NonNull
  public final LottieAnimationView timeKeepingLoading;

  private TaskLayoutFocusingFloatviewBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView focusingHintLeft, @NonNull TextView focusingHintRight,
      @NonNull AppCompatImageView focusingState, @NonNull TextView focusingTimeLeft,
      @NonNull TextView focusingTimeRight, @NonNull ConstraintLayout leftContainer,
      @NonNull ConstraintLayout middleContainer, @NonNull CircleProgressBar progressbar,
      @NonNull ConstraintLayout rightContainer, @NonNull LottieAnimationView timeKeepingLoading) {
    this.rootView = rootView;
    this.focusingHintLeft = focusingHintLeft;
    this.focusingHintRight = focusingHintRight;
    this.focusingState = focusingState;
    this.focusingTimeLeft = focusingTimeLeft;
    this.focusingTimeRight = focusingTimeRight;
    this.leftContainer = leftContainer;
    this.middleContainer = middleContainer;
    this.progressbar = progressbar;
    this.rightContainer = rightContainer;
    this.timeKeepingLoading = timeKeepingLoading;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    // Returns the RoundLinearLayout type rather than plain View, so callers can use that class's
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static TaskLayoutFocusingFloatviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout_* attributes produce no layout params. A
    // caller that adds this view elsewhere must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLayoutFocusingFloatviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build matching layout params for the root. attachToParent true
    // with a null parent fails in the following addView call.
    View root = inflater.inflate(R.layout.task_layout_focusing_floatview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLayoutFocusingFloatviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      id = R.id.focusingHintLeft;
      // The search covers only the descendants of rootView, so an id carried by the root itself is
      // not matched.
      TextView focusingHintLeft = ViewBindings.findChildViewById(rootView, id);
      if (focusingHintLeft == null) {
        break missingId;
      }

      id = R.id.focusingHintRight;
      TextView focusingHintRight = ViewBindings.findChildViewById(rootView, id);
      if (focusingHintRight == null) {
        break missingId;
      }

      id = R.id.focusingState;
      AppCompatImageView focusingState = ViewBindings.findChildViewById(rootView, id);
      if (focusingState == null) {
        break missingId;
      }

      id = R.id.focusingTimeLeft;
      TextView focusingTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (focusingTimeLeft == null) {
        break missingId;
      }

      id = R.id.focusingTimeRight;
      TextView focusingTimeRight = ViewBindings.findChildViewById(rootView, id);
      if (focusingTimeRight == null) {
        break missingId;
      }

      id = R.id.leftContainer;
      ConstraintLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.middleContainer;
      ConstraintLayout middleContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleContainer == null) {
        break missingId;
      }

      id = R.id.progressbar;
      // findChildViewById's generic result is cast on assignment, so a view of a different class
      // registered under R.id.progressbar throws ClassCastException here instead of reaching the
      // missing-view exception.
      CircleProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      ConstraintLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.timeKeepingLoading;
      LottieAnimationView timeKeepingLoading = ViewBindings.findChildViewById(rootView, id);
      if (timeKeepingLoading == null) {
        break missingId;
      }

      // Unlike most bindings with a ConstraintLayout root, this cast expects a RoundLinearLayout,
      // and any other root class throws ClassCastException.
      return new TaskLayoutFocusingFloatviewBinding((RoundLinearLayout) rootView, focusingHintLeft,
          focusingHintRight, focusingState, focusingTimeLeft, focusingTimeRight, leftContainer,
          middleContainer, progressbar, rightContainer, timeKeepingLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the first six lookups succeed but middleContainer is absent, id holds
    // R.id.middleContainer at the break. The message names that id, and progressbar,
    // rightContainer and timeKeepingLoading are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
