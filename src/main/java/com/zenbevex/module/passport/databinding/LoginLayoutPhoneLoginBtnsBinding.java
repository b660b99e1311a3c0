/*
 * Binds the login_layout_phone_login_btns layout: two EditTexts, two TextViews, a
 * LinearLayoutCompat and a RoundFrameLayout. It can be inflated on its own, or reached through
 * LoginActivityLoginBinding, which passes the included section's root to bind. bind looks up the
 * six children in a fixed order, wraps them with the ConstraintLayout root, or throws, naming the
 * first absent id. Fields are final and public, so callers read the views directly but cannot swap
 * them.
 */
package com.zenbevex.module.passport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.zenbevex.module.passport.R;

public final class LoginLayoutPhoneLoginBtnsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; when this binding is nested, it is the same view the outer
   * layout found under loginPhoneBtns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomContainer;

  @NonNull
  public final TextView getVerificationCode;

  @NonNull
  public final EditText inputPhoneNumber;

  @NonNull
  public final EditText inputVerificationCode;

  @NonNull
  public final TextView loginPhoneLogin;

  @NonNull
  public final RoundFrameLayout loginWechatLogin2;

  private LoginLayoutPhoneLoginBtnsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomContainer, @NonNull TextView getVerificationCode,
      @NonNull EditText inputPhoneNumber, @NonNull EditText inputVerificationCode,
      @NonNull TextView loginPhoneLogin, @NonNull RoundFrameLayout loginWechatLogin2) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.getVerificationCode = getVerificationCode;
    this.inputPhoneNumber = inputPhoneNumber;
    this.inputVerificationCode = inputVerificationCode;
    this.loginPhoneLogin = loginPhoneLogin;
    this.loginWechatLogin2 = loginWechatLogin2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLayoutPhoneLoginBtnsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must insert getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLayoutPhoneLoginBtnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout's own root depends on attachToRoot being false; a true attachToParent
    // with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.login_layout_phone_login_btns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLayoutPhoneLoginBtnsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Setting id ahead of each lookup lets the break report precisely which view was missing; the
    // order below decides which is named when several are absent.
    missingId: {
      id = R.id.bottomContainer;
      LinearLayoutCompat bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.getVerificationCode;
      TextView getVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (getVerificationCode == null) {
        break missingId;
      }

      id = R.id.inputPhoneNumber;
      EditText inputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.inputVerificationCode;
      EditText inputVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (inputVerificationCode == null) {
        break missingId;
      }

      id = R.id.loginPhoneLogin;
      TextView loginPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneLogin == null) {
        break missingId;
      }

      id = R.id.loginWechatLogin2;
      RoundFrameLayout loginWechatLogin2 = ViewBindings.findChildViewById(rootView, id);
      if (loginWechatLogin2 == null) {
        break missingId;
      }

      // Reached after all six lookups return non-null; the root must be a ConstraintLayout or the
      // cast throws.
      return new LoginLayoutPhoneLoginBtnsBinding((ConstraintLayout) rootView, bottomContainer,
          getVerificationCode, inputPhoneNumber, inputVerificationCode, loginPhoneLogin,
          loginWechatLogin2);
    }
    // For a layout without inputVerificationCode, the fourth lookup breaks, and the message names
    // that resource; when reached through LoginActivityLoginBinding, this exception ends the outer
    // bind as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
