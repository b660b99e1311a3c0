/*
 * Binds a task list row layout whose root is a SwipeMenuLayout containing a RoundConstraintLayout
 * content area, three menu texts and the task's title, dates, progress bar and tags. inflate
 * parses task_item_task unattached, adds it to the parent only when asked, and hands the root to
 * bind. bind finds thirteen children by id in a fixed order and throws at the first one that is
 * missing, naming its id. Every field of a returned binding is therefore non-null, and getRoot
 * gives the SwipeMenuLayout with its concrete type.
 */
package com.zenbevex.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundConstraintLayout;
import com.flyco.roundview.RoundTextView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.zenbevex.biz.widget.CircleProgressBar;
import com.zenbevex.module.task.R;

public final class TaskItemTaskBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  /**
   * Unlike the root, this content area is a separate descendant that bind finds by id.
   */
  @NonNull
  public final RoundConstraintLayout content;

  @NonNull
  public final AppCompatImageView doneTag;

  /**
   * editMenu, restMenu and revertMenu are plain TextViews, each found inside the SwipeMenuLayout
   * root and each required by bind.
   */
  @NonNull
  public final TextView editMenu;

  /**
   * Typed as CircleProgressBar, so the view under the progressbar id must be of that type.
   */
  @NonNull
  public final CircleProgressBar progressbar;

  @NonNull
  public final TextView restMenu;

  @NonNull
  public final TextView revertMenu;

  @NonNull
  public final TextView taskActionText;

  @NonNull
  public final TextView taskProgressDesc;

  @NonNull
  public final RoundTextView taskRemindTime;

  @NonNull
  public final TextView taskStartDate;

  @NonNull
  public final TextView taskSustain;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final RoundTextView taskTypeTag;

  /**
   * Private, so only bind creates instances; it receives thirteen children already checked for
   * null, in the same order as the call in bind.
   */
  private TaskItemTaskBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull RoundConstraintLayout content, @NonNull AppCompatImageView doneTag,
      @NonNull TextView editMenu, @NonNull CircleProgressBar progressbar,
      @NonNull TextView restMenu, @NonNull TextView revertMenu, @NonNull TextView taskActionText,
      @NonNull TextView taskProgressDesc, @NonNull RoundTextView taskRemindTime,
      @NonNull TextView taskStartDate, @NonNull TextView taskSustain, @NonNull TextView taskTitle,
      @NonNull RoundTextView taskTypeTag) {
    this.rootView = rootView;
    this.content = content;
    this.doneTag = doneTag;
    this.editMenu = editMenu;
    this.progressbar = progressbar;
    this.restMenu = restMenu;
    this.revertMenu = revertMenu;
    this.taskActionText = taskActionText;
    this.taskProgressDesc = taskProgressDesc;
    this.taskRemindTime = taskRemindTime;
    this.taskStartDate = taskStartDate;
    this.taskSustain = taskSustain;
    this.taskTitle = taskTitle;
    this.taskTypeTag = taskTypeTag;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the SwipeMenuLayout root rather than the parent, which bind then
    // searches and casts.
    View root = inflater.inflate(R.layout.task_item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemTaskBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so the error can name it.
    int id;
    // Lookups run in field order, so when several children are absent the error names the first
    // one in this list, starting with content.
    missingId: {
      // content is looked up among the root's descendants, so the layout must give that inner view
      // this id.
      id = R.id.content;
      RoundConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.doneTag;
      AppCompatImageView doneTag = ViewBindings.findChildViewById(rootView, id);
      if (doneTag == null) {
        break missingId;
      }

      id = R.id.editMenu;
      TextView editMenu = ViewBindings.findChildViewById(rootView, id);
      if (editMenu == null) {
        break missingId;
      }

      id = R.id.progressbar;
      CircleProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.restMenu;
      TextView restMenu = ViewBindings.findChildViewById(rootView, id);
      if (restMenu == null) {
        break missingId;
      }

      id = R.id.revertMenu;
      TextView revertMenu = ViewBindings.findChildViewById(rootView, id);
      if (revertMenu == null) {
        break missingId;
      }

      // The lookup uses the id task_action_text while the field is named taskActionText, so a
      // missing-view error for this child shows task_action_text, and renaming the field does not
      // change the id it needs.
      id = R.id.task_action_text;
      TextView taskActionText = ViewBindings.findChildViewById(rootView, id);
      if (taskActionText == null) {
        break missingId;
      }

      id = R.id.taskProgressDesc;
      TextView taskProgressDesc = ViewBindings.findChildViewById(rootView, id);
      if (taskProgressDesc == null) {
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

      id = R.id.taskSustain;
      TextView taskSustain = ViewBindings.findChildViewById(rootView, id);
      if (taskSustain == null) {
        break missingId;
      }

      id = R.id.taskTitle;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.taskTypeTag;
      // The last of the thirteen lookups; it must find a RoundTextView or the assignment fails.
      RoundTextView taskTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (taskTypeTag == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException unless the
      // layout's top view is a SwipeMenuLayout.
      return new TaskItemTaskBinding((SwipeMenuLayout) rootView, content, doneTag, editMenu,
          progressbar, restMenu, revertMenu, taskActionText, taskProgressDesc, taskRemindTime,
          taskStartDate, taskSustain, taskTitle, taskTypeTag);
    }
    // id still holds the value set just before the failed lookup, so the message names that exact
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
