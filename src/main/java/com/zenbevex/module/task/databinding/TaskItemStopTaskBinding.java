/*
 * Binds a stopped-task row layout whose RoundConstraintLayout root holds title, date, duration,
 * rate, total and tag texts plus an arrow icon. inflate parses task_item_stop_task unattached,
 * adds it to the parent only when asked, and passes the root to bind. bind looks up nine children
 * by id and stops at the first one that is absent, throwing with its resource name. The content
 * field is not looked up at all: it is the root itself.
 */
package com.zenbevex.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundConstraintLayout;
import com.flyco.roundview.RoundTextView;
import com.zenbevex.module.task.R;

public final class TaskItemStopTaskBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView completeRate;

  @NonNull
  public final TextView completeRateUnit;

  /**
   * Holds the same object as rootView, so styling content also styles the root that getRoot
   * returns.
   */
  @NonNull
  public final RoundConstraintLayout content;

  @NonNull
  public final TextView cycleUnit;

  @NonNull
  public final AppCompatImageView rightArrow;

  @NonNull
  public final TextView taskDate;

  @NonNull
  public final TextView taskSustain;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final RoundTextView taskTypeTag;

  @NonNull
  public final TextView totalTimes;

  /**
   * Private, so only bind creates instances, after every child has been checked; the parameter
   * order must match the argument order there.
   */
  private TaskItemStopTaskBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView completeRate, @NonNull TextView completeRateUnit,
      @NonNull RoundConstraintLayout content, @NonNull TextView cycleUnit,
      @NonNull AppCompatImageView rightArrow, @NonNull TextView taskDate,
      @NonNull TextView taskSustain, @NonNull TextView taskTitle,
      @NonNull RoundTextView taskTypeTag, @NonNull TextView totalTimes) {
    this.rootView = rootView;
    this.completeRate = completeRate;
    this.completeRateUnit = completeRateUnit;
    this.content = content;
    this.cycleUnit = cycleUnit;
    this.rightArrow = rightArrow;
    this.taskDate = taskDate;
    this.taskSustain = taskSustain;
    this.taskTitle = taskTitle;
    this.taskTypeTag = taskTypeTag;
    this.totalTimes = totalTimes;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemStopTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemStopTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the row root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.task_item_stop_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemStopTaskBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so the error can name it.
    int id;
    missingId: {
      // Checks run in field order, so with several children absent the error names the earliest
      // one, starting with completeRate.
      id = R.id.completeRate;
      TextView completeRate = ViewBindings.findChildViewById(rootView, id);
      if (completeRate == null) {
        break missingId;
      }

      id = R.id.completeRateUnit;
      TextView completeRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (completeRateUnit == null) {
        break missingId;
      }

      // content is taken from the root by a cast instead of a lookup, so it can never be reported
      // missing; id is not changed here and still holds completeRateUnit's id until cycleUnit
      // reassigns it.
      RoundConstraintLayout content = (RoundConstraintLayout) rootView;

      id = R.id.cycleUnit;
      TextView cycleUnit = ViewBindings.findChildViewById(rootView, id);
      if (cycleUnit == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      AppCompatImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.taskDate;
      TextView taskDate = ViewBindings.findChildViewById(rootView, id);
      if (taskDate == null) {
        break missingId;
      }

      id = R.id.taskSustain;
      TextView taskSustain = ViewBindings.findChildViewById(rootView, id);
      if (taskSustain == null) {
        break missingId;
      }

      id = R.id.taskTitle;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      // Must be a RoundTextView in the layout or the assignment fails with a ClassCastException.
      id = R.id.taskTypeTag;
      RoundTextView taskTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (taskTypeTag == null) {
        break missingId;
      }

      id = R.id.totalTimes;
      TextView totalTimes = ViewBindings.findChildViewById(rootView, id);
      if (totalTimes == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root is cast again for the rootView
      // field and refers to the same object as content.
      return new TaskItemStopTaskBinding((RoundConstraintLayout) rootView, completeRate,
          completeRateUnit, content, cycleUnit, rightArrow, taskDate, taskSustain, taskTitle,
          taskTypeTag, totalTimes);
    }
    // The failing id is converted to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
