/*
 * Binds the views of the biz_refresh_classics_header_footer layout: an arrow image, a progress bar
 * and a title text. Unlike the other bindings, inflate adds the layout's views straight into the
 * given parent, and bind then uses that parent as the root. The root is kept as a plain View with
 * no cast, so any container type works.
 */
package com.zenbevex.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbevex.biz.R;

public final class BizRefreshClassicsHeaderFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView refreshArrow;

  @NonNull
  public final ProgressBar refreshProgress;

  @NonNull
  public final TextView refreshTitle;

  private BizRefreshClassicsHeaderFooterBinding(@NonNull View rootView,
      @NonNull ImageView refreshArrow, @NonNull ProgressBar refreshProgress,
      @NonNull TextView refreshTitle) {
    this.rootView = rootView;
    this.refreshArrow = refreshArrow;
    this.refreshProgress = refreshProgress;
    this.refreshTitle = refreshTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is a single inflate overload and it requires a parent, because the layout's views are
   * placed into that parent rather than under their own root.
   */
  @NonNull
  public static BizRefreshClassicsHeaderFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with a clear message.
    // Without this check, inflation would proceed without a container and bind would receive the
    // wrong view.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null. Binding parent
    // therefore finds the newly added children.
    inflater.inflate(R.layout.biz_refresh_classics_header_footer, parent);
    return bind(parent);
  }

  @NonNull
  public static BizRefreshClassicsHeaderFooterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run refreshArrow, refreshProgress, refreshTitle. The first one not found under
    // rootView is the one reported.
    missingId: {
      id = R.id.refreshArrow;
      ImageView refreshArrow = ViewBindings.findChildViewById(rootView, id);
      if (refreshArrow == null) {
        break missingId;
      }

      id = R.id.refreshProgress;
      ProgressBar refreshProgress = ViewBindings.findChildViewById(rootView, id);
      if (refreshProgress == null) {
        break missingId;
      }

      id = R.id.refreshTitle;
      TextView refreshTitle = ViewBindings.findChildViewById(rootView, id);
      if (refreshTitle == null) {
        break missingId;
      }

      // rootView is stored without a cast, so getRoot returns whatever view was bound, typically
      // the parent passed to inflate.
      return new BizRefreshClassicsHeaderFooterBinding(rootView, refreshArrow, refreshProgress,
          refreshTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
