/*
 * Binds the login_layout_code_view layout: codeEditText, llCode and six RoundTextView fields,
 * tvCode1 through tvCode6. inflate builds the layout, and bind looks up those eight children in
 * that order. If all are present, bind wraps them with the ConstraintLayout root in an instance
 * whose public fields never change. If one is absent, bind throws a NullPointerException naming
 * the first missing id.
 */
package com.zenbevex.module.passport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.zenbevex.module.passport.R;

public final class LoginLayoutCodeViewBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, so callers need no cast to add it to a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final RoundTextView tvCode1;

  @NonNull
  public final RoundTextView tvCode2;

  @NonNull
  public final RoundTextView tvCode3;

  @NonNull
  public final RoundTextView tvCode4;

  @NonNull
  public final RoundTextView tvCode5;

  @NonNull
  public final RoundTextView tvCode6;

  private LoginLayoutCodeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText codeEditText, @NonNull LinearLayout llCode, @NonNull RoundTextView tvCode1,
      @NonNull RoundTextView tvCode2, @NonNull RoundTextView tvCode3,
      @NonNull RoundTextView tvCode4, @NonNull RoundTextView tvCode5,
      @NonNull RoundTextView tvCode6) {
    this.rootView = rootView;
    this.codeEditText = codeEditText;
    this.llCode = llCode;
    this.tvCode1 = tvCode1;
    this.tvCode2 = tvCode2;
    this.tvCode3 = tvCode3;
    this.tvCode4 = tvCode4;
    this.tvCode5 = tvCode5;
    this.tvCode6 = tvCode6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLayoutCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to add getRoot to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLayoutCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root; when attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.login_layout_code_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLayoutCodeViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup first stores its id, so a null result breaks out with id naming exactly that
    // view; later lookups are skipped.
    missingId: {
      id = R.id.codeEditText;
      EditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      // The id constants keep their underscore form from the layout, while the local and field
      // names are camel-cased, e.g. ll_code becomes llCode.
      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.tv_code1;
      RoundTextView tvCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = R.id.tv_code2;
      RoundTextView tvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = R.id.tv_code3;
      RoundTextView tvCode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode3 == null) {
        break missingId;
      }

      id = R.id.tv_code4;
      RoundTextView tvCode4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode4 == null) {
        break missingId;
      }

      id = R.id.tv_code5;
      RoundTextView tvCode5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode5 == null) {
        break missingId;
      }

      id = R.id.tv_code6;
      RoundTextView tvCode6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode6 == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast fails with ClassCastException if the layout root is
      // some other view type.
      return new LoginLayoutCodeViewBinding((ConstraintLayout) rootView, codeEditText, llCode,
          tvCode1, tvCode2, tvCode3, tvCode4, tvCode5, tvCode6);
    }
    // A layout missing tv_code4 would stop at the sixth lookup and report tv_code4's resource name
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
