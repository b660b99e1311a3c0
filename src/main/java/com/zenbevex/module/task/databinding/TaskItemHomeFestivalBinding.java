/*
 * Wraps a layout whose only view is its RoundTextView root, so the binding has no child fields;
 * inflate creates the root and optionally attaches it, and bind checks it for null and casts it.
 */
package com.zenbevex.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundTextView;
import com.zenbevex.module.task.R;

public final class TaskItemHomeFestivalBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  private TaskItemHomeFestivalBinding(@NonNull RoundTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemHomeFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemHomeFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the RoundTextView itself rather than the parent, so bind gets the
    // right view to cast.
    View root = inflater.inflate(R.layout.task_item_home_festival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemHomeFestivalBinding bind(@NonNull View rootView) {
    // With no child lookups there is nothing else that would fail on a null root, so the check is
    // made explicitly and the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a RoundTextView.
    return new TaskItemHomeFestivalBinding((RoundTextView) rootView);
  }
}
