/*
 * Binds the three text views of the task_layout_detail_stats_item layout, the title, value and
 * unit, to typed fields on a ConstraintLayout root. inflate creates the view tree and delegates to
 * bind, which checks that each child exists before building the instance. As a result, every field
 * of a returned binding is non-null.
 */
package com.zenbevex.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbevex.module.task.R;

public final class TaskLayoutDetailStatsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView statsTypeTitle;

  @NonNull
  public final TextView statsValue;

  @NonNull
  public final TextView statsValueUnit;

  private TaskLayoutDetailStatsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView statsTypeTitle, @NonNull TextView statsValue,
      @NonNull TextView statsValueUnit) {
    this.rootView = rootView;
    this.statsTypeTitle = statsTypeTitle;
    this.statsValue = statsValue;
    this.statsValueUnit = statsValueUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskLayoutDetailStatsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLayoutDetailStatsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root but is not attached to here. Adding to the
    // parent happens only when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.task_layout_detail_stats_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLayoutDetailStatsItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      id = R.id.statsTypeTitle;
      TextView statsTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (statsTypeTitle == null) {
        break missingId;
      }

      id = R.id.statsValue;
      TextView statsValue = ViewBindings.findChildViewById(rootView, id);
      if (statsValue == null) {
        break missingId;
      }

      id = R.id.statsValueUnit;
      TextView statsValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (statsValueUnit == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a view whose root is not a
      // ConstraintLayout, even when all three children were found.
      return new TaskLayoutDetailStatsItemBinding((ConstraintLayout) rootView, statsTypeTitle,
          statsValue, statsValueUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if statsTypeTitle and statsValue resolve but statsValueUnit is missing, id ends as
    // R.id.statsValueUnit. The exception message carries that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
