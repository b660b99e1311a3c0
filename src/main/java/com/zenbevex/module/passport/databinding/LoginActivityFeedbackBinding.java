/*
 * Gives typed access to the views of the login_activity_feedback layout, so callers skip repeated
 * lookups. Both inflate overloads build the layout and pass its root to bind. bind finds each
 * required child by id in a fixed order, then either creates the instance or throws, naming the
 * first id it could not find. Every field is set once by the private constructor, so an instance
 * can only come from bind or inflate.
 */
package com.zenbevex.module.passport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.zenbevex.biz.widget.TitleBar;
import com.zenbevex.module.passport.R;

public final class LoginActivityFeedbackBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, whose return type narrows the ViewBinding contract to
   * ConstraintLayout; that is the view a caller adds to a hierarchy or passes to setContentView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText feedbackEditText;

  @NonNull
  public final RoundFrameLayout inputContainer;

  @NonNull
  public final TextView inputLimit;

  @NonNull
  public final TextView selectedType;

  @NonNull
  public final TextView submitFeedback;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView typeBug;

  @NonNull
  public final LinearLayoutCompat typeContainer;

  @NonNull
  public final TextView typeFeedback;

  private LoginActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText feedbackEditText, @NonNull RoundFrameLayout inputContainer,
      @NonNull TextView inputLimit, @NonNull TextView selectedType,
      @NonNull TextView submitFeedback, @NonNull TitleBar titleBar, @NonNull TextView typeBug,
      @NonNull LinearLayoutCompat typeContainer, @NonNull TextView typeFeedback) {
    this.rootView = rootView;
    this.feedbackEditText = feedbackEditText;
    this.inputContainer = inputContainer;
    this.inputLimit = inputLimit;
    this.selectedType = selectedType;
    this.submitFeedback = submitFeedback;
    this.titleBar = titleBar;
    this.typeBug = typeBug;
    this.typeContainer = typeContainer;
    this.typeFeedback = typeFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_* attributes have no parent to resolve against,
    // and nothing is attached; the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root, which bind needs, instead
    // of the parent, while a given parent still supplies layout params. attachToParent true needs
    // a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.login_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each lookup, so after a break it holds that view's id. If two views are
    // missing, only the earlier one in this order is reported.
    missingId: {
      id = R.id.feedbackEditText;
      EditText feedbackEditText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEditText == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      RoundFrameLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.inputLimit;
      TextView inputLimit = ViewBindings.findChildViewById(rootView, id);
      if (inputLimit == null) {
        break missingId;
      }

      id = R.id.selectedType;
      TextView selectedType = ViewBindings.findChildViewById(rootView, id);
      if (selectedType == null) {
        break missingId;
      }

      id = R.id.submitFeedback;
      TextView submitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (submitFeedback == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.typeBug;
      TextView typeBug = ViewBindings.findChildViewById(rootView, id);
      if (typeBug == null) {
        break missingId;
      }

      id = R.id.typeContainer;
      LinearLayoutCompat typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      id = R.id.typeFeedback;
      TextView typeFeedback = ViewBindings.findChildViewById(rootView, id);
      if (typeFeedback == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new LoginActivityFeedbackBinding((ConstraintLayout) rootView, feedbackEditText,
          inputContainer, inputLimit, selectedType, submitFeedback, titleBar, typeBug,
          typeContainer, typeFeedback);
    }
    // getResourceName turns the number into its resource name, so a layout lacking inputLimit
    // fails at the third lookup with a message naming inputLimit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
