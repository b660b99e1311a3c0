/*
 * Binds the user_layout_logged_header tree: a ConstraintLayout root holding the level, avatar,
 * nickname and uid views. It can be inflated on its own, or bound onto an existing container,
 * which is how UserFragmentMineBinding builds its loggedContainer field. bind finds the five
 * children by ID in order and throws on the first missing one, naming it.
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

import com.flyco.roundview.RoundTextView;
import com.zenbevex.module.user.R;

/**
 * <p>
 * 我的页面登录过的视图
 */
public final class UserLayoutLoggedHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView levelDesc;

  @NonNull
  public final AppCompatImageView userAvatar;

  @NonNull
  public final TextView userLevel;

  @NonNull
  public final TextView userNickname;

  /**
   * RoundTextView from the roundview library; the view with this ID must be that class.
   */
  @NonNull
  public final RoundTextView userUid;

  private UserLayoutLoggedHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView levelDesc, @NonNull AppCompatImageView userAvatar,
      @NonNull TextView userLevel, @NonNull TextView userNickname, @NonNull RoundTextView userUid) {
    this.rootView = rootView;
    this.levelDesc = levelDesc;
    this.userAvatar = userAvatar;
    this.userLevel = userLevel;
    this.userNickname = userNickname;
    this.userUid = userUid;
  }

  /**
   * When this binding is nested in UserFragmentMineBinding, this root is the very view found there
   * under R.id.loggedContainer.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLayoutLoggedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLayoutLoggedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_layout_logged_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because the root is cast to ConstraintLayout, a container found by another binding must itself
   * be a ConstraintLayout, not merely wrap one. A failure here, such as a missing userUid,
   * propagates out of the enclosing bind unchanged.
   */
  @NonNull
  public static UserLayoutLoggedHeaderBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its own ID.
    int id;
    missingId: {
      id = R.id.levelDesc;
      TextView levelDesc = ViewBindings.findChildViewById(rootView, id);
      if (levelDesc == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      AppCompatImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userLevel;
      TextView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.userNickname;
      TextView userNickname = ViewBindings.findChildViewById(rootView, id);
      if (userNickname == null) {
        break missingId;
      }

      id = R.id.userUid;
      RoundTextView userUid = ViewBindings.findChildViewById(rootView, id);
      if (userUid == null) {
        break missingId;
      }

      return new UserLayoutLoggedHeaderBinding((ConstraintLayout) rootView, levelDesc, userAvatar,
          userLevel, userNickname, userUid);
    }
    // id holds the lookup that failed, e.g. R.id.userLevel when levelDesc and userAvatar were
    // found but userLevel was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
