/*
 * Binds the two views of the login_layout_default_login_btns layout, loginSwitch2PhoneLogin and
 * loginWechatLogin. It works on its own through inflate, and LoginActivityLoginBinding.bind also
 * calls its bind on the included section root. Either way, bind checks both ids in order and
 * either returns an instance or throws, naming the missing one.
 */
package com.zenbevex.module.passport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.zenbevex.module.passport.R;

public final class LoginLayoutDefaultLoginBtnsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView loginSwitch2PhoneLogin;

  @NonNull
  public final FrameLayout loginWechatLogin;

  private LoginLayoutDefaultLoginBtnsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView loginSwitch2PhoneLogin, @NonNull FrameLayout loginWechatLogin) {
    this.rootView = rootView;
    this.loginSwitch2PhoneLogin = loginSwitch2PhoneLogin;
    this.loginWechatLogin = loginWechatLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLayoutDefaultLoginBtnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLayoutDefaultLoginBtnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the section root itself; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.login_layout_default_login_btns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLayoutDefaultLoginBtnsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id holds the current lookup's id when a break happens, so the thrown message names the first
    // missing view.
    missingId: {
      id = R.id.loginSwitch2PhoneLogin;
      RoundTextView loginSwitch2PhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginSwitch2PhoneLogin == null) {
        break missingId;
      }

      id = R.id.loginWechatLogin;
      FrameLayout loginWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginWechatLogin == null) {
        break missingId;
      }

      // The cast requires the section root to be a ConstraintLayout, which also applies when this
      // is reached through an include.
      return new LoginLayoutDefaultLoginBtnsBinding((ConstraintLayout) rootView,
          loginSwitch2PhoneLogin, loginWechatLogin);
    }
    // When loginSwitch2PhoneLogin is absent, the check stops at the first lookup and
    // loginWechatLogin is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
