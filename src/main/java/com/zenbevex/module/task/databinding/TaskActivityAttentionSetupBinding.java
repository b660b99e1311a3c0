package com.zenbevex.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.zenbevex.module.task.R;

/**
 * Binds the attention-setup layout to typed fields: the root ConstraintLayout and thirteen child
 * views found by id, each declared non-null. Both inflate overloads end in bind, which can also
 * wrap a view that is already inflated. bind looks the ids up in a fixed order and throws on the
 * first one absent, so a constructed instance always has every field set. The fields are final and
 * never reassigned, so an instance stays tied to the one view tree it was bound to.
 */
public final class TaskActivityAttentionSetupBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final TextView attentionAmount;

  @NonNull
  public final RoundTextView cancel;

  @NonNull
  public final RoundTextView countDown;

  @NonNull
  public final TextView focusingHelper;

  @NonNull
  public final TextView hour;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView second;

  @NonNull
  public final TextView startAttention;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final RoundTextView timeKeeping;

  @NonNull
  public final LinearLayoutCompat timeKeepingHint;

  @NonNull
  public final FrameLayout timeSetting;

  @NonNull
  public final FrameLayout timeSettingContainer;

  /**
   * Private, so instances only come from bind after all thirteen lookups succeed.
   */
  private TaskActivityAttentionSetupBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull TextView attentionAmount, @NonNull RoundTextView cancel,
      @NonNull RoundTextView countDown, @NonNull TextView focusingHelper, @NonNull TextView hour,
      @NonNull TextView minute, @NonNull TextView second, @NonNull TextView startAttention,
      @NonNull TextView taskName, @NonNull RoundTextView timeKeeping,
      @NonNull LinearLayoutCompat timeKeepingHint, @NonNull FrameLayout timeSetting,
      @NonNull FrameLayout timeSettingContainer) {
    this.rootView = rootView;
    this.attentionAmount = attentionAmount;
    this.cancel = cancel;
    this.countDown = countDown;
    this.focusingHelper = focusingHelper;
    this.hour = hour;
    this.minute = minute;
    this.second = second;
    this.startAttention = startAttention;
    this.taskName = taskName;
    this.timeKeeping = timeKeeping;
    this.timeKeepingHint = timeKeepingHint;
    this.timeSetting = timeSetting;
    this.timeSettingContainer = timeSettingContainer;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskActivityAttentionSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskActivityAttentionSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent; parent still supplies layout params, and the view is added below.
    View root = inflater.inflate(R.layout.task_activity_attention_setup, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskActivityAttentionSetupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the failing id,
    // which the code after the block turns into the error message.
    missingId: {
      id = R.id.attentionAmount;
      // The result type is inferred from the local variable, so a view of another class under this
      // id fails with ClassCastException instead of breaking out.
      TextView attentionAmount = ViewBindings.findChildViewById(rootView, id);
      if (attentionAmount == null) {
        break missingId;
      }

      id = R.id.cancel;
      RoundTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.countDown;
      // countDown and timeKeeping, like cancel, are RoundTextView, so the layout must declare that
      // class or a subclass for these ids.
      RoundTextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.focusingHelper;
      TextView focusingHelper = ViewBindings.findChildViewById(rootView, id);
      if (focusingHelper == null) {
        break missingId;
      }

      id = R.id.hour;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      TextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.startAttention;
      TextView startAttention = ViewBindings.findChildViewById(rootView, id);
      if (startAttention == null) {
        break missingId;
      }

      id = R.id.taskName;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.timeKeeping;
      RoundTextView timeKeeping = ViewBindings.findChildViewById(rootView, id);
      if (timeKeeping == null) {
        break missingId;
      }

      id = R.id.timeKeepingHint;
      LinearLayoutCompat timeKeepingHint = ViewBindings.findChildViewById(rootView, id);
      if (timeKeepingHint == null) {
        break missingId;
      }

      id = R.id.timeSetting;
      FrameLayout timeSetting = ViewBindings.findChildViewById(rootView, id);
      if (timeSetting == null) {
        break missingId;
      }

      id = R.id.timeSettingContainer;
      FrameLayout timeSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeSettingContainer == null) {
        break missingId;
      }

      // Only reached when all thirteen ids resolved; the cast requires the view passed to bind to
      // be a ConstraintLayout.
      return new TaskActivityAttentionSetupBinding((ConstraintLayout) rootView, attentionAmount,
          cancel, countDown, focusingHelper, hour, minute, second, startAttention, taskName,
          timeKeeping, timeKeepingHint, timeSetting, timeSettingContainer);
    }
    // Example: if timeSetting is absent, the lookups stop there and id is R.id.timeSetting, so the
    // message names that resource instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
