/*
 * Binds the views of the biz_dialog_update layout. That layout has a ConstraintLayout root holding
 * cancel and confirm buttons, a close icon, a background image, a rounded content container, and
 * title, version and update-content texts. Both inflate overloads end in bind. bind looks up each
 * child once and keeps it in a final field, so callers reach the views without repeated lookups.
 */
package com.zenbevex.biz.databinding;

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

import com.flyco.roundview.RoundConstraintLayout;
import com.flyco.roundview.RoundTextView;
import com.zenbevex.biz.R;

public final class BizDialogUpdateBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot. It holds the same view that bind cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnUpdateCancel;

  @NonNull
  public final TextView btnUpdateSure;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final RoundConstraintLayout contentContainer;

  @NonNull
  public final AppCompatImageView dialogBg;

  @NonNull
  public final RoundTextView newVersion;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvUpdateContent;

  private BizDialogUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnUpdateCancel, @NonNull TextView btnUpdateSure,
      @NonNull AppCompatImageView closeBtn, @NonNull RoundConstraintLayout contentContainer,
      @NonNull AppCompatImageView dialogBg, @NonNull RoundTextView newVersion,
      @NonNull TextView title, @NonNull TextView tvUpdateContent) {
    this.rootView = rootView;
    this.btnUpdateCancel = btnUpdateCancel;
    this.btnUpdateSure = btnUpdateSure;
    this.closeBtn = closeBtn;
    this.contentContainer = contentContainer;
    this.dialogBg = dialogBg;
    this.newVersion = newVersion;
    this.title = title;
    this.tvUpdateContent = tvUpdateContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizDialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere. The caller must add getRoot() to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent, when given, only supplies layout params. Attaching
    // happens below, so bind receives the inflated root rather than parent. When attachToParent is
    // true, parent must be non-null because it is dereferenced.
    View root = inflater.inflate(R.layout.biz_dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizDialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view that
    // was not found. Lookups run from btn_update_cancel to tv_update_content and stop at the first
    // miss.
    missingId: {
      id = R.id.btn_update_cancel;
      RoundTextView btnUpdateCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateCancel == null) {
        break missingId;
      }

      id = R.id.btn_update_sure;
      TextView btnUpdateSure = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateSure == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      RoundConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.dialogBg;
      AppCompatImageView dialogBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogBg == null) {
        break missingId;
      }

      id = R.id.newVersion;
      RoundTextView newVersion = ViewBindings.findChildViewById(rootView, id);
      if (newVersion == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      // Reached only if all eight lookups succeeded. If rootView is not a ConstraintLayout, the
      // cast throws ClassCastException instead of the missing-view error.
      return new BizDialogUpdateBinding((ConstraintLayout) rootView, btnUpdateCancel, btnUpdateSure,
          closeBtn, contentContainer, dialogBg, newVersion, title, tvUpdateContent);
    }
    // Resolves the id from the failed step into a name of the form package:id/closeBtn, so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
