/*
 * Holds typed references to the views of the task_fragment_report_stats_month layout: a
 * FrameLayout root containing a CalendarDelegateView, an undoneFlag RoundFrameLayout and its text
 * view. inflate builds the tree and passes the root to bind. bind requires all three children and
 * checks them in the order calendarDelegateView, undoneFlag, undoneFlagText.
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

public final class TaskFragmentReportStatsMonthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CalendarDelegateView calendarDelegateView;

  @NonNull
  public final RoundFrameLayout undoneFlag;

  @NonNull
  public final TextView undoneFlagText;

  /**
   * Private, so instances come only from bind after all three lookups have returned non-null
   * views.
   */
  private TaskFragmentReportStatsMonthBinding(@NonNull FrameLayout rootView,
      @NonNull CalendarDelegateView calendarDelegateView, @NonNull RoundFrameLayout undoneFlag,
      @NonNull TextView undoneFlagText) {
    this.rootView = rootView;
    this.calendarDelegateView = calendarDelegateView;
    this.undoneFlag = undoneFlag;
    this.undoneFlagText = undoneFlagText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskFragmentReportStatsMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskFragmentReportStatsMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned. A true attachToParent then
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.task_fragment_report_stats_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskFragmentReportStatsMonthBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each failed lookup leaves its id in id and jumps past the return. If undoneFlag and
    // undoneFlagText are both missing, undoneFlag is the one reported.
    missingId: {
      id = R.id.calendarDelegateView;
      CalendarDelegateView calendarDelegateView = ViewBindings.findChildViewById(rootView, id);
      if (calendarDelegateView == null) {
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

      // The cast requires rootView to be a FrameLayout; any other view type throws
      // ClassCastException here.
      return new TaskFragmentReportStatsMonthBinding((FrameLayout) rootView, calendarDelegateView,
          undoneFlag, undoneFlagText);
    }
    // Builds the error message from the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
