/*
 * Gives typed access to the title bar, two text views and the list of the user_activity_level_list
 * layout. The inflate overloads build the tree and delegate to bind. bind looks up each required
 * child in a fixed order, then either returns a holder of final references or throws, naming the
 * first absent id.
 */
package com.zenbevex.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbevex.biz.widget.TitleBar;
import com.zenbevex.module.user.R;

/**
 * The holder is immutable, and bind is the only path that creates it.
 */
public final class UserActivityLevelListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  /**
   * The name is used by callers exactly as written, since it is derived from the view id in the
   * layout.
   */
  @NonNull
  public final RecyclerView leveRecyclerView;

  @NonNull
  public final TextView slogan;

  @NonNull
  public final TitleBar titleBar;

  private UserActivityLevelListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull RecyclerView leveRecyclerView, @NonNull TextView slogan,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.desc = desc;
    this.leveRecyclerView = leveRecyclerView;
    this.slogan = slogan;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityLevelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityLevelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept false so the call returns the layout's own root, which is what bind
    // expects. It is added by hand below only on request, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_level_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityLevelListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The id variable always holds the id of the lookup in progress, so breaking out reports
    // exactly the view that was absent. Example: if desc and leveRecyclerView exist but slogan
    // does not, the exception names the slogan resource and titleBar is never searched.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.leveRecyclerView;
      RecyclerView leveRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leveRecyclerView == null) {
        break missingId;
      }

      id = R.id.slogan;
      TextView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails.
      return new UserActivityLevelListBinding((ConstraintLayout) rootView, desc, leveRecyclerView,
          slogan, titleBar);
    }
    // This path is reached only through a break, that is, when at least one required view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
