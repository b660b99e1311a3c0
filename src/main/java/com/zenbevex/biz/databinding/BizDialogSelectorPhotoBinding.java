/*
 * Gives typed access to the album and camera buttons of layout biz_dialog_selector_photo, whose
 * root is a RoundConstraintLayout. inflate builds the layout and forwards its root to bind; bind
 * finds album first, then camera, and throws NullPointerException naming the first of them that is
 * missing. Both buttons are typed RoundTextView, so a view of another type under either id fails
 * with ClassCastException.
 */
package com.zenbevex.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundConstraintLayout;
import com.flyco.roundview.RoundTextView;
import com.zenbevex.biz.R;

public final class BizDialogSelectorPhotoBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView album;

  @NonNull
  public final RoundTextView camera;

  private BizDialogSelectorPhotoBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView album, @NonNull RoundTextView camera) {
    this.rootView = rootView;
    this.album = album;
    this.camera = camera;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizDialogSelectorPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizDialogSelectorPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but does not attach, so the returned view is the layout root;
    // it is added to parent afterwards when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.biz_dialog_selector_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizDialogSelectorPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If both views are missing, only album is reported, because the lookup stops at the first
    // null.
    missingId: {
      id = R.id.album;
      RoundTextView album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.camera;
      RoundTextView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      return new BizDialogSelectorPhotoBinding((RoundConstraintLayout) rootView, album, camera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
