/*
 * Binds the three text views of the task_item_task_ext_log layout to typed fields, so callers can
 * skip repeated id lookups. Both inflate overloads end in bind, and bind checks every required
 * child before the private constructor runs, so each field is non-null once an instance exists.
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

public final class TaskItemTaskExtLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final TextView typeTv;

  private TaskItemTaskExtLogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView timeTv,
      @NonNull TextView totalTv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.timeTv = timeTv;
    this.totalTv = totalTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemTaskExtLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemTaskExtLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets layout params that suit it. Attaching
    // happens in the next step, and attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.task_item_task_ext_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemTaskExtLogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.totalTv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      return new TaskItemTaskExtLogBinding((ConstraintLayout) rootView, timeTv, totalTv, typeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if timeTv is found but totalTv is not, id still holds R.id.totalTv when the block
    // breaks. The message then names totalTv, and typeTv is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
