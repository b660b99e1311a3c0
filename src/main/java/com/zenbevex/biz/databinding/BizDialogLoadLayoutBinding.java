/*
 * Wraps layout biz_dialog_load_layout, whose RoundLinearLayout root holds one required TextView
 * for the loading message. inflate builds the layout and passes its root to bind, which finds
 * loading_message beneath the root or else throws NullPointerException naming that id. Only one
 * view is looked up, so a missing-view message can only name loading_message.
 */
package com.zenbevex.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.zenbevex.biz.R;

public final class BizDialogLoadLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * The only view bound besides the root.
   */
  @NonNull
  public final TextView loadingMessage;

  private BizDialogLoadLayoutBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView loadingMessage) {
    this.rootView = rootView;
    this.loadingMessage = loadingMessage;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizDialogLoadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizDialogLoadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns this layout's root, which bind needs;
    // attaching to parent, when asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.biz_dialog_load_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizDialogLoadLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.loading_message;
      TextView loadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessage == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RoundLinearLayout; any other root type throws
      // ClassCastException here, after the lookup has already succeeded.
      return new BizDialogLoadLayoutBinding((RoundLinearLayout) rootView, loadingMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
