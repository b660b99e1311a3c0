/*
 * Binds the task_layout_empty_home layout to typed fields: two image views and three text views
 * under a ConstraintLayout root. The inflate overloads build the view tree and pass it to bind.
 * bind looks up the five children in declaration order and either returns a binding holding all of
 * them or throws, naming the first one it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbevex.module.task.R;

public final class TaskLayoutEmptyHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final TextView noTaskAdd;

  @NonNull
  public final TextView noTaskClick;

  @NonNull
  public final AppCompatImageView noTaskClickIcon;

  @NonNull
  public final TextView noTaskTips;

  private TaskLayoutEmptyHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView emptyIcon, @NonNull TextView noTaskAdd,
      @NonNull TextView noTaskClick, @NonNull AppCompatImageView noTaskClickIcon,
      @NonNull TextView noTaskTips) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.noTaskAdd = noTaskAdd;
    this.noTaskClick = noTaskClick;
    this.noTaskClickIcon = noTaskClickIcon;
    this.noTaskTips = noTaskTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskLayoutEmptyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's own layout_* attributes produce no layout params until the
    // root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLayoutEmptyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_layout_empty_home, parent, false);
    if (attachToParent) {
      // Adding only after inflation keeps the inflater from attaching the view itself. Passing
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLayoutEmptyHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      id = R.id.empty_icon;
      AppCompatImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.no_task_add;
      TextView noTaskAdd = ViewBindings.findChildViewById(rootView, id);
      if (noTaskAdd == null) {
        break missingId;
      }

      id = R.id.no_task_click;
      TextView noTaskClick = ViewBindings.findChildViewById(rootView, id);
      if (noTaskClick == null) {
        break missingId;
      }

      id = R.id.no_task_click_icon;
      AppCompatImageView noTaskClickIcon = ViewBindings.findChildViewById(rootView, id);
      if (noTaskClickIcon == null) {
        break missingId;
      }

      id = R.id.no_task_tips;
      TextView noTaskTips = ViewBindings.findChildViewById(rootView, id);
      if (noTaskTips == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout, and any other root class throws
      // ClassCastException after all five lookups succeed.
      return new TaskLayoutEmptyHomeBinding((ConstraintLayout) rootView, emptyIcon, noTaskAdd,
          noTaskClick, noTaskClickIcon, noTaskTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with empty_icon and no_task_add present but no_task_click absent, id holds
    // R.id.no_task_click at the break. The message names that id, and the two later lookups are
    // skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
