/*
 * Holds typed references to the views of the task_fragment_home layout, whose root is a
 * ConstraintLayout. inflate builds the tree and delegates to bind. bind checks each required id in
 * a fixed order and throws, naming the first id that is missing. The homeHeader entry works
 * differently from the rest: its view is wrapped in a TaskLayoutHomeHeaderBinding, so callers
 * reach the header's children through that nested binding instead of a plain view.
 */
package com.zenbevex.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.briroza.framework.loading.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenbevex.module.task.R;

public final class TaskFragmentHomeBinding implements ViewBinding {
  /**
   * bind casts the incoming view to ConstraintLayout, so only this layout's root may be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * bgMaskView and topBar are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View bgMaskView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EmptyLayout emptyLayout;

  /**
   * Stores the nested binding object rather than the included view itself.
   */
  @NonNull
  public final TaskLayoutHomeHeaderBinding homeHeader;

  @NonNull
  public final FrameLayout homeHeaderSimple;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView simpleTodayDate;

  @NonNull
  public final TextView simpleTodayDesc;

  @NonNull
  public final View topBar;

  private TaskFragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull View bgMaskView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull EmptyLayout emptyLayout, @NonNull TaskLayoutHomeHeaderBinding homeHeader,
      @NonNull FrameLayout homeHeaderSimple, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView simpleTodayDate,
      @NonNull TextView simpleTodayDesc, @NonNull View topBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bgMaskView = bgMaskView;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyLayout = emptyLayout;
    this.homeHeader = homeHeader;
    this.homeHeaderSimple = homeHeaderSimple;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.simpleTodayDate = simpleTodayDate;
    this.simpleTodayDesc = simpleTodayDesc;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, while parent, when
    // given, still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.task_fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached to the parent.
    return bind(root);
  }

  @NonNull
  public static TaskFragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The first null lookup ends the block. id then holds that view's id, and the code after the
    // block uses it to report it.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bgMaskView;
      View bgMaskView = ViewBindings.findChildViewById(rootView, id);
      if (bgMaskView == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // Looked up as a plain View because the id marks an included layout. The included layout's
      // children are bound on the next step.
      id = R.id.homeHeader;
      View homeHeader = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader == null) {
        break missingId;
      }
      // The include is bound as soon as its view is found, before homeHeaderSimple and the ids
      // after it are checked.
      TaskLayoutHomeHeaderBinding binding_homeHeader = TaskLayoutHomeHeaderBinding.bind(homeHeader);

      id = R.id.homeHeaderSimple;
      FrameLayout homeHeaderSimple = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderSimple == null) {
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

      id = R.id.simpleTodayDate;
      TextView simpleTodayDate = ViewBindings.findChildViewById(rootView, id);
      if (simpleTodayDate == null) {
        break missingId;
      }

      id = R.id.simpleTodayDesc;
      TextView simpleTodayDesc = ViewBindings.findChildViewById(rootView, id);
      if (simpleTodayDesc == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new TaskFragmentHomeBinding((ConstraintLayout) rootView, appBar, bgMaskView,
          coordinatorLayout, emptyLayout, binding_homeHeader, homeHeaderSimple, recyclerView,
          refreshLayout, simpleTodayDate, simpleTodayDesc, topBar);
    }
    // Turns the failing id into its full resource name, so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
