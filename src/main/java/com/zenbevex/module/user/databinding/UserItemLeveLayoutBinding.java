/*
 * Binds the user_item_leve_layout tree, whose root is a ConstraintLayout, to seven typed child
 * references. inflate creates the tree and delegates to bind. bind looks up each child by ID,
 * fails with the first absent ID, and otherwise passes all the children to the private
 * constructor. The fields are final and set once, so the object mirrors a single inflated tree.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbevex.module.user.R;

public final class UserItemLeveLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An androidx.legacy Space, not the framework android.widget.Space; the view with ID bottomSpace
   * must be that exact class, or bind fails on the cast.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatImageView gradeBg;

  @NonNull
  public final AppCompatImageView gradeTag;

  @NonNull
  public final TextView levelDesc1;

  @NonNull
  public final TextView levelDesc2;

  @NonNull
  public final TextView levelDesc3;

  @NonNull
  public final TextView levelTile;

  /**
   * Reached only from bind, after all seven lookups have succeeded.
   */
  private UserItemLeveLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSpace,
      @NonNull AppCompatImageView gradeBg, @NonNull AppCompatImageView gradeTag,
      @NonNull TextView levelDesc1, @NonNull TextView levelDesc2, @NonNull TextView levelDesc3,
      @NonNull TextView levelTile) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.gradeBg = gradeBg;
    this.gradeTag = gradeTag;
    this.levelDesc1 = levelDesc1;
    this.levelDesc2 = levelDesc2;
    this.levelDesc3 = levelDesc3;
    this.levelTile = levelTile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemLeveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent; inflation itself never attaches, so the
   * returned root is the item view, not parent.
   */
  @NonNull
  public static UserItemLeveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_leve_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks IDs in the order bottomSpace, gradeBg, gradeTag, levelDesc1 to levelDesc3, levelTile;
   * if gradeTag and levelTile are both missing, the message names gradeTag.
   */
  @NonNull
  public static UserItemLeveLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its own ID.
    int id;
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.gradeBg;
      AppCompatImageView gradeBg = ViewBindings.findChildViewById(rootView, id);
      if (gradeBg == null) {
        break missingId;
      }

      id = R.id.gradeTag;
      AppCompatImageView gradeTag = ViewBindings.findChildViewById(rootView, id);
      if (gradeTag == null) {
        break missingId;
      }

      id = R.id.levelDesc1;
      TextView levelDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (levelDesc1 == null) {
        break missingId;
      }

      id = R.id.levelDesc2;
      TextView levelDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (levelDesc2 == null) {
        break missingId;
      }

      id = R.id.levelDesc3;
      TextView levelDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (levelDesc3 == null) {
        break missingId;
      }

      id = R.id.levelTile;
      TextView levelTile = ViewBindings.findChildViewById(rootView, id);
      if (levelTile == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a different root type throws
      // ClassCastException here even when every child was found.
      return new UserItemLeveLayoutBinding((ConstraintLayout) rootView, bottomSpace, gradeBg,
          gradeTag, levelDesc1, levelDesc2, levelDesc3, levelTile);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
