/*
 * Binds the user_item_mine_function tree: five typed children under a ConstraintLayout root.
 * inflate creates the tree and calls bind. bind resolves each child by ID in order, throws a
 * NullPointerException naming the first absent one, and only then calls the private constructor.
 * Every field is final and set once.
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
 * 我的页面功能模块
 */
public final class UserItemMineFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView funcDesc;

  @NonNull
  public final AppCompatImageView funcIcon;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View funcLine;

  @NonNull
  public final TextView funcName;

  @NonNull
  public final AppCompatImageView funcVip;

  /**
   * Private; instances come only from bind, once all five children were found.
   */
  private UserItemMineFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView funcDesc, @NonNull AppCompatImageView funcIcon, @NonNull View funcLine,
      @NonNull TextView funcName, @NonNull AppCompatImageView funcVip) {
    this.rootView = rootView;
    this.funcDesc = funcDesc;
    this.funcIcon = funcIcon;
    this.funcLine = funcLine;
    this.funcName = funcName;
    this.funcVip = funcVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not turned into LayoutParams; the
   * caller must supply params when adding the view.
   */
  @NonNull
  public static UserItemMineFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemMineFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.user_item_mine_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is funcDesc, funcIcon, funcLine, funcName, funcVip; with funcIcon and funcVip
   * both absent, only funcIcon is reported, since the block breaks at the first null.
   */
  @NonNull
  public static UserItemMineFunctionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its own ID.
    int id;
    missingId: {
      id = R.id.funcDesc;
      TextView funcDesc = ViewBindings.findChildViewById(rootView, id);
      if (funcDesc == null) {
        break missingId;
      }

      id = R.id.funcIcon;
      AppCompatImageView funcIcon = ViewBindings.findChildViewById(rootView, id);
      if (funcIcon == null) {
        break missingId;
      }

      id = R.id.funcLine;
      View funcLine = ViewBindings.findChildViewById(rootView, id);
      if (funcLine == null) {
        break missingId;
      }

      id = R.id.funcName;
      TextView funcName = ViewBindings.findChildViewById(rootView, id);
      if (funcName == null) {
        break missingId;
      }

      id = R.id.funcVip;
      AppCompatImageView funcVip = ViewBindings.findChildViewById(rootView, id);
      if (funcVip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new UserItemMineFunctionBinding((ConstraintLayout) rootView, funcDesc, funcIcon,
          funcLine, funcName, funcVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
