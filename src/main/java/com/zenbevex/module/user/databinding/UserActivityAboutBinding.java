/*
 * Gives typed, non-null access to the views of the user_activity_about layout. Either inflate
 * overload builds the view tree and passes its root to bind, which finds each required child by id
 * and stops at the first one missing. bind can also wrap a tree inflated elsewhere. The result
 * holds only final references taken at bind time and has no other state.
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

import com.zenbevex.biz.widget.TitleBar;
import com.zenbevex.module.user.R;

/**
 * Every field is set once, in the private constructor, which only bind reaches.
 */
public final class UserActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutCompany;

  @NonNull
  public final AppCompatImageView appLogo;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextView recordsNum;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Receives views that bind has already found, so it does no lookups or null checks itself.
   */
  private UserActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutCompany, @NonNull AppCompatImageView appLogo,
      @NonNull TextView appName, @NonNull TextView appVersion, @NonNull Space bottomSpace,
      @NonNull TextView recordsNum, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.aboutCompany = aboutCompany;
    this.appLogo = appLogo;
    this.appName = appName;
    this.appVersion = appVersion;
    this.bottomSpace = bottomSpace;
    this.recordsNum = recordsNum;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container until the caller adds it
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply to the root. Attachment stays false
    // so that inflate returns the layout's own root rather than the parent, and bind receives that
    // root.
    View root = inflater.inflate(R.layout.user_activity_about, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup jumps past the constructor call to the error path, with id still holding the
    // id not found. Example: if aboutCompany is found but appLogo is not, the block exits at the
    // second check and the exception names the appLogo resource.
    missingId: {
      id = R.id.aboutCompany;
      TextView aboutCompany = ViewBindings.findChildViewById(rootView, id);
      if (aboutCompany == null) {
        break missingId;
      }

      id = R.id.appLogo;
      AppCompatImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.recordsNum;
      TextView recordsNum = ViewBindings.findChildViewById(rootView, id);
      if (recordsNum == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new UserActivityAboutBinding((ConstraintLayout) rootView, aboutCompany, appLogo,
          appName, appVersion, bottomSpace, recordsNum, titleBar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
