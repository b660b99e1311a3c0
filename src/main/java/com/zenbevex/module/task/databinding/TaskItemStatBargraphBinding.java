/*
 * Wraps a layout whose single view is a StatBarGraphItemView root with no bound children; inflate
 * creates the root and optionally attaches it, and bind checks it for null and casts it.
 */
package com.zenbevex.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenbevex.module.task.R;
import com.zenbevex.module.task.layout.bargraph.StatBarGraphItemView;

public final class TaskItemStatBargraphBinding implements ViewBinding {
  @NonNull
  private final StatBarGraphItemView rootView;

  private TaskItemStatBargraphBinding(@NonNull StatBarGraphItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StatBarGraphItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemStatBargraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemStatBargraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the item view itself so bind can cast it; attaching with a null
    // parent cannot work.
    View root = inflater.inflate(R.layout.task_item_stat_bargraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemStatBargraphBinding bind(@NonNull View rootView) {
    // No child lookup follows, so this explicit check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the view passed in is a StatBarGraphItemView or a subclass
    // of it.
    return new TaskItemStatBargraphBinding((StatBarGraphItemView) rootView);
  }
}
