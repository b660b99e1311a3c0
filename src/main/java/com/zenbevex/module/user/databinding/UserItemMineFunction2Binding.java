/*
 * Binds the user_item_mine_function2 tree to its icon, name text and RoundTextView references
 * under a ConstraintLayout root. inflate delegates to bind, which finds the three children by ID
 * in order and throws on the first absent one, naming it. Fields are final and assigned only by
 * the private constructor.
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
 * 我的页面功能模块2
 */
public final class UserItemMineFunction2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView funcIcon;

  @NonNull
  public final TextView funcName;

  /**
   * Typed as RoundTextView from the roundview library, so the view with this ID must be that class
   * or a subclass.
   */
  @NonNull
  public final RoundTextView funcRedDot;

  private UserItemMineFunction2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView funcIcon, @NonNull TextView funcName,
      @NonNull RoundTextView funcRedDot) {
    this.rootView = rootView;
    this.funcIcon = funcIcon;
    this.funcName = funcName;
    this.funcRedDot = funcRedDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemMineFunction2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws when addView is called; the view is attached
   * after inflation, so the returned root is the item itself.
   */
  @NonNull
  public static UserItemMineFunction2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_mine_function2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemMineFunction2Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its own ID.
    int id;
    // If funcName is absent, the block breaks with id equal to R.id.funcName, and funcRedDot is
    // never looked up.
    missingId: {
      id = R.id.funcIcon;
      AppCompatImageView funcIcon = ViewBindings.findChildViewById(rootView, id);
      if (funcIcon == null) {
        break missingId;
      }

      id = R.id.funcName;
      TextView funcName = ViewBindings.findChildViewById(rootView, id);
      if (funcName == null) {
        break missingId;
      }

      id = R.id.funcRedDot;
      RoundTextView funcRedDot = ViewBindings.findChildViewById(rootView, id);
      if (funcRedDot == null) {
        break missingId;
      }

      return new UserItemMineFunction2Binding((ConstraintLayout) rootView, funcIcon, funcName,
          funcRedDot);
    }
    // Converts the held ID to a package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
