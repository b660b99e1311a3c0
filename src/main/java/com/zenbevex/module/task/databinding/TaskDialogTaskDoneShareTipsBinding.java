/*
 * Holds typed references to the eight child views of the task_dialog_task_done_share_tips layout
 * plus its ConstraintLayout root. Callers inflate through either inflate overload or hand an
 * existing view to bind, and both paths end in bind. bind finds each child in a fixed order, and
 * the private constructor receives only views that were found. A root lacking any child ends in a
 * NullPointerException naming the first id missing.
 */
package com.zenbevex.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.zenbevex.module.task.R;

public final class TaskDialogTaskDoneShareTipsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. This is the view callers add to the screen, while the
   * public fields point at views found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attentionCompleteAmount;

  @NonNull
  public final LinearLayoutCompat attentionCompleteContainer;

  @NonNull
  public final AppCompatImageView dialogBg;

  @NonNull
  public final AppCompatImageView doClose;

  /**
   * doContinue is a RoundTextView, while doShare is a plain TextView. The view under each id in
   * the layout must match these classes, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundTextView doContinue;

  @NonNull
  public final TextView doShare;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final RoundTextView taskTypeTag;

  /**
   * Only bind calls this, after checking every argument for null, so every field set here is
   * non-null.
   */
  private TaskDialogTaskDoneShareTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attentionCompleteAmount,
      @NonNull LinearLayoutCompat attentionCompleteContainer,
      @NonNull AppCompatImageView dialogBg, @NonNull AppCompatImageView doClose,
      @NonNull RoundTextView doContinue, @NonNull TextView doShare, @NonNull TextView taskTitle,
      @NonNull RoundTextView taskTypeTag) {
    this.rootView = rootView;
    this.attentionCompleteAmount = attentionCompleteAmount;
    this.attentionCompleteContainer = attentionCompleteContainer;
    this.dialogBg = dialogBg;
    this.doClose = doClose;
    this.doContinue = doContinue;
    this.doShare = doShare;
    this.taskTitle = taskTitle;
    this.taskTypeTag = taskTypeTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the root comes back detached and without layout
   * parameters from any container.
   */
  @NonNull
  public static TaskDialogTaskDoneShareTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout parameters during inflation. Attaching happens afterwards
   * through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static TaskDialogTaskDoneShareTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_dialog_task_done_share_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in field order and stops at the first null. For example, with doClose
   * and doShare both absent, the error names doClose only. Because every step assigns id before
   * its lookup, the message always matches the view that failed.
   */
  @NonNull
  public static TaskDialogTaskDoneShareTipsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.attentionCompleteAmount;
      TextView attentionCompleteAmount = ViewBindings.findChildViewById(rootView, id);
      if (attentionCompleteAmount == null) {
        break missingId;
      }

      id = R.id.attentionCompleteContainer;
      LinearLayoutCompat attentionCompleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (attentionCompleteContainer == null) {
        break missingId;
      }

      id = R.id.dialogBg;
      AppCompatImageView dialogBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogBg == null) {
        break missingId;
      }

      id = R.id.doClose;
      AppCompatImageView doClose = ViewBindings.findChildViewById(rootView, id);
      if (doClose == null) {
        break missingId;
      }

      id = R.id.doContinue;
      RoundTextView doContinue = ViewBindings.findChildViewById(rootView, id);
      if (doContinue == null) {
        break missingId;
      }

      id = R.id.doShare;
      TextView doShare = ViewBindings.findChildViewById(rootView, id);
      if (doShare == null) {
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

      return new TaskDialogTaskDoneShareTipsBinding((ConstraintLayout) rootView,
          attentionCompleteAmount, attentionCompleteContainer, dialogBg, doClose, doContinue,
          doShare, taskTitle, taskTypeTag);
    }
    // Reached only after a break, since a successful pass returns from inside the block. Here id
    // holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
