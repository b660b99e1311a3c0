/*
 * Binds the biz_layout_loading layout, whose RoundLinearLayout root holds a single message text.
 * The inflate overloads and bind all produce the same binding. bind throws if the text view cannot
 * be found.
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

public final class BizLayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView loadingMessage;

  private BizLayoutLoadingBinding(@NonNull RoundLinearLayout rootView,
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
  public static BizLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. addView runs afterwards only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.biz_layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizLayoutLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_message;
      TextView loadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessage == null) {
        break missingId;
      }

      // The cast requires the root to be a RoundLinearLayout. getRoot returns that type, so
      // callers can use its rounded-view API without casting.
      return new BizLayoutLoadingBinding((RoundLinearLayout) rootView, loadingMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
