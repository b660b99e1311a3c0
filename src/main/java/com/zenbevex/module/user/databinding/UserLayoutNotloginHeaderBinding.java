/*
 * Binds the user_layout_notlogin_header tree: a ConstraintLayout root with login text, icon and
 * welcome text. UserFragmentMineBinding calls bind on its notloginContainer view to build its
 * nested field, and inflate offers standalone use. bind resolves the three children in order and
 * throws, naming the first ID that is absent.
 */
package com.zenbevex.module.user.databinding;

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

import com.zenbevex.module.user.R;

/**
 * <p>
 * 我的页面 未登录过的视图
 */
public final class UserLayoutNotloginHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView userLogin;

  @NonNull
  public final AppCompatImageView userNotLoginIcon;

  @NonNull
  public final TextView userWelcome;

  private UserLayoutNotloginHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView userLogin, @NonNull AppCompatImageView userNotLoginIcon,
      @NonNull TextView userWelcome) {
    this.rootView = rootView;
    this.userLogin = userLogin;
    this.userNotLoginIcon = userNotLoginIcon;
    this.userWelcome = userWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLayoutNotloginHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null; inflation never attaches, so the header
   * root, not parent, is returned and bound.
   */
  @NonNull
  public static UserLayoutNotloginHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_layout_notlogin_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also called on a container found by UserFragmentMineBinding, so that container must be a
   * ConstraintLayout with these three children, or the outer bind fails.
   */
  @NonNull
  public static UserLayoutNotloginHeaderBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its own ID.
    int id;
    missingId: {
      id = R.id.userLogin;
      TextView userLogin = ViewBindings.findChildViewById(rootView, id);
      if (userLogin == null) {
        break missingId;
      }

      id = R.id.userNotLoginIcon;
      AppCompatImageView userNotLoginIcon = ViewBindings.findChildViewById(rootView, id);
      if (userNotLoginIcon == null) {
        break missingId;
      }

      id = R.id.userWelcome;
      TextView userWelcome = ViewBindings.findChildViewById(rootView, id);
      if (userWelcome == null) {
        break missingId;
      }

      return new UserLayoutNotloginHeaderBinding((ConstraintLayout) rootView, userLogin,
          userNotLoginIcon, userWelcome);
    }
    // If userLogin is found but userNotLoginIcon is not, the block breaks with id set to
    // R.id.userNotLoginIcon, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
