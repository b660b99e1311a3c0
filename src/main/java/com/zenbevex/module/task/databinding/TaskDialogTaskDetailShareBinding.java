/*
 * Binds the views of the task detail share dialog layout to typed fields. The two inflate
 * overloads inflate R.layout.task_dialog_task_detail_share, optionally attach it, and pass the
 * root to bind. bind resolves each required child by ID in a fixed order and only then calls the
 * private constructor, so a finished binding never holds a null field. A missing child aborts with
 * a NullPointerException naming its ID resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.zenbevex.module.task.R;
import com.zenbevex.module.task.layout.DetailStatsItemView;

public final class TaskDialogTaskDetailShareBinding implements ViewBinding {
  /**
   * Layout root, cast from the view given to bind. It is distinct from shareContent, which is a
   * separate ConstraintLayout found among its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Declared as plain View, so the lookup accepts whatever widget carries this ID, and callers get
   * only the base View API.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final AppCompatImageView qrCode;

  @NonNull
  public final TextView shareAction;

  @NonNull
  public final ConstraintLayout shareContent;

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
   * Also a plain View, despite sharing a name stem with taskTypeTag, which is a RoundTextView. The
   * two are separate IDs with separate lookups.
   */
  @NonNull
  public final View taskTypeTag1;

  /**
   * Private, so bind is the only path to an instance. It stores the references as given and does
   * no checks of its own.
   */
  private TaskDialogTaskDetailShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView completeAmount, @NonNull ConstraintLayout completeAmountContainer,
      @NonNull TextView completeAmountTag, @NonNull TextView completeAmountUnit,
      @NonNull TextView completeRate, @NonNull ConstraintLayout completeRateContainer,
      @NonNull TextView completeRateTag, @NonNull TextView completeRateUnit,
      @NonNull View divider1, @NonNull AppCompatImageView qrCode, @NonNull TextView shareAction,
      @NonNull ConstraintLayout shareContent, @NonNull DetailStatsItemView stats1,
      @NonNull DetailStatsItemView stats2, @NonNull DetailStatsItemView stats3,
      @NonNull TextView taskTitle, @NonNull RoundTextView taskTypeTag, @NonNull View taskTypeTag1) {
    this.rootView = rootView;
    this.completeAmount = completeAmount;
    this.completeAmountContainer = completeAmountContainer;
    this.completeAmountTag = completeAmountTag;
    this.completeAmountUnit = completeAmountUnit;
    this.completeRate = completeRate;
    this.completeRateContainer = completeRateContainer;
    this.completeRateTag = completeRateTag;
    this.completeRateUnit = completeRateUnit;
    this.divider1 = divider1;
    this.qrCode = qrCode;
    this.shareAction = shareAction;
    this.shareContent = shareContent;
    this.stats1 = stats1;
    this.stats2 = stats2;
    this.stats3 = stats3;
    this.taskTitle = taskTitle;
    this.taskTypeTag = taskTypeTag;
    this.taskTypeTag1 = taskTypeTag1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout parameters declared on the root are not applied until the
   * view is placed in a container.
   */
  @NonNull
  public static TaskDialogTaskDetailShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because addView is called on it directly. A
   * null parent with false is allowed.
   */
  @NonNull
  public static TaskDialogTaskDetailShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is the layout root itself, which bind
    // needs in order to cast it to ConstraintLayout. Attachment is done by the addView below
    // instead.
    View root = inflater.inflate(R.layout.task_dialog_task_detail_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDialogTaskDetailShareBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that it identifies the failed ID when the block is left
    // early.
    int id;
    // Any null result breaks out of this block, skipping the remaining lookups and the
    // constructor; the code after the block runs only on that failure path. For example, if qrCode
    // is absent, the lookups from shareAction onward never run and the exception names qrCode.
    missingId: {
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

      id = R.id.taskTypeTag1;
      View taskTypeTag1 = ViewBindings.findChildViewById(rootView, id);
      if (taskTypeTag1 == null) {
        break missingId;
      }

      // Runs only once every lookup has returned a view. The root cast throws ClassCastException,
      // before any binding is made, if bind was given a view that is not a ConstraintLayout.
      return new TaskDialogTaskDetailShareBinding((ConstraintLayout) rootView, completeAmount,
          completeAmountContainer, completeAmountTag, completeAmountUnit, completeRate,
          completeRateContainer, completeRateTag, completeRateUnit, divider1, qrCode, shareAction,
          shareContent, stats1, stats2, stats3, taskTitle, taskTypeTag, taskTypeTag1);
    }
    // Converts the failing numeric ID to its resource name so the exception text identifies the
    // view. The thrown NullPointerException stops a null result from reaching the constructor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
