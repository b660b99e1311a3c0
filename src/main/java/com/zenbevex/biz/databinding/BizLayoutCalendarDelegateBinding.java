/*
 * Binds the biz_layout_calendar_delegate layout: a ConstraintLayout root with a CalendarLayout, a
 * CalendarView, a current-month text and image views for month selection, next month and previous
 * month. The inflate overloads create the view tree and pass its root to bind. bind resolves the
 * six children once into final fields and returns a binding that keeps no other state.
 */
package com.zenbevex.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.zenbevex.biz.R;

public final class BizLayoutCalendarDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView curMonthTv;

  @NonNull
  public final AppCompatImageView monthSelect;

  @NonNull
  public final AppCompatImageView nextMonth;

  @NonNull
  public final AppCompatImageView previousMonth;

  private BizLayoutCalendarDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull TextView curMonthTv, @NonNull AppCompatImageView monthSelect,
      @NonNull AppCompatImageView nextMonth, @NonNull AppCompatImageView previousMonth) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.curMonthTv = curMonthTv;
    this.monthSelect = monthSelect;
    this.nextMonth = nextMonth;
    this.previousMonth = previousMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizLayoutCalendarDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the returned root is detached and has default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizLayoutCalendarDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the inflated root, never parent. The
    // optional addView then performs the attach. If attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.biz_layout_calendar_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizLayoutCalendarDelegateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit. id is reassigned before each search, so
    // after a break it still identifies the first missing child, checked in order from
    // calendarLayout to previousMonth.
    missingId: {
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.curMonthTv;
      TextView curMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (curMonthTv == null) {
        break missingId;
      }

      id = R.id.monthSelect;
      AppCompatImageView monthSelect = ViewBindings.findChildViewById(rootView, id);
      if (monthSelect == null) {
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

      // Only runs after every lookup found its view. The cast requires a ConstraintLayout root,
      // and a root of another type fails with ClassCastException.
      return new BizLayoutCalendarDelegateBinding((ConstraintLayout) rootView, calendarLayout,
          calendarView, curMonthTv, monthSelect, nextMonth, previousMonth);
    }
    // Converts the numeric id into its resource entry name, so the thrown message names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
