/*
 * Binds the views of the task detail screen layout to typed fields, so callers reach each widget
 * without repeated lookups. Either inflate overload inflates R.layout.task_activity_task_detail,
 * optionally attaches it, and hands the root to bind. bind looks up every required child by ID in
 * a fixed order, wraps the endView child in its own TaskRefreshHomeFooterBinding, and passes all
 * results to the private constructor. The resulting object holds final references to the root and
 * each child, so the same view instances are shared with any code that keeps the binding. If any
 * child is absent, bind stops at that ID and throws a NullPointerException naming it.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.roundview.RoundConstraintLayout;
import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.tabs.TabLayout;
import com.zenbevex.biz.widget.CircleProgressBar;
import com.zenbevex.biz.widget.TitleBar;
import com.zenbevex.module.task.R;
import com.zenbevex.module.task.layout.DetailStatsItemView;

public final class TaskActivityTaskDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, and its
   * ConstraintLayout type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to all the views it
   * references. Toggling it therefore affects several widgets at once rather than a single view.
   */
  @NonNull
  public final Group activeTaskGroup;

  @NonNull
  public final RoundFrameLayout bottomBg;

  @NonNull
  public final TextView completeAmount;

  @NonNull
  public final ConstraintLayout completeAmountContainer;

  @NonNull
  public final TextView completeAmountTag;

  @NonNull
  public final TextView completeAmountUnit;

  @NonNull
  public final TextView completeRate;

  @NonNull
  public final ConstraintLayout completeRateContainer;

  @NonNull
  public final TextView completeRateTag;

  @NonNull
  public final TextView completeRateUnit;

  @NonNull
  public final RoundConstraintLayout detailStatsContainer;

  @NonNull
  public final AppCompatImageView doneTag;

  @NonNull
  public final AppCompatImageView edit;

  /**
   * Not a view but a nested binding over the endView child, so its inner views are reached through
   * that object's own fields.
   */
  @NonNull
  public final TaskRefreshHomeFooterBinding endView;

  /**
   * Typed as plain View, so any widget carrying the loadingLayout ID satisfies the lookup, and
   * only the base View API is available through this field.
   */
  @NonNull
  public final View loadingLayout;

  @NonNull
  public final CircleProgressBar progressbar;

  @NonNull
  public final TextView quotation;

  @NonNull
  public final TextView resetBtn;

  @NonNull
  public final TextView revertBtn;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final DetailStatsItemView stats1;

  @NonNull
  public final DetailStatsItemView stats2;

  @NonNull
  public final DetailStatsItemView stats3;

  @NonNull
  public final DetailStatsItemView stats4;

  @NonNull
  public final DetailStatsItemView stats5;

  @NonNull
  public final DetailStatsItemView stats6;

  /**
   * One of several DetailStatsItemView children, each looked up separately by ID. They are
   * independent fields, not a list, so adding another needs a new field, constructor parameter,
   * lookup and constructor argument.
   */
  @NonNull
  public final ViewPager2 statsViewPager2;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView taskActionText;

  @NonNull
  public final TextView taskAvgTakenAmount;

  @NonNull
  public final TextView taskCycleAmount;

  @NonNull
  public final TextView taskDoneDesc;

  @NonNull
  public final RoundConstraintLayout taskInfoContainer;

  @NonNull
  public final RoundTextView taskRemindTime;

  @NonNull
  public final TextView taskStartDate;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final RoundTextView taskTypeTag;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null. Every public field is therefore non-null for the binding's whole life.
   */
  private TaskActivityTaskDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group activeTaskGroup, @NonNull RoundFrameLayout bottomBg,
      @NonNull TextView completeAmount, @NonNull ConstraintLayout completeAmountContainer,
      @NonNull TextView completeAmountTag, @NonNull TextView completeAmountUnit,
      @NonNull TextView completeRate, @NonNull ConstraintLayout completeRateContainer,
      @NonNull TextView completeRateTag, @NonNull TextView completeRateUnit,
      @NonNull RoundConstraintLayout detailStatsContainer, @NonNull AppCompatImageView doneTag,
      @NonNull AppCompatImageView edit, @NonNull TaskRefreshHomeFooterBinding endView,
      @NonNull View loadingLayout, @NonNull CircleProgressBar progressbar,
      @NonNull TextView quotation, @NonNull TextView resetBtn, @NonNull TextView revertBtn,
      @NonNull AppCompatImageView share, @NonNull DetailStatsItemView stats1,
      @NonNull DetailStatsItemView stats2, @NonNull DetailStatsItemView stats3,
      @NonNull DetailStatsItemView stats4, @NonNull DetailStatsItemView stats5,
      @NonNull DetailStatsItemView stats6, @NonNull ViewPager2 statsViewPager2,
      @NonNull TextView tab1, @NonNull TextView tab2, @NonNull TabLayout tabLayout,
      @NonNull TextView taskActionText, @NonNull TextView taskAvgTakenAmount,
      @NonNull TextView taskCycleAmount, @NonNull TextView taskDoneDesc,
      @NonNull RoundConstraintLayout taskInfoContainer, @NonNull RoundTextView taskRemindTime,
      @NonNull TextView taskStartDate, @NonNull TextView taskTitle,
      @NonNull RoundTextView taskTypeTag, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.activeTaskGroup = activeTaskGroup;
    this.bottomBg = bottomBg;
    this.completeAmount = completeAmount;
    this.completeAmountContainer = completeAmountContainer;
    this.completeAmountTag = completeAmountTag;
    this.completeAmountUnit = completeAmountUnit;
    this.completeRate = completeRate;
    this.completeRateContainer = completeRateContainer;
    this.completeRateTag = completeRateTag;
    this.completeRateUnit = completeRateUnit;
    this.detailStatsContainer = detailStatsContainer;
    this.doneTag = doneTag;
    this.edit = edit;
    this.endView = endView;
    this.loadingLayout = loadingLayout;
    this.progressbar = progressbar;
    this.quotation = quotation;
    this.resetBtn = resetBtn;
    this.revertBtn = revertBtn;
    this.share = share;
    this.stats1 = stats1;
    this.stats2 = stats2;
    this.stats3 = stats3;
    this.stats4 = stats4;
    this.stats5 = stats5;
    this.stats6 = stats6;
    this.statsViewPager2 = statsViewPager2;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabLayout = tabLayout;
    this.taskActionText = taskActionText;
    this.taskAvgTakenAmount = taskAvgTakenAmount;
    this.taskCycleAmount = taskCycleAmount;
    this.taskDoneDesc = taskDoneDesc;
    this.taskInfoContainer = taskInfoContainer;
    this.taskRemindTime = taskRemindTime;
    this.taskStartDate = taskStartDate;
    this.taskTitle = taskTitle;
    this.taskTypeTag = taskTypeTag;
    this.titleBar = titleBar;
  }

  /**
   * Returns the same root instance on every call. This is the view to hand to setContentView or
   * add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root therefore gets no LayoutParams from a
   * parent until it is added somewhere.
   */
  @NonNull
  public static TaskActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the attach step
   * calls parent.addView directly. With a non-null parent and attachToParent false, the parent
   * only supplies the root's LayoutParams, and the caller adds the view later.
   */
  @NonNull
  public static TaskActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root rather than
    // the parent. Attaching is done separately below, which keeps the view passed to bind the
    // ConstraintLayout that bind casts.
    View root = inflater.inflate(R.layout.task_activity_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated view. That view must be a ConstraintLayout whose descendants
   * include every ID looked up below; otherwise the cast at the end or the missing-ID path throws.
   */
  @NonNull
  public static TaskActivityTaskDetailBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. It is set before each search so that, after a break,
    // it still names the view that was not found.
    int id;
    // Labeled block used as an early exit. The first null lookup breaks out, skipping all later
    // lookups and the constructor, and control falls to the exception after the block. Only the
    // first missing ID is reported: if both bottomBg and titleBar are absent, the message names
    // bottomBg because it is checked first.
    missingId: {
      id = R.id.activeTaskGroup;
      Group activeTaskGroup = ViewBindings.findChildViewById(rootView, id);
      if (activeTaskGroup == null) {
        break missingId;
      }

      id = R.id.bottomBg;
      RoundFrameLayout bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.completeAmount;
      TextView completeAmount = ViewBindings.findChildViewById(rootView, id);
      if (completeAmount == null) {
        break missingId;
      }

      id = R.id.completeAmountContainer;
      ConstraintLayout completeAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (completeAmountContainer == null) {
        break missingId;
      }

      id = R.id.completeAmountTag;
      TextView completeAmountTag = ViewBindings.findChildViewById(rootView, id);
      if (completeAmountTag == null) {
        break missingId;
      }

      id = R.id.completeAmountUnit;
      TextView completeAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (completeAmountUnit == null) {
        break missingId;
      }

      id = R.id.completeRate;
      TextView completeRate = ViewBindings.findChildViewById(rootView, id);
      if (completeRate == null) {
        break missingId;
      }

      id = R.id.completeRateContainer;
      ConstraintLayout completeRateContainer = ViewBindings.findChildViewById(rootView, id);
      if (completeRateContainer == null) {
        break missingId;
      }

      id = R.id.completeRateTag;
      TextView completeRateTag = ViewBindings.findChildViewById(rootView, id);
      if (completeRateTag == null) {
        break missingId;
      }

      id = R.id.completeRateUnit;
      TextView completeRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (completeRateUnit == null) {
        break missingId;
      }

      id = R.id.detailStatsContainer;
      RoundConstraintLayout detailStatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailStatsContainer == null) {
        break missingId;
      }

      id = R.id.doneTag;
      AppCompatImageView doneTag = ViewBindings.findChildViewById(rootView, id);
      if (doneTag == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // endView is found as a plain View first and then handed to
      // TaskRefreshHomeFooterBinding.bind. Its own inner IDs are resolved only after this null
      // check passes.
      id = R.id.endView;
      View endView = ViewBindings.findChildViewById(rootView, id);
      if (endView == null) {
        break missingId;
      }
      TaskRefreshHomeFooterBinding binding_endView = TaskRefreshHomeFooterBinding.bind(endView);

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.progressbar;
      CircleProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.quotation;
      TextView quotation = ViewBindings.findChildViewById(rootView, id);
      if (quotation == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      TextView resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.revertBtn;
      TextView revertBtn = ViewBindings.findChildViewById(rootView, id);
      if (revertBtn == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.stats1;
      DetailStatsItemView stats1 = ViewBindings.findChildViewById(rootView, id);
      if (stats1 == null) {
        break missingId;
      }

      id = R.id.stats2;
      DetailStatsItemView stats2 = ViewBindings.findChildViewById(rootView, id);
      if (stats2 == null) {
        break missingId;
      }

      id = R.id.stats3;
      DetailStatsItemView stats3 = ViewBindings.findChildViewById(rootView, id);
      if (stats3 == null) {
        break missingId;
      }

      id = R.id.stats4;
      DetailStatsItemView stats4 = ViewBindings.findChildViewById(rootView, id);
      if (stats4 == null) {
        break missingId;
      }

      id = R.id.stats5;
      DetailStatsItemView stats5 = ViewBindings.findChildViewById(rootView, id);
      if (stats5 == null) {
        break missingId;
      }

      id = R.id.stats6;
      DetailStatsItemView stats6 = ViewBindings.findChildViewById(rootView, id);
      if (stats6 == null) {
        break missingId;
      }

      id = R.id.statsViewPager2;
      ViewPager2 statsViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (statsViewPager2 == null) {
        break missingId;
      }

      id = R.id.tab1;
      TextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      TextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The layout ID here is task_action_text while the field is taskActionText. A rename in the
      // layout must also change this reference, since the field name alone does not show the ID.
      id = R.id.task_action_text;
      TextView taskActionText = ViewBindings.findChildViewById(rootView, id);
      if (taskActionText == null) {
        break missingId;
      }

      id = R.id.taskAvgTakenAmount;
      TextView taskAvgTakenAmount = ViewBindings.findChildViewById(rootView, id);
      if (taskAvgTakenAmount == null) {
        break missingId;
      }

      id = R.id.taskCycleAmount;
      TextView taskCycleAmount = ViewBindings.findChildViewById(rootView, id);
      if (taskCycleAmount == null) {
        break missingId;
      }

      id = R.id.taskDoneDesc;
      TextView taskDoneDesc = ViewBindings.findChildViewById(rootView, id);
      if (taskDoneDesc == null) {
        break missingId;
      }

      id = R.id.taskInfoContainer;
      RoundConstraintLayout taskInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskInfoContainer == null) {
        break missingId;
      }

      id = R.id.taskRemindTime;
      RoundTextView taskRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (taskRemindTime == null) {
        break missingId;
      }

      id = R.id.taskStartDate;
      TextView taskStartDate = ViewBindings.findChildViewById(rootView, id);
      if (taskStartDate == null) {
        break missingId;
      }

      id = R.id.taskTitle;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.taskTypeTag;
      RoundTextView taskTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (taskTypeTag == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast assumes the layout root is a
      // ConstraintLayout; passing another view type to bind throws ClassCastException here instead
      // of the missing-ID exception. Argument order must match the constructor's parameter list,
      // because many neighbouring parameters share the TextView type and a swap would still
      // compile.
      return new TaskActivityTaskDetailBinding((ConstraintLayout) rootView, activeTaskGroup,
          bottomBg, completeAmount, completeAmountContainer, completeAmountTag, completeAmountUnit,
          completeRate, completeRateContainer, completeRateTag, completeRateUnit,
          detailStatsContainer, doneTag, edit, binding_endView, loadingLayout, progressbar,
          quotation, resetBtn, revertBtn, share, stats1, stats2, stats3, stats4, stats5, stats6,
          statsViewPager2, tab1, tab2, tabLayout, taskActionText, taskAvgTakenAmount,
          taskCycleAmount, taskDoneDesc, taskInfoContainer, taskRemindTime, taskStartDate,
          taskTitle, taskTypeTag, titleBar);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the missing view readably instead of printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
