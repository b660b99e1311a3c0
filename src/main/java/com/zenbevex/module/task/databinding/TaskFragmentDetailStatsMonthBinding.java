/*
 * Binds the task_fragment_detail_stats_month layout, whose root is a FrameLayout rather than the
 * ConstraintLayout used by the dialog bindings. The root holds a CalendarDelegateView and two flag
 * frames, each with a text view. inflate delegates to bind, which finds all five children before
 * the private constructor runs and otherwise throws naming the first id missing.
 */
package com.zenbevex.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.zenbevex.biz.calendar.CalendarDelegateView;
import com.zenbevex.module.task.R;

public final class TaskFragmentDetailStatsMonthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CalendarDelegateView calendarDelegateView;

  /**
   * doneFlag and undoneFlag are RoundFrameLayout containers. Their text lives in the separate
   * doneFlagText and undoneFlagText views, each found under its own id.
   */
  @NonNull
  public final RoundFrameLayout doneFlag;

  @NonNull
  public final TextView doneFlagText;

  @NonNull
  public final RoundFrameLayout undoneFlag;

  @NonNull
  public final TextView undoneFlagText;

  private TaskFragmentDetailStatsMonthBinding(@NonNull FrameLayout rootView,
      @NonNull CalendarDelegateView calendarDelegateView, @NonNull RoundFrameLayout doneFlag,
      @NonNull TextView doneFlagText, @NonNull RoundFrameLayout undoneFlag,
      @NonNull TextView undoneFlagText) {
    this.rootView = rootView;
    this.calendarDelegateView = calendarDelegateView;
    this.doneFlag = doneFlag;
    this.doneFlagText = doneFlagText;
    this.undoneFlag = undoneFlag;
    this.undoneFlagText = undoneFlagText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller decides where the root goes.
   */
  @NonNull
  public static TaskFragmentDetailStatsMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done after inflation with addView, so attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static TaskFragmentDetailStatsMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_fragment_detail_stats_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast in the return expects a FrameLayout root, so a view whose root has a different class
   * fails there with ClassCastException even when all five children exist. Example: with
   * undoneFlag absent, the pass stops after doneFlagText and the message names R.id.undoneFlag.
   */
  @NonNull
  public static TaskFragmentDetailStatsMonthBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.calendarDelegateView;
      CalendarDelegateView calendarDelegateView = ViewBindings.findChildViewById(rootView, id);
      if (calendarDelegateView == null) {
        break missingId;
      }

      id = R.id.doneFlag;
      RoundFrameLayout doneFlag = ViewBindings.findChildViewById(rootView, id);
      if (doneFlag == null) {
        break missingId;
      }

      id = R.id.doneFlagText;
      TextView doneFlagText = ViewBindings.findChildViewById(rootView, id);
      if (doneFlagText == null) {
        break missingId;
      }

      id = R.id.undoneFlag;
      RoundFrameLayout undoneFlag = ViewBindings.findChildViewById(rootView, id);
      if (undoneFlag == null) {
        break missingId;
      }

      id = R.id.undoneFlagText;
      TextView undoneFlagText = ViewBindings.findChildViewById(rootView, id);
      if (undoneFlagText == null) {
        break missingId;
      }

      return new TaskFragmentDetailStatsMonthBinding((FrameLayout) rootView, calendarDelegateView,
          doneFlag, doneFlagText, undoneFlag, undoneFlagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
