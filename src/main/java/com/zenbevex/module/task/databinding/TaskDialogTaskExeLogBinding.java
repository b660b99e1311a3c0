/*
 * Binds the task_dialog_task_exe_log layout: a ConstraintLayout root with a close image, two text
 * views, a RecyclerView and a SmartRefreshLayout. inflate loads the layout and passes the root to
 * bind. bind resolves all five children before the private constructor runs, so callers get either
 * a complete set of views or an exception.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenbevex.module.task.R;

public final class TaskDialogTaskExeLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final RecyclerView logRecyclerView;

  @NonNull
  public final TextView logTag;

  @NonNull
  public final TextView logTime;

  /**
   * Found by id like the other children. bind checks it last, so it is reported missing only when
   * the other four exist.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private TaskDialogTaskExeLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull RecyclerView logRecyclerView,
      @NonNull TextView logTag, @NonNull TextView logTime,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.close = close;
    this.logRecyclerView = logRecyclerView;
    this.logTag = logTag;
    this.logTime = logTime;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attachment; the caller places the returned
   * root.
   */
  @NonNull
  public static TaskDialogTaskExeLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent with addView when asked.
   * attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static TaskDialogTaskExeLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_dialog_task_exe_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if the RecyclerView id is absent from the layout, the pass stops right after close is
   * found. id is left at R.id.logRecyclerView, and the exception carries that resource name. A
   * root that is not a ConstraintLayout instead fails at the cast in the return.
   */
  @NonNull
  public static TaskDialogTaskExeLogBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.logRecyclerView;
      RecyclerView logRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (logRecyclerView == null) {
        break missingId;
      }

      id = R.id.logTag;
      TextView logTag = ViewBindings.findChildViewById(rootView, id);
      if (logTag == null) {
        break missingId;
      }

      id = R.id.logTime;
      TextView logTime = ViewBindings.findChildViewById(rootView, id);
      if (logTime == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new TaskDialogTaskExeLogBinding((ConstraintLayout) rootView, close, logRecyclerView,
          logTag, logTime, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
