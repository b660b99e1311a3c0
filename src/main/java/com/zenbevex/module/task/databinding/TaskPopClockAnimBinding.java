/*
 * Wraps the clock animation layout, whose root is itself a LottieAnimationView, in a typed
 * binding. It inflates without attaching, optionally adds the view to the parent, and then binds
 * the root.
 */
package com.zenbevex.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zenbevex.module.task.R;

public final class TaskPopClockAnimBinding implements ViewBinding {
  private final LottieAnimationView rootView;

  public final LottieAnimationView clockAnim;

  private TaskPopClockAnimBinding(LottieAnimationView rootView, LottieAnimationView clockAnim) {
    this.rootView = rootView;
    this.clockAnim = clockAnim;
  }

  @Override
  public LottieAnimationView getRoot() {
    return rootView;
  }

  public static TaskPopClockAnimBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TaskPopClockAnimBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_pop_clock_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TaskPopClockAnimBinding bind(View rootView) {
    // Only a null root is rejected; no child lookup is needed because the root is the only view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // clockAnim and rootView are the same object, so either field drives the animation.
    LottieAnimationView clockAnim = (LottieAnimationView) rootView;

    return new TaskPopClockAnimBinding((LottieAnimationView) rootView, clockAnim);
  }
}
