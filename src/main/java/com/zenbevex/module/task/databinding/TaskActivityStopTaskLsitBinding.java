/*
 * Binds the task_activity_stop_task_lsit layout, a ConstraintLayout root with four required
 * children, to final typed fields. inflate creates the view tree, optionally attaches it, and then
 * defers to bind. bind is also usable on its own for a tree inflated elsewhere. It either returns
 * a fully populated binding or throws naming the missing view, so no instance ever has a null
 * field.
 */
package com.zenbevex.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briroza.framework.loading.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenbevex.biz.widget.TitleBar;
import com.zenbevex.module.task.R;

public final class TaskActivityStopTaskLsitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private. Only bind calls it, and only once all four views have been found.
   */
  private TaskActivityStopTaskLsitBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskActivityStopTaskLsitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached view whose root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskActivityStopTaskLsitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the layout root, which bind must receive.
    // Attaching is done separately below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.task_activity_stop_task_lsit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskActivityStopTaskLsitBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order: emptyLayout, recyclerView, refreshLayout, titleBar. If both
    // recyclerView and titleBar are missing, the exception names recyclerView, because the break
    // happens there and id is not updated again.
    missingId: {
      id = R.id.emptyLayout;
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root view passed to bind must itself be a ConstraintLayout, otherwise this cast throws
      // ClassCastException after all the lookups have succeeded.
      return new TaskActivityStopTaskLsitBinding((ConstraintLayout) rootView, emptyLayout,
          recyclerView, refreshLayout, titleBar);
    }
    // id here is the one whose lookup returned null. Its full resource name is added to the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
