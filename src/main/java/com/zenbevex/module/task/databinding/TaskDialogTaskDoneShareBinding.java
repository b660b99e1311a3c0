/*
 * Holds typed references to the views of the task_dialog_task_done_share layout, so callers can
 * reach its children without their own lookups. Either inflate overload loads the layout and hands
 * the root to bind; bind can also be called directly on a view inflated elsewhere. bind looks up
 * each of the twelve child ids in a fixed order and calls the private constructor only once all of
 * them are found. An instance therefore exists only when every child was present, and no public
 * field is ever null.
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
import com.zenbevex.module.task.layout.DetailStatsItemView;

public final class TaskDialogTaskDoneShareBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and handed out only through getRoot, and it is
   * typed as ConstraintLayout because bind casts the root to that class.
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
  public final View divider1;

  @NonNull
  public final AppCompatImageView qrCode;

  @NonNull
  public final TextView shareAction;

  @NonNull
  public final ConstraintLayout shareContent;

  /**
   * Three DetailStatsItemView entries, each found under its own id. bind checks them in the order
   * stats1, stats2, stats3, so the first one absent is the one reported.
   */
  @NonNull
  public final DetailStatsItemView stats1;

  @NonNull
  public final DetailStatsItemView stats2;

  @NonNull
  public final DetailStatsItemView stats3;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final RoundTextView taskTypeTag;

  /**
   * Private so that bind is the only way in. bind passes only views it has already checked for
   * null, which is what backs the NonNull marks on the fields.
   */
  private TaskDialogTaskDoneShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attentionCompleteAmount,
      @NonNull LinearLayoutCompat attentionCompleteContainer,
      @NonNull AppCompatImageView dialogBg, @NonNull View divider1,
      @NonNull AppCompatImageView qrCode, @NonNull TextView shareAction,
      @NonNull ConstraintLayout shareContent, @NonNull DetailStatsItemView stats1,
      @NonNull DetailStatsItemView stats2, @NonNull DetailStatsItemView stats3,
      @NonNull TextView taskTitle, @NonNull RoundTextView taskTypeTag) {
    this.rootView = rootView;
    this.attentionCompleteAmount = attentionCompleteAmount;
    this.attentionCompleteContainer = attentionCompleteContainer;
    this.dialogBg = dialogBg;
    this.divider1 = divider1;
    this.qrCode = qrCode;
    this.shareAction = shareAction;
    this.shareContent = shareContent;
    this.stats1 = stats1;
    this.stats2 = stats2;
    this.stats3 = stats3;
    this.taskTitle = taskTitle;
    this.taskTypeTag = taskTypeTag;
  }

  /**
   * Returns the same root that bind received. The public fields all point at views inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container. The caller adds the root wherever it is needed.
   */
  @NonNull
  public static TaskDialogTaskDoneShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so it can build fitting layout parameters, always with
   * attach set to false. The root is then added here with addView when attachToParent is true, so
   * that case needs a non-null parent.
   */
  @NonNull
  public static TaskDialogTaskDoneShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_dialog_task_done_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Turns an already inflated root into a binding. Each step stores its id in id before searching,
   * so when a lookup comes back null the break carries that id out of the labelled block. Example:
   * if stats2 is absent but all earlier views exist, id holds R.id.stats2 and the exception names
   * that resource. A root that is not a ConstraintLayout fails at the cast in the return instead.
   */
  @NonNull
  public static TaskDialogTaskDoneShareBinding bind(@NonNull View rootView) {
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

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.qrCode;
      AppCompatImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.shareAction;
      TextView shareAction = ViewBindings.findChildViewById(rootView, id);
      if (shareAction == null) {
        break missingId;
      }

      id = R.id.shareContent;
      ConstraintLayout shareContent = ViewBindings.findChildViewById(rootView, id);
      if (shareContent == null) {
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

      return new TaskDialogTaskDoneShareBinding((ConstraintLayout) rootView,
          attentionCompleteAmount, attentionCompleteContainer, dialogBg, divider1, qrCode,
          shareAction, shareContent, stats1, stats2, stats3, taskTitle, taskTypeTag);
    }
    // getResourceName gives the package:type/name form, so the message names the view as it
    // appears in the layout rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
