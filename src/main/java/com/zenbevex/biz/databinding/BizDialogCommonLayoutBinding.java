/*
 * Binds the message text and the negative and positive buttons of layout biz_dialog_common_layout,
 * whose root is a RoundConstraintLayout from the flyco roundview library. inflate creates the view
 * tree and hands its root to bind; bind resolves content, negativeBtn and positiveBtn in that
 * order and builds the binding only when all three exist. A missing view raises
 * NullPointerException carrying the resource name of the first id not found, and a root of another
 * type fails at the cast.
 */
package com.zenbevex.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundConstraintLayout;
import com.flyco.roundview.RoundTextView;
import com.zenbevex.biz.R;

public final class BizDialogCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final RoundTextView negativeBtn;

  /**
   * Typed as a plain TextView, unlike negativeBtn, so any TextView subclass under this id binds
   * here.
   */
  @NonNull
  public final TextView positiveBtn;

  private BizDialogCommonLayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView content, @NonNull RoundTextView negativeBtn,
      @NonNull TextView positiveBtn) {
    this.rootView = rootView;
    this.content = content;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizDialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizDialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root,
    // which is then added by hand and bound; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.biz_dialog_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizDialogCommonLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order matters for reporting: if several ids are missing, the message names the first in
    // the sequence content, negativeBtn, positiveBtn.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.negativeBtn;
      RoundTextView negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positiveBtn;
      TextView positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      return new BizDialogCommonLayoutBinding((RoundConstraintLayout) rootView, content,
          negativeBtn, positiveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
