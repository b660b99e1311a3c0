/*
 * Binds the task_layout_bar_graph_view layout to typed fields: five background line views, a
 * bottom spacer and a RecyclerViewInVP2. Callers either inflate through one of the inflate
 * overloads, which both finish in bind, or pass an already inflated root to bind. bind resolves
 * the seven children in a fixed order and stops at the first one it cannot find, so a returned
 * instance always holds all seven views and its root.
 */
package com.zenbevex.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbevex.module.task.R;
import com.zenbevex.module.task.layout.bargraph.RecyclerViewInVP2;

public final class TaskLayoutBarGraphViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgLine1;

  @NonNull
  public final View bgLine2;

  @NonNull
  public final View bgLine3;

  @NonNull
  public final View bgLine4;

  @NonNull
  public final View bgLine5;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final RecyclerViewInVP2 recyclerView;

  private TaskLayoutBarGraphViewBinding(@NonNull ConstraintLayout rootView, @NonNull View bgLine1,
      @NonNull View bgLine2, @NonNull View bgLine3, @NonNull View bgLine4, @NonNull View bgLine5,
      @NonNull Space bottomSpace, @NonNull RecyclerViewInVP2 recyclerView) {
    this.rootView = rootView;
    this.bgLine1 = bgLine1;
    this.bgLine2 = bgLine2;
    this.bgLine3 = bgLine3;
    this.bgLine4 = bgLine4;
    this.bgLine5 = bgLine5;
    this.bottomSpace = bottomSpace;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskLayoutBarGraphViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the layout's root become no layout params.
    // They must be supplied when the root is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLayoutBarGraphViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater. The root is added only after it
    // is fully inflated, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.task_layout_bar_graph_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLayoutBarGraphViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      id = R.id.bgLine1;
      // findChildViewById searches only the descendants of rootView, so an id placed on the root
      // itself does not satisfy this lookup.
      View bgLine1 = ViewBindings.findChildViewById(rootView, id);
      if (bgLine1 == null) {
        break missingId;
      }

      id = R.id.bgLine2;
      View bgLine2 = ViewBindings.findChildViewById(rootView, id);
      if (bgLine2 == null) {
        break missingId;
      }

      id = R.id.bgLine3;
      View bgLine3 = ViewBindings.findChildViewById(rootView, id);
      if (bgLine3 == null) {
        break missingId;
      }

      id = R.id.bgLine4;
      View bgLine4 = ViewBindings.findChildViewById(rootView, id);
      if (bgLine4 == null) {
        break missingId;
      }

      id = R.id.bgLine5;
      View bgLine5 = ViewBindings.findChildViewById(rootView, id);
      if (bgLine5 == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The generic result is cast on assignment, so a view of another class under
      // R.id.recyclerView throws ClassCastException here rather than taking the missing-view path.
      RecyclerViewInVP2 recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new TaskLayoutBarGraphViewBinding((ConstraintLayout) rootView, bgLine1, bgLine2,
          bgLine3, bgLine4, bgLine5, bottomSpace, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if bgLine1 through bgLine4 resolve but bgLine5 does not, id still holds
    // R.id.bgLine5 at the break. The message then names bgLine5's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
