/*
 * Binds the login_activity_login layout: four plain child views plus two included sections, each
 * wrapped in its own binding class. inflate creates the layout and hands the root to bind, which
 * checks the children in declaration order. For each included section, it finds the section's root
 * view and passes it to that section's bind. The resulting object holds both nested bindings, so
 * callers reach views inside the sections through loginDefaultBtns and loginPhoneBtns, never by
 * searching the root again.
 */
package com.zenbevex.module.passport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbevex.module.passport.R;

public final class LoginActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loginAgreement;

  @NonNull
  public final CheckBox loginAgreementCheckBox;

  @NonNull
  public final LinearLayoutCompat loginAgreementContainer;

  /**
   * A nested binding, not a view; its getRoot is the included section's root, and its fields give
   * the section's children.
   */
  @NonNull
  public final LoginLayoutDefaultLoginBtnsBinding loginDefaultBtns;

  @NonNull
  public final LoginLayoutPhoneLoginBtnsBinding loginPhoneBtns;

  @NonNull
  public final LinearLayoutCompat topContainer;

  private LoginActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loginAgreement, @NonNull CheckBox loginAgreementCheckBox,
      @NonNull LinearLayoutCompat loginAgreementContainer,
      @NonNull LoginLayoutDefaultLoginBtnsBinding loginDefaultBtns,
      @NonNull LoginLayoutPhoneLoginBtnsBinding loginPhoneBtns,
      @NonNull LinearLayoutCompat topContainer) {
    this.rootView = rootView;
    this.loginAgreement = loginAgreement;
    this.loginAgreementCheckBox = loginAgreementCheckBox;
    this.loginAgreementContainer = loginAgreementContainer;
    this.loginDefaultBtns = loginDefaultBtns;
    this.loginPhoneBtns = loginPhoneBtns;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is its own root; attachment,
    // when asked for, is done separately and requires parent to be non-null.
    View root = inflater.inflate(R.layout.login_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is assigned before every lookup, so the break carries the id of whichever view was absent
    // first.
    missingId: {
      id = R.id.loginAgreement;
      TextView loginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreement == null) {
        break missingId;
      }

      id = R.id.loginAgreementCheckBox;
      CheckBox loginAgreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreementCheckBox == null) {
        break missingId;
      }

      id = R.id.loginAgreementContainer;
      LinearLayoutCompat loginAgreementContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreementContainer == null) {
        break missingId;
      }

      id = R.id.loginDefaultBtns;
      View loginDefaultBtns = ViewBindings.findChildViewById(rootView, id);
      if (loginDefaultBtns == null) {
        break missingId;
      }
      // The nested bind runs its own checks and casts the section root to ConstraintLayout. If a
      // view inside the section is missing, the exception comes from there and names that inner
      // view, not loginDefaultBtns, and later lookups here never run.
      LoginLayoutDefaultLoginBtnsBinding binding_loginDefaultBtns = LoginLayoutDefaultLoginBtnsBinding.bind(loginDefaultBtns);

      id = R.id.loginPhoneBtns;
      View loginPhoneBtns = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneBtns == null) {
        break missingId;
      }
      LoginLayoutPhoneLoginBtnsBinding binding_loginPhoneBtns = LoginLayoutPhoneLoginBtnsBinding.bind(loginPhoneBtns);

      id = R.id.topContainer;
      LinearLayoutCompat topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // Only reached after all six lookups and both nested binds succeed; the cast requires this
      // layout's root to be a ConstraintLayout.
      return new LoginActivityLoginBinding((ConstraintLayout) rootView, loginAgreement,
          loginAgreementCheckBox, loginAgreementContainer, binding_loginDefaultBtns,
          binding_loginPhoneBtns, topContainer);
    }
    // The message carries the resource name rather than the number, e.g. a layout without
    // topContainer fails on the sixth lookup with topContainer's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
