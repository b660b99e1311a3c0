/*
 * Binds the task_layout_home_header layout to typed fields: an add image, date and calendar text
 * views, two dividers and a RecyclerView. These sit under a ConstraintLayout root. The inflate
 * overloads create the view tree and pass it to bind, which resolves the ten children in a fixed
 * order. It returns a binding only when every child exists, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.zenbevex.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbevex.module.task.R;

public final class TaskLayoutHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addTask;

  @NonNull
  public final TextView chineseCalendar;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final RecyclerView festivalRecyclerView;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView todayDesc;

  @NonNull
  public final TextView todayFestivalTag;

  @NonNull
  public final TextView week;

  private TaskLayoutHomeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addTask, @NonNull TextView chineseCalendar, @NonNull TextView day,
      @NonNull TextView divider, @NonNull View divider2,
      @NonNull RecyclerView festivalRecyclerView, @NonNull TextView month,
      @NonNull TextView todayDesc, @NonNull TextView todayFestivalTag, @NonNull TextView week) {
    this.rootView = rootView;
    this.addTask = addTask;
    this.chineseCalendar = chineseCalendar;
    this.day = day;
    this.divider = divider;
    this.divider2 = divider2;
    this.festivalRecyclerView = festivalRecyclerView;
    this.month = month;
    this.todayDesc = todayDesc;
    this.todayFestivalTag = todayFestivalTag;
    this.week = week;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskLayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's layout_* attributes without generated layout params
    // until the root is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, and attaching is done in the next step.
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.task_layout_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLayoutHomeHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      id = R.id.addTask;
      // Lookups search the descendants of rootView only, so these ids must sit on children, not on
      // the root.
      AppCompatImageView addTask = ViewBindings.findChildViewById(rootView, id);
      if (addTask == null) {
        break missingId;
      }

      id = R.id.chineseCalendar;
      TextView chineseCalendar = ViewBindings.findChildViewById(rootView, id);
      if (chineseCalendar == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as a TextView while divider2 is a plain View. A non-TextView under
      // R.id.divider therefore throws ClassCastException on this assignment, not the missing-view
      // exception.
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.festivalRecyclerView;
      RecyclerView festivalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (festivalRecyclerView == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.todayDesc;
      TextView todayDesc = ViewBindings.findChildViewById(rootView, id);
      if (todayDesc == null) {
        break missingId;
      }

      id = R.id.today_festival_tag;
      TextView todayFestivalTag = ViewBindings.findChildViewById(rootView, id);
      if (todayFestivalTag == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout, even after
      // all ten lookups succeed.
      return new TaskLayoutHomeHeaderBinding((ConstraintLayout) rootView, addTask, chineseCalendar,
          day, divider, divider2, festivalRecyclerView, month, todayDesc, todayFestivalTag, week);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if lookups through todayDesc succeed but today_festival_tag is absent, id holds
    // R.id.today_festival_tag. The message names that resource, and week is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
