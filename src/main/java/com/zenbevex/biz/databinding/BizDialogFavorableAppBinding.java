/*
 * Exposes the seven required views of layout biz_dialog_favorable_app, which has a
 * ConstraintLayout root: the background image, a rounded content container, the title and update
 * text, a close icon and the two action buttons. inflate builds the layout against an optional
 * parent and then calls bind, which also serves callers that inflated the layout themselves. bind
 * looks each id up beneath the root in declaration order and stops at the first one absent,
 * throwing NullPointerException with that id's resource name. A binding is returned only when all
 * seven are found and the root casts to ConstraintLayout.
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

public final class BizDialogFavorableAppBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which types it as ConstraintLayout rather than
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFavorable;

  @NonNull
  public final RoundTextView btnFavorableCancel;

  @NonNull
  public final AppCompatImageView closeBtn;

  /**
   * A RoundConstraintLayout nested inside the root; the contentContainer id must be on a view
   * below the root, not on the root itself, because lookups search only beneath it.
   */
  @NonNull
  public final RoundConstraintLayout contentContainer;

  @NonNull
  public final AppCompatImageView dialogBg;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvUpdateContent;

  private BizDialogFavorableAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFavorable, @NonNull RoundTextView btnFavorableCancel,
      @NonNull AppCompatImageView closeBtn, @NonNull RoundConstraintLayout contentContainer,
      @NonNull AppCompatImageView dialogBg, @NonNull TextView title,
      @NonNull TextView tvUpdateContent) {
    this.rootView = rootView;
    this.btnFavorable = btnFavorable;
    this.btnFavorableCancel = btnFavorableCancel;
    this.closeBtn = closeBtn;
    this.contentContainer = contentContainer;
    this.dialogBg = dialogBg;
    this.title = title;
    this.tvUpdateContent = tvUpdateContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizDialogFavorableAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root gets no
    // container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizDialogFavorableAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false yields the dialog root itself, which
    // is added to parent only on request and then bound.
    View root = inflater.inflate(R.layout.biz_dialog_favorable_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizDialogFavorableAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On any failed lookup, break skips the constructor and leaves id set to the id that failed,
    // so the code after the block can name it.
    missingId: {
      id = R.id.btn_favorable;
      TextView btnFavorable = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorable == null) {
        break missingId;
      }

      id = R.id.btn_favorable_cancel;
      RoundTextView btnFavorableCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorableCancel == null) {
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

      return new BizDialogFavorableAppBinding((ConstraintLayout) rootView, btnFavorable,
          btnFavorableCancel, closeBtn, contentContainer, dialogBg, title, tvUpdateContent);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows which view
    // is missing instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
