/*
 * Builds typed references to the stat-report fragment layout, whose root is a RoundLinearLayout
 * holding a bar graph, month arrows, three remark rows and clock and timer counters. Either
 * inflate method parses the task_fragment_stat_report layout without attaching it, adds it to the
 * parent only when asked, and then hands the root to bind. bind looks up the 19 required children
 * by id in a fixed order and stops at the first one that is absent, throwing with that id's
 * resource name. A caller therefore gets either a binding whose every field is non-null or an
 * exception, never a partly filled binding.
 */
package com.zenbevex.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.zenbevex.module.task.R;
import com.zenbevex.module.task.layout.bargraph.StatBarGraphView;

public final class TaskFragmentStatReportBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it with its concrete
   * RoundLinearLayout type rather than as a plain View.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final StatBarGraphView barGraphView;

  /**
   * The clock and timer counters come in parallel pairs (complete, incomplete, unexe), and bind
   * requires both members of every pair to be present.
   */
  @NonNull
  public final TextView completeClockTaskCount;

  @NonNull
  public final TextView completeTimerTaskCount;

  @NonNull
  public final TextView incompleteClockTaskCount;

  @NonNull
  public final TextView incompleteTimerTaskCount;

  @NonNull
  public final AppCompatImageView nextMonth;

  @NonNull
  public final AppCompatImageView previousMonth;

  @NonNull
  public final LinearLayoutCompat remark1;

  @NonNull
  public final LinearLayoutCompat remark2;

  @NonNull
  public final LinearLayoutCompat remark3;

  @NonNull
  public final RoundTextView selectedYearOrMonth;

  @NonNull
  public final TextView taskClockCompleteRate;

  @NonNull
  public final TextView taskTimerCompleteRate;

  @NonNull
  public final TextView totalClockTimes;

  @NonNull
  public final TextView totalCompletedRate;

  @NonNull
  public final TextView totalCompletedRateTag;

  @NonNull
  public final RoundTextView totalTimerTime;

  @NonNull
  public final TextView unexeClockTaskCount;

  @NonNull
  public final TextView unexeTimerTaskCount;

  /**
   * Private, so instances come only from bind, which has already checked every view for null; the
   * parameter order here must match the argument order in the bind call.
   */
  private TaskFragmentStatReportBinding(@NonNull RoundLinearLayout rootView,
      @NonNull StatBarGraphView barGraphView, @NonNull TextView completeClockTaskCount,
      @NonNull TextView completeTimerTaskCount, @NonNull TextView incompleteClockTaskCount,
      @NonNull TextView incompleteTimerTaskCount, @NonNull AppCompatImageView nextMonth,
      @NonNull AppCompatImageView previousMonth, @NonNull LinearLayoutCompat remark1,
      @NonNull LinearLayoutCompat remark2, @NonNull LinearLayoutCompat remark3,
      @NonNull RoundTextView selectedYearOrMonth, @NonNull TextView taskClockCompleteRate,
      @NonNull TextView taskTimerCompleteRate, @NonNull TextView totalClockTimes,
      @NonNull TextView totalCompletedRate, @NonNull TextView totalCompletedRateTag,
      @NonNull RoundTextView totalTimerTime, @NonNull TextView unexeClockTaskCount,
      @NonNull TextView unexeTimerTaskCount) {
    this.rootView = rootView;
    this.barGraphView = barGraphView;
    this.completeClockTaskCount = completeClockTaskCount;
    this.completeTimerTaskCount = completeTimerTaskCount;
    this.incompleteClockTaskCount = incompleteClockTaskCount;
    this.incompleteTimerTaskCount = incompleteTimerTaskCount;
    this.nextMonth = nextMonth;
    this.previousMonth = previousMonth;
    this.remark1 = remark1;
    this.remark2 = remark2;
    this.remark3 = remark3;
    this.selectedYearOrMonth = selectedYearOrMonth;
    this.taskClockCompleteRate = taskClockCompleteRate;
    this.taskTimerCompleteRate = taskTimerCompleteRate;
    this.totalClockTimes = totalClockTimes;
    this.totalCompletedRate = totalCompletedRate;
    this.totalCompletedRateTag = totalCompletedRateTag;
    this.totalTimerTime = totalTimerTime;
    this.unexeClockTaskCount = unexeClockTaskCount;
    this.unexeTimerTaskCount = unexeTimerTaskCount;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent: the root is neither attached nor given layout params from a parent.
   */
  @NonNull
  public static TaskFragmentStatReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskFragmentStatReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's own root rather than the parent, which bind
    // needs so it can search it; the parent, when given, is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.task_fragment_stat_report, parent, false);
    // Attaching is done here by hand after inflation; passing true needs a non-null parent to add
    // the root to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, whether it came from inflate or was
   * inflated elsewhere, such as a fragment's view.
   */
  @NonNull
  public static TaskFragmentStatReportBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in field order, so when several children are absent the error names the
      // earliest one in this sequence.
      id = R.id.barGraphView;
      // findChildViewById searches only the descendants of rootView and returns null when no view
      // carries the id; the result is typed by the variable it is assigned to.
      StatBarGraphView barGraphView = ViewBindings.findChildViewById(rootView, id);
      if (barGraphView == null) {
        break missingId;
      }

      id = R.id.completeClockTaskCount;
      TextView completeClockTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (completeClockTaskCount == null) {
        break missingId;
      }

      id = R.id.completeTimerTaskCount;
      TextView completeTimerTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (completeTimerTaskCount == null) {
        break missingId;
      }

      id = R.id.incompleteClockTaskCount;
      TextView incompleteClockTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (incompleteClockTaskCount == null) {
        break missingId;
      }

      id = R.id.incompleteTimerTaskCount;
      TextView incompleteTimerTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (incompleteTimerTaskCount == null) {
        break missingId;
      }

      id = R.id.nextMonth;
      AppCompatImageView nextMonth = ViewBindings.findChildViewById(rootView, id);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.previousMonth;
      AppCompatImageView previousMonth = ViewBindings.findChildViewById(rootView, id);
      if (previousMonth == null) {
        break missingId;
      }

      id = R.id.remark1;
      LinearLayoutCompat remark1 = ViewBindings.findChildViewById(rootView, id);
      if (remark1 == null) {
        break missingId;
      }

      id = R.id.remark2;
      LinearLayoutCompat remark2 = ViewBindings.findChildViewById(rootView, id);
      if (remark2 == null) {
        break missingId;
      }

      id = R.id.remark3;
      LinearLayoutCompat remark3 = ViewBindings.findChildViewById(rootView, id);
      if (remark3 == null) {
        break missingId;
      }

      // Declared as RoundTextView, so the view found under this id must be that type or a
      // subclass, or the assignment fails with a ClassCastException.
      id = R.id.selectedYearOrMonth;
      RoundTextView selectedYearOrMonth = ViewBindings.findChildViewById(rootView, id);
      if (selectedYearOrMonth == null) {
        break missingId;
      }

      id = R.id.taskClockCompleteRate;
      TextView taskClockCompleteRate = ViewBindings.findChildViewById(rootView, id);
      if (taskClockCompleteRate == null) {
        break missingId;
      }

      id = R.id.taskTimerCompleteRate;
      TextView taskTimerCompleteRate = ViewBindings.findChildViewById(rootView, id);
      if (taskTimerCompleteRate == null) {
        break missingId;
      }

      id = R.id.totalClockTimes;
      TextView totalClockTimes = ViewBindings.findChildViewById(rootView, id);
      if (totalClockTimes == null) {
        break missingId;
      }

      id = R.id.totalCompletedRate;
      TextView totalCompletedRate = ViewBindings.findChildViewById(rootView, id);
      if (totalCompletedRate == null) {
        break missingId;
      }

      id = R.id.totalCompletedRateTag;
      TextView totalCompletedRateTag = ViewBindings.findChildViewById(rootView, id);
      if (totalCompletedRateTag == null) {
        break missingId;
      }

      id = R.id.totalTimerTime;
      RoundTextView totalTimerTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTimerTime == null) {
        break missingId;
      }

      id = R.id.unexeClockTaskCount;
      TextView unexeClockTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (unexeClockTaskCount == null) {
        break missingId;
      }

      id = R.id.unexeTimerTaskCount;
      TextView unexeTimerTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (unexeTimerTaskCount == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeeded; the root cast throws ClassCastException if the
      // layout's top view is not a RoundLinearLayout.
      return new TaskFragmentStatReportBinding((RoundLinearLayout) rootView, barGraphView,
          completeClockTaskCount, completeTimerTaskCount, incompleteClockTaskCount,
          incompleteTimerTaskCount, nextMonth, previousMonth, remark1, remark2, remark3,
          selectedYearOrMonth, taskClockCompleteRate, taskTimerCompleteRate, totalClockTimes,
          totalCompletedRate, totalCompletedRateTag, totalTimerTime, unexeClockTaskCount,
          unexeTimerTaskCount);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup
    // failed; getResourceName turns it into a package:type/name string, so a missing bar graph
    // gives a name ending in id/barGraphView.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of null being returned, so callers never hold a binding with
    // an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
