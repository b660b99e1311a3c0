/*
 * Binds the task_layout_selectable_btn layout's RoundTextView button and its selected-marker image
 * to typed fields on a ConstraintLayout root. The inflate overloads create the view and delegate
 * to bind. bind returns a binding only when both children exist.
 */
package com.zenbevex.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.zenbevex.module.task.R;

public final class TaskLayoutSelectableBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView selectBtn;

  @NonNull
  public final AppCompatImageView selectedTag;

  private TaskLayoutSelectableBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView selectBtn, @NonNull AppCompatImageView selectedTag) {
    this.rootView = rootView;
    this.selectBtn = selectBtn;
    this.selectedTag = selectedTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskLayoutSelectableBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLayoutSelectableBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, and attaching waits for attachToParent.
    // With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.task_layout_selectable_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLayoutSelectableBtnBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      id = R.id.selectBtn;
      RoundTextView selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      id = R.id.selectedTag;
      AppCompatImageView selectedTag = ViewBindings.findChildViewById(rootView, id);
      if (selectedTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException for any root class other than ConstraintLayout.
      return new TaskLayoutSelectableBtnBinding((ConstraintLayout) rootView, selectBtn,
          selectedTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: when selectBtn resolves but selectedTag does not, id holds R.id.selectedTag at the
    // break. The message names selectedTag's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
