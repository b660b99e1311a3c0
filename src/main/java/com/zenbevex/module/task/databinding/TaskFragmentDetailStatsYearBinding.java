/*
 * Holds typed references to the views of the task_fragment_detail_stats_year layout, so callers
 * can reach them without their own id lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds every required child by id and passes them all to the private
 * constructor. bind can also be called on its own for a tree that was inflated elsewhere. After
 * construction the object only stores the references, and getRoot returns the FrameLayout root.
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
import com.zenbevex.module.task.layout.YearStatsMonthView;

public final class TaskFragmentDetailStatsYearBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to FrameLayout, so only the layout's
   * own root view may be passed in.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * One final reference per required child, set only by the constructor, so a binding never mixes
   * views from different trees.
   */
  @NonNull
  public final TextView curYearTv;

  @NonNull
  public final RoundFrameLayout doneFlag;

  @NonNull
  public final TextView doneFlagText;

  /**
   * The twelve month views are separate fields, not an array, so code that walks the whole year
   * must name each of month1 to month12.
   */
  @NonNull
  public final YearStatsMonthView month1;

  @NonNull
  public final YearStatsMonthView month10;

  @NonNull
  public final YearStatsMonthView month11;

  @NonNull
  public final YearStatsMonthView month12;

  @NonNull
  public final YearStatsMonthView month2;

  @NonNull
  public final YearStatsMonthView month3;

  @NonNull
  public final YearStatsMonthView month4;

  @NonNull
  public final YearStatsMonthView month5;

  @NonNull
  public final YearStatsMonthView month6;

  @NonNull
  public final YearStatsMonthView month7;

  @NonNull
  public final YearStatsMonthView month8;

  @NonNull
  public final YearStatsMonthView month9;

  /**
   * nextYear and previousYear get no listeners here; any click handling is attached by the caller.
   */
  @NonNull
  public final AppCompatImageView nextYear;

  @NonNull
  public final AppCompatImageView previousYear;

  /**
   * Each RoundFrameLayout flag (doneFlag, undoneFlag, unexeFlag) has a matching TextView field;
   * the pairs are looked up and stored independently.
   */
  @NonNull
  public final RoundFrameLayout undoneFlag;

  @NonNull
  public final TextView undoneFlagText;

  @NonNull
  public final RoundFrameLayout unexeFlag;

  @NonNull
  public final TextView unexeFlagText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private TaskFragmentDetailStatsYearBinding(@NonNull FrameLayout rootView,
      @NonNull TextView curYearTv, @NonNull RoundFrameLayout doneFlag,
      @NonNull TextView doneFlagText, @NonNull YearStatsMonthView month1,
      @NonNull YearStatsMonthView month10, @NonNull YearStatsMonthView month11,
      @NonNull YearStatsMonthView month12, @NonNull YearStatsMonthView month2,
      @NonNull YearStatsMonthView month3, @NonNull YearStatsMonthView month4,
      @NonNull YearStatsMonthView month5, @NonNull YearStatsMonthView month6,
      @NonNull YearStatsMonthView month7, @NonNull YearStatsMonthView month8,
      @NonNull YearStatsMonthView month9, @NonNull AppCompatImageView nextYear,
      @NonNull AppCompatImageView previousYear, @NonNull RoundFrameLayout undoneFlag,
      @NonNull TextView undoneFlagText, @NonNull RoundFrameLayout unexeFlag,
      @NonNull TextView unexeFlagText) {
    this.rootView = rootView;
    this.curYearTv = curYearTv;
    this.doneFlag = doneFlag;
    this.doneFlagText = doneFlagText;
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
    // Returns the same view that was passed to bind, already typed as FrameLayout.
    return rootView;
  }

  @NonNull
  public static TaskFragmentDetailStatsYearBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated standalone: its root gets no LayoutParams from a
    // parent and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskFragmentDetailStatsYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so inflate returns the layout's own root rather than the
    // parent, while a non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.task_fragment_detail_stats_year, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new root is bound whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static TaskFragmentDetailStatsYearBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in id name order, and the first failure ends the block. For example, if both
    // month10 and month3 are missing, the error names month10, because month10, month11 and
    // month12 are checked before month2.
    missingId: {
      id = R.id.curYearTv;
      TextView curYearTv = ViewBindings.findChildViewById(rootView, id);
      if (curYearTv == null) {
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

      id = R.id.month1;
      YearStatsMonthView month1 = ViewBindings.findChildViewById(rootView, id);
      if (month1 == null) {
        break missingId;
      }

      id = R.id.month10;
      YearStatsMonthView month10 = ViewBindings.findChildViewById(rootView, id);
      if (month10 == null) {
        break missingId;
      }

      id = R.id.month11;
      YearStatsMonthView month11 = ViewBindings.findChildViewById(rootView, id);
      if (month11 == null) {
        break missingId;
      }

      id = R.id.month12;
      YearStatsMonthView month12 = ViewBindings.findChildViewById(rootView, id);
      if (month12 == null) {
        break missingId;
      }

      id = R.id.month2;
      YearStatsMonthView month2 = ViewBindings.findChildViewById(rootView, id);
      if (month2 == null) {
        break missingId;
      }

      id = R.id.month3;
      YearStatsMonthView month3 = ViewBindings.findChildViewById(rootView, id);
      if (month3 == null) {
        break missingId;
      }

      id = R.id.month4;
      YearStatsMonthView month4 = ViewBindings.findChildViewById(rootView, id);
      if (month4 == null) {
        break missingId;
      }

      id = R.id.month5;
      YearStatsMonthView month5 = ViewBindings.findChildViewById(rootView, id);
      if (month5 == null) {
        break missingId;
      }

      id = R.id.month6;
      YearStatsMonthView month6 = ViewBindings.findChildViewById(rootView, id);
      if (month6 == null) {
        break missingId;
      }

      id = R.id.month7;
      YearStatsMonthView month7 = ViewBindings.findChildViewById(rootView, id);
      if (month7 == null) {
        break missingId;
      }

      id = R.id.month8;
      YearStatsMonthView month8 = ViewBindings.findChildViewById(rootView, id);
      if (month8 == null) {
        break missingId;
      }

      id = R.id.month9;
      YearStatsMonthView month9 = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all 21 lookups have succeeded. The cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new TaskFragmentDetailStatsYearBinding((FrameLayout) rootView, curYearTv, doneFlag,
          doneFlagText, month1, month10, month11, month12, month2, month3, month4, month5, month6,
          month7, month8, month9, nextYear, previousYear, undoneFlag, undoneFlagText, unexeFlag,
          unexeFlagText);
    }
    // id still holds the id of the lookup that failed. getResourceName turns it into the full
    // resource name for the message, and the method throws instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
