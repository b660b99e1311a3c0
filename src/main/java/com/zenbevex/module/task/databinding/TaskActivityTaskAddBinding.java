/*
 * Binds the task_activity_task_add layout to 38 final, typed child-view fields plus a
 * ConstraintLayout root. An instance comes either from inflate, which inflates the layout,
 * optionally adds it to a parent and passes the result to bind, or from bind on a tree that
 * already exists. bind looks up every child by id, in alphabetical order of the field names, and
 * throws on the first id that cannot be found. As a result, a returned binding never holds a null
 * field, and all its views belong to the tree returned by getRoot. The view types declared here
 * must match the tags in the layout, because each lookup result is cast to the field's type inside
 * bind.
 */
package com.zenbevex.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundConstraintLayout;
import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;
import com.zenbevex.biz.widget.TitleBar;
import com.zenbevex.module.task.R;
import com.zenbevex.module.task.layout.SelectableBtn;

public final class TaskActivityTaskAddBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. It is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addNotification;

  /**
   * archiveTask and deleteTask are RoundTextView, while saveTask is a plain TextView. Changing
   * either side in the layout means changing the field type here too, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RoundTextView archiveTask;

  /**
   * Six of the containers are RoundConstraintLayout: attention duration, clockin count, end date,
   * set notification, start date and task cycle. taskTypeContainer is a plain ConstraintLayout.
   */
  @NonNull
  public final RoundConstraintLayout attentionDurationContainer;

  @NonNull
  public final TextView attentionDurationResult;

  @NonNull
  public final TextView attentionDurationTag;

  @NonNull
  public final TextView clockinCount;

  @NonNull
  public final RoundConstraintLayout clockinCountContainer;

  /**
   * clockinCountDecrease and clockinCountIncrease are the only image views in this binding.
   */
  @NonNull
  public final AppCompatImageView clockinCountDecrease;

  @NonNull
  public final AppCompatImageView clockinCountIncrease;

  @NonNull
  public final TextView clockinCountTag;

  /**
   * The three cycle fields and the two task type fields are SelectableBtn, a view class from this
   * module's layout package.
   */
  @NonNull
  public final SelectableBtn cycleDaily;

  @NonNull
  public final SelectableBtn cycleMonthly;

  @NonNull
  public final SelectableBtn cycleWeekly;

  @NonNull
  public final RoundTextView deleteTask;

  @NonNull
  public final RoundConstraintLayout endDateContainer;

  @NonNull
  public final TextView endDateResult;

  @NonNull
  public final TextView endDateTag;

  @NonNull
  public final TextView endDateTips;

  /**
   * The only field whose layout id is written in snake_case, notify_time_recycler_view. Its name
   * was converted to camelCase here, so searching the layout for notifyTimeRecyclerView finds
   * nothing.
   */
  @NonNull
  public final RecyclerView notifyTimeRecyclerView;

  @NonNull
  public final TextView saveTask;

  @NonNull
  public final RoundConstraintLayout setNotificationContainer;

  @NonNull
  public final TextView setNotificationTag;

  @NonNull
  public final TextView setNotificationTimeTips;

  @NonNull
  public final RoundConstraintLayout startDateContainer;

  @NonNull
  public final TextView startDateResult;

  @NonNull
  public final TextView startDateTag;

  @NonNull
  public final RoundConstraintLayout taskCycleContainer;

  @NonNull
  public final TextView taskCycleTag;

  /**
   * taskNameInput is the only EditText in the binding, and its container is a RoundFrameLayout
   * rather than a constraint layout.
   */
  @NonNull
  public final EditText taskNameInput;

  @NonNull
  public final RoundFrameLayout taskNameInputContainer;

  @NonNull
  public final TextView taskNameTips;

  @NonNull
  public final TextView taskPlanTag;

  @NonNull
  public final SelectableBtn taskTypeAttention;

  @NonNull
  public final SelectableBtn taskTypeClockin;

  @NonNull
  public final ConstraintLayout taskTypeContainer;

  @NonNull
  public final TextView taskTypeTag;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so only bind can build an instance, and only after all 38 lookups returned non-null.
   * Many parameters share the type TextView, so arguments placed in the wrong order still compile
   * but bind the wrong view to a field.
   */
  private TaskActivityTaskAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addNotification, @NonNull RoundTextView archiveTask,
      @NonNull RoundConstraintLayout attentionDurationContainer,
      @NonNull TextView attentionDurationResult, @NonNull TextView attentionDurationTag,
      @NonNull TextView clockinCount, @NonNull RoundConstraintLayout clockinCountContainer,
      @NonNull AppCompatImageView clockinCountDecrease,
      @NonNull AppCompatImageView clockinCountIncrease, @NonNull TextView clockinCountTag,
      @NonNull SelectableBtn cycleDaily, @NonNull SelectableBtn cycleMonthly,
      @NonNull SelectableBtn cycleWeekly, @NonNull RoundTextView deleteTask,
      @NonNull RoundConstraintLayout endDateContainer, @NonNull TextView endDateResult,
      @NonNull TextView endDateTag, @NonNull TextView endDateTips,
      @NonNull RecyclerView notifyTimeRecyclerView, @NonNull TextView saveTask,
      @NonNull RoundConstraintLayout setNotificationContainer,
      @NonNull TextView setNotificationTag, @NonNull TextView setNotificationTimeTips,
      @NonNull RoundConstraintLayout startDateContainer, @NonNull TextView startDateResult,
      @NonNull TextView startDateTag, @NonNull RoundConstraintLayout taskCycleContainer,
      @NonNull TextView taskCycleTag, @NonNull EditText taskNameInput,
      @NonNull RoundFrameLayout taskNameInputContainer, @NonNull TextView taskNameTips,
      @NonNull TextView taskPlanTag, @NonNull SelectableBtn taskTypeAttention,
      @NonNull SelectableBtn taskTypeClockin, @NonNull ConstraintLayout taskTypeContainer,
      @NonNull TextView taskTypeTag, @NonNull TextView tips, @NonNull TitleBar titleBar) {
    // Each assignment must pair a field with the parameter of the same name. The compiler cannot
    // catch a mix-up between two fields of the same type.
    this.rootView = rootView;
    this.addNotification = addNotification;
    this.archiveTask = archiveTask;
    this.attentionDurationContainer = attentionDurationContainer;
    this.attentionDurationResult = attentionDurationResult;
    this.attentionDurationTag = attentionDurationTag;
    this.clockinCount = clockinCount;
    this.clockinCountContainer = clockinCountContainer;
    this.clockinCountDecrease = clockinCountDecrease;
    this.clockinCountIncrease = clockinCountIncrease;
    this.clockinCountTag = clockinCountTag;
    this.cycleDaily = cycleDaily;
    this.cycleMonthly = cycleMonthly;
    this.cycleWeekly = cycleWeekly;
    this.deleteTask = deleteTask;
    this.endDateContainer = endDateContainer;
    this.endDateResult = endDateResult;
    this.endDateTag = endDateTag;
    this.endDateTips = endDateTips;
    this.notifyTimeRecyclerView = notifyTimeRecyclerView;
    this.saveTask = saveTask;
    this.setNotificationContainer = setNotificationContainer;
    this.setNotificationTag = setNotificationTag;
    this.setNotificationTimeTips = setNotificationTimeTips;
    this.startDateContainer = startDateContainer;
    this.startDateResult = startDateResult;
    this.startDateTag = startDateTag;
    this.taskCycleContainer = taskCycleContainer;
    this.taskCycleTag = taskCycleTag;
    this.taskNameInput = taskNameInput;
    this.taskNameInputContainer = taskNameInputContainer;
    this.taskNameTips = taskNameTips;
    this.taskPlanTag = taskPlanTag;
    this.taskTypeAttention = taskTypeAttention;
    this.taskTypeClockin = taskTypeClockin;
    this.taskTypeContainer = taskTypeContainer;
    this.taskTypeTag = taskTypeTag;
    this.tips = tips;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskActivityTaskAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the view tree is returned detached, and its root element gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskActivityTaskAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself rather than the
    // parent, which is the view bind needs. The parent still supplies layout params when it is not
    // null.
    View root = inflater.inflate(R.layout.task_activity_task_add, parent, false);
    // Attaching is done by hand after inflation. A caller passing true must also pass a non-null
    // parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskActivityTaskAddBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup. After a break it therefore holds exactly the id that
    // was not found, and the code after the labelled block uses it to build the error.
    int id;
    // Each step in this block assigns id, looks the view up among the root's descendants, and
    // leaves the block at the first null. The lookup result is cast to the declared local type. So
    // a view with the right id but a different class fails with ClassCastException here rather
    // than with the missing-view error.
    missingId: {
      id = R.id.addNotification;
      TextView addNotification = ViewBindings.findChildViewById(rootView, id);
      if (addNotification == null) {
        break missingId;
      }

      id = R.id.archiveTask;
      RoundTextView archiveTask = ViewBindings.findChildViewById(rootView, id);
      if (archiveTask == null) {
        break missingId;
      }

      id = R.id.attentionDurationContainer;
      RoundConstraintLayout attentionDurationContainer = ViewBindings.findChildViewById(rootView, id);
      if (attentionDurationContainer == null) {
        break missingId;
      }

      id = R.id.attentionDurationResult;
      TextView attentionDurationResult = ViewBindings.findChildViewById(rootView, id);
      if (attentionDurationResult == null) {
        break missingId;
      }

      id = R.id.attentionDurationTag;
      TextView attentionDurationTag = ViewBindings.findChildViewById(rootView, id);
      if (attentionDurationTag == null) {
        break missingId;
      }

      id = R.id.clockinCount;
      TextView clockinCount = ViewBindings.findChildViewById(rootView, id);
      if (clockinCount == null) {
        break missingId;
      }

      id = R.id.clockinCountContainer;
      RoundConstraintLayout clockinCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (clockinCountContainer == null) {
        break missingId;
      }

      id = R.id.clockinCountDecrease;
      AppCompatImageView clockinCountDecrease = ViewBindings.findChildViewById(rootView, id);
      if (clockinCountDecrease == null) {
        break missingId;
      }

      id = R.id.clockinCountIncrease;
      AppCompatImageView clockinCountIncrease = ViewBindings.findChildViewById(rootView, id);
      if (clockinCountIncrease == null) {
        break missingId;
      }

      id = R.id.clockinCountTag;
      TextView clockinCountTag = ViewBindings.findChildViewById(rootView, id);
      if (clockinCountTag == null) {
        break missingId;
      }

      id = R.id.cycleDaily;
      SelectableBtn cycleDaily = ViewBindings.findChildViewById(rootView, id);
      if (cycleDaily == null) {
        break missingId;
      }

      id = R.id.cycleMonthly;
      SelectableBtn cycleMonthly = ViewBindings.findChildViewById(rootView, id);
      if (cycleMonthly == null) {
        break missingId;
      }

      id = R.id.cycleWeekly;
      SelectableBtn cycleWeekly = ViewBindings.findChildViewById(rootView, id);
      if (cycleWeekly == null) {
        break missingId;
      }

      id = R.id.deleteTask;
      RoundTextView deleteTask = ViewBindings.findChildViewById(rootView, id);
      if (deleteTask == null) {
        break missingId;
      }

      id = R.id.endDateContainer;
      RoundConstraintLayout endDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (endDateContainer == null) {
        break missingId;
      }

      id = R.id.endDateResult;
      TextView endDateResult = ViewBindings.findChildViewById(rootView, id);
      if (endDateResult == null) {
        break missingId;
      }

      id = R.id.endDateTag;
      TextView endDateTag = ViewBindings.findChildViewById(rootView, id);
      if (endDateTag == null) {
        break missingId;
      }

      id = R.id.endDateTips;
      TextView endDateTips = ViewBindings.findChildViewById(rootView, id);
      if (endDateTips == null) {
        break missingId;
      }

      // The lookup order follows the field names, not the id names, so this snake_case id is
      // checked between endDateTips and saveTask.
      id = R.id.notify_time_recycler_view;
      RecyclerView notifyTimeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notifyTimeRecyclerView == null) {
        break missingId;
      }

      id = R.id.saveTask;
      TextView saveTask = ViewBindings.findChildViewById(rootView, id);
      if (saveTask == null) {
        break missingId;
      }

      id = R.id.setNotificationContainer;
      RoundConstraintLayout setNotificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (setNotificationContainer == null) {
        break missingId;
      }

      id = R.id.setNotificationTag;
      TextView setNotificationTag = ViewBindings.findChildViewById(rootView, id);
      if (setNotificationTag == null) {
        break missingId;
      }

      id = R.id.setNotificationTimeTips;
      TextView setNotificationTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (setNotificationTimeTips == null) {
        break missingId;
      }

      id = R.id.startDateContainer;
      RoundConstraintLayout startDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (startDateContainer == null) {
        break missingId;
      }

      id = R.id.startDateResult;
      TextView startDateResult = ViewBindings.findChildViewById(rootView, id);
      if (startDateResult == null) {
        break missingId;
      }

      id = R.id.startDateTag;
      TextView startDateTag = ViewBindings.findChildViewById(rootView, id);
      if (startDateTag == null) {
        break missingId;
      }

      id = R.id.taskCycleContainer;
      RoundConstraintLayout taskCycleContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskCycleContainer == null) {
        break missingId;
      }

      id = R.id.taskCycleTag;
      TextView taskCycleTag = ViewBindings.findChildViewById(rootView, id);
      if (taskCycleTag == null) {
        break missingId;
      }

      id = R.id.taskNameInput;
      EditText taskNameInput = ViewBindings.findChildViewById(rootView, id);
      if (taskNameInput == null) {
        break missingId;
      }

      id = R.id.taskNameInputContainer;
      RoundFrameLayout taskNameInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskNameInputContainer == null) {
        break missingId;
      }

      id = R.id.taskNameTips;
      TextView taskNameTips = ViewBindings.findChildViewById(rootView, id);
      if (taskNameTips == null) {
        break missingId;
      }

      id = R.id.taskPlanTag;
      TextView taskPlanTag = ViewBindings.findChildViewById(rootView, id);
      if (taskPlanTag == null) {
        break missingId;
      }

      id = R.id.taskTypeAttention;
      SelectableBtn taskTypeAttention = ViewBindings.findChildViewById(rootView, id);
      if (taskTypeAttention == null) {
        break missingId;
      }

      id = R.id.taskTypeClockin;
      SelectableBtn taskTypeClockin = ViewBindings.findChildViewById(rootView, id);
      if (taskTypeClockin == null) {
        break missingId;
      }

      id = R.id.taskTypeContainer;
      ConstraintLayout taskTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskTypeContainer == null) {
        break missingId;
      }

      id = R.id.taskTypeTag;
      TextView taskTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (taskTypeTag == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after the last lookup, titleBar, succeeded. The argument order must match the
      // constructor's parameter order exactly. The root cast throws ClassCastException if the
      // bound view is not a ConstraintLayout.
      return new TaskActivityTaskAddBinding((ConstraintLayout) rootView, addNotification,
          archiveTask, attentionDurationContainer, attentionDurationResult, attentionDurationTag,
          clockinCount, clockinCountContainer, clockinCountDecrease, clockinCountIncrease,
          clockinCountTag, cycleDaily, cycleMonthly, cycleWeekly, deleteTask, endDateContainer,
          endDateResult, endDateTag, endDateTips, notifyTimeRecyclerView, saveTask,
          setNotificationContainer, setNotificationTag, setNotificationTimeTips, startDateContainer,
          startDateResult, startDateTag, taskCycleContainer, taskCycleTag, taskNameInput,
          taskNameInputContainer, taskNameTips, taskPlanTag, taskTypeAttention, taskTypeClockin,
          taskTypeContainer, taskTypeTag, tips, titleBar);
    }
    // For example, a layout missing both saveTask and tips fails on saveTask, because it comes
    // first alphabetically. getResourceName turns that id into its package:id/saveTask form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message names the view. Callers see one exception
    // type for any absent view, whatever its position in the lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
