/*
 * Gives typed access to the views of the yearly stats report layout: a current-year label, twelve
 * month views, previous and next year image views, and two flag containers with their texts. A
 * caller either inflates the layout through one of the inflate overloads, which end in bind, or
 * passes an existing view tree straight to bind. bind resolves every child by id and builds an
 * instance only when all of them exist; otherwise it throws, and no partial binding is ever
 * returned. All fields are final and set once by the private constructor, so one instance always
 * refers to one view tree.
 */
package com.zenbevex.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.zenbevex.module.task.R;
import com.zenbevex.module.task.layout.YearStatsReportMonthView;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class TaskFragmentReportStatsYearBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as FrameLayout rather than plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView curYearTv;

  @NonNull
  public final YearStatsReportMonthView month1;

  @NonNull
  public final YearStatsReportMonthView month10;

  @NonNull
  public final YearStatsReportMonthView month11;

  @NonNull
  public final YearStatsReportMonthView month12;

  @NonNull
  public final YearStatsReportMonthView month2;

  @NonNull
  public final YearStatsReportMonthView month3;

  @NonNull
  public final YearStatsReportMonthView month4;

  @NonNull
  public final YearStatsReportMonthView month5;

  @NonNull
  public final YearStatsReportMonthView month6;

  @NonNull
  public final YearStatsReportMonthView month7;

  @NonNull
  public final YearStatsReportMonthView month8;

  @NonNull
  public final YearStatsReportMonthView month9;

  @NonNull
  public final AppCompatImageView nextYear;

  @NonNull
  public final AppCompatImageView previousYear;

  @NonNull
  public final RoundFrameLayout undoneFlag;

  @NonNull
  public final TextView undoneFlagText;

  @NonNull
  public final RoundFrameLayout unexeFlag;

  @NonNull
  public final TextView unexeFlagText;

  /**
   * Parameters follow field-name order, so month10 to month12 come between month1 and month2.
   * Because arguments are matched by position, any change here must keep the same order as the
   * call in bind.
   */
  private TaskFragmentReportStatsYearBinding(@NonNull FrameLayout rootView,
      @NonNull TextView curYearTv, @NonNull YearStatsReportMonthView month1,
      @NonNull YearStatsReportMonthView month10, @NonNull YearStatsReportMonthView month11,
      @NonNull YearStatsReportMonthView month12, @NonNull YearStatsReportMonthView month2,
      @NonNull YearStatsReportMonthView month3, @NonNull YearStatsReportMonthView month4,
      @NonNull YearStatsReportMonthView month5, @NonNull YearStatsReportMonthView month6,
      @NonNull YearStatsReportMonthView month7, @NonNull YearStatsReportMonthView month8,
      @NonNull YearStatsReportMonthView month9, @NonNull AppCompatImageView nextYear,
      @NonNull AppCompatImageView previousYear, @NonNull RoundFrameLayout undoneFlag,
      @NonNull TextView undoneFlagText, @NonNull RoundFrameLayout unexeFlag,
      @NonNull TextView unexeFlagText) {
    this.rootView = rootView;
    this.curYearTv = curYearTv;
    this.month1 = month1;
    this.month10 = month10;
    this.month11 = month11;
    this.month12 = month12;
    this.month2 = month2;
    this.month3 = month3;
    this.month4 = month4;
    this.month5 = month5;
    this.month6 = month6;
    this.month7 = month7;
    this.month8 = month8;
    this.month9 = month9;
    this.nextYear = nextYear;
    this.previousYear = previousYear;
    this.undoneFlag = undoneFlag;
    this.undoneFlagText = undoneFlagText;
    this.unexeFlag = unexeFlag;
    this.unexeFlagText = unexeFlagText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows the interface's View return type to FrameLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static TaskFragmentReportStatsYearBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build LayoutParams for the
    // root, so size attributes on the root element are not applied until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskFragmentReportStatsYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. The parent, when given, still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.task_fragment_report_stats_year, parent, false);
    // Attaching by hand keeps the returned root as the layout root. A precondition follows from
    // this: parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskFragmentReportStatsYearBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A labeled block lets any failed lookup jump past the constructor call to the throw below,
    // with id still holding the id that failed.
    missingId: {
      id = R.id.curYearTv;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id, which is what triggers the break.
      TextView curYearTv = ViewBindings.findChildViewById(rootView, id);
      if (curYearTv == null) {
        break missingId;
      }

      id = R.id.month1;
      YearStatsReportMonthView month1 = ViewBindings.findChildViewById(rootView, id);
      if (month1 == null) {
        break missingId;
      }

      id = R.id.month10;
      YearStatsReportMonthView month10 = ViewBindings.findChildViewById(rootView, id);
      if (month10 == null) {
        break missingId;
      }

      id = R.id.month11;
      YearStatsReportMonthView month11 = ViewBindings.findChildViewById(rootView, id);
      if (month11 == null) {
        break missingId;
      }

      id = R.id.month12;
      YearStatsReportMonthView month12 = ViewBindings.findChildViewById(rootView, id);
      if (month12 == null) {
        break missingId;
      }

      id = R.id.month2;
      YearStatsReportMonthView month2 = ViewBindings.findChildViewById(rootView, id);
      if (month2 == null) {
        break missingId;
      }

      id = R.id.month3;
      YearStatsReportMonthView month3 = ViewBindings.findChildViewById(rootView, id);
      if (month3 == null) {
        break missingId;
      }

      id = R.id.month4;
      YearStatsReportMonthView month4 = ViewBindings.findChildViewById(rootView, id);
      if (month4 == null) {
        break missingId;
      }

      id = R.id.month5;
      YearStatsReportMonthView month5 = ViewBindings.findChildViewById(rootView, id);
      if (month5 == null) {
        break missingId;
      }

      id = R.id.month6;
      YearStatsReportMonthView month6 = ViewBindings.findChildViewById(rootView, id);
      if (month6 == null) {
        break missingId;
      }

      id = R.id.month7;
      YearStatsReportMonthView month7 = ViewBindings.findChildViewById(rootView, id);
      if (month7 == null) {
        break missingId;
      }

      id = R.id.month8;
      YearStatsReportMonthView month8 = ViewBindings.findChildViewById(rootView, id);
      if (month8 == null) {
        break missingId;
      }

      id = R.id.month9;
      YearStatsReportMonthView month9 = ViewBindings.findChildViewById(rootView, id);
      if (month9 == null) {
        break missingId;
      }

      id = R.id.nextYear;
      AppCompatImageView nextYear = ViewBindings.findChildViewById(rootView, id);
      if (nextYear == null) {
        break missingId;
      }

      id = R.id.previousYear;
      AppCompatImageView previousYear = ViewBindings.findChildViewById(rootView, id);
      if (previousYear == null) {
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

      id = R.id.unexeFlag;
      RoundFrameLayout unexeFlag = ViewBindings.findChildViewById(rootView, id);
      if (unexeFlag == null) {
        break missingId;
      }

      id = R.id.unexeFlagText;
      TextView unexeFlagText = ViewBindings.findChildViewById(rootView, id);
      if (unexeFlagText == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout; any other root type fails this cast with a
      // ClassCastException, not the missing-view error.
      return new TaskFragmentReportStatsYearBinding((FrameLayout) rootView, curYearTv, month1,
          month10, month11, month12, month2, month3, month4, month5, month6, month7, month8, month9,
          nextYear, previousYear, undoneFlag, undoneFlagText, unexeFlag, unexeFlagText);
    }
    // If, for example, curYearTv through month6 are all found but month7 is absent, id is left as
    // R.id.month7 and the message carries its full resource name. Lookups after month7 are never
    // attempted, so only one missing id is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built with concat rather than +, so the text is joined only on this failure
    // path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
