/*
 * Holds typed, final references to the views of the task_activity_history_task_lsit layout, whose
 * root must be a ConstraintLayout. Callers get an instance either from inflate, which inflates the
 * layout, optionally attaches it to a parent and then hands the new view to bind, or from bind
 * directly on a view tree that already exists. bind looks up the ten required child views by id in
 * a fixed order and throws as soon as one is absent. So any instance that is returned has every
 * public field set and pointing into the same tree as getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundLinearLayout;
import com.briroza.framework.loading.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenbevex.biz.calendar.CalendarDelegateView;
import com.zenbevex.biz.widget.TitleBar;
import com.zenbevex.module.task.R;

public final class TaskActivityHistoryTaskLsitBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view object that bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarDelegateView calendarDelegateView;

  @NonNull
  public final FrameLayout dateSelectContainer;

  @NonNull
  public final RoundFrameLayout doneFlag;

  @NonNull
  public final TextView doneFlagText;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView todayDate;

  @NonNull
  public final RoundLinearLayout todayDateContainer;

  /**
   * Private, so bind is the only way in. bind calls this only after every lookup has returned a
   * view, which is what makes the non-null annotations hold.
   */
  private TaskActivityHistoryTaskLsitBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarDelegateView calendarDelegateView,
      @NonNull FrameLayout dateSelectContainer, @NonNull RoundFrameLayout doneFlag,
      @NonNull TextView doneFlagText, @NonNull EmptyLayout emptyLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleBar titleBar, @NonNull TextView todayDate,
      @NonNull RoundLinearLayout todayDateContainer) {
    this.rootView = rootView;
    this.calendarDelegateView = calendarDelegateView;
    this.dateSelectContainer = dateSelectContainer;
    this.doneFlag = doneFlag;
    this.doneFlagText = doneFlagText;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.todayDate = todayDate;
    this.todayDateContainer = todayDateContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskActivityHistoryTaskLsitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The result is detached, and the layout's root element gets
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskActivityHistoryTaskLsitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that only its layout params are applied.
    // This way inflate returns the layout's own root rather than the parent, and bind needs that
    // root to find the children and to cast it.
    View root = inflater.inflate(R.layout.task_activity_history_task_lsit, parent, false);
    // A caller that passes true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskActivityHistoryTaskLsitBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup being tried. When a break leaves the block, it names
    // the first missing view in this order, even if later views are missing as well.
    int id;
    missingId: {
      id = R.id.calendarDelegateView;
      CalendarDelegateView calendarDelegateView = ViewBindings.findChildViewById(rootView, id);
      if (calendarDelegateView == null) {
        break missingId;
      }

      id = R.id.dateSelectContainer;
      FrameLayout dateSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectContainer == null) {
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

      id = R.id.todayDate;
      TextView todayDate = ViewBindings.findChildViewById(rootView, id);
      if (todayDate == null) {
        break missingId;
      }

      id = R.id.todayDateContainer;
      RoundLinearLayout todayDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (todayDateContainer == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root of the bound tree is not a ConstraintLayout.
      return new TaskActivityHistoryTaskLsitBinding((ConstraintLayout) rootView,
          calendarDelegateView, dateSelectContainer, doneFlag, doneFlagText, emptyLayout,
          recyclerView, refreshLayout, titleBar, todayDate, todayDateContainer);
    }
    // getResourceName returns the full package:type/entry name, so a layout without todayDate
    // fails with a message ending in id/todayDate. If calendarDelegateView were missing too, the
    // message would name calendarDelegateView instead, because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
