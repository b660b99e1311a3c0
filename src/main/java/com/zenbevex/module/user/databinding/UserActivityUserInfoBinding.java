/*
 * Gives typed, non-null access to the fifteen required children of the user_activity_user_info
 * layout: containers, labels, an editable field and action views. inflate builds the tree and
 * delegates to bind. bind searches the root's descendants for each id in a fixed order and creates
 * the holder only when every one is found. A single missing view makes bind throw, naming that
 * view's resource, so no partly filled holder is ever returned. The result keeps only final
 * references, fixed at bind time.
 */
package com.zenbevex.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.zenbevex.biz.widget.TitleBar;
import com.zenbevex.module.user.R;

/**
 * Every field is final and set once by the private constructor, so a holder cannot point at a
 * different tree after creation.
 */
public final class UserActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bindPhoneContainer;

  @NonNull
  public final TextView destroyAccount;

  /**
   * This and the logout view use the roundview library's layout and text types. A layout that
   * declares a different widget class under the same id would fail the typed assignment in bind.
   */
  @NonNull
  public final RoundLinearLayout infoContainer;

  @NonNull
  public final ConstraintLayout itemGender;

  @NonNull
  public final TextView itemGenderTag;

  @NonNull
  public final TextView itemGenderValue;

  @NonNull
  public final TextView itemNicknameTag;

  @NonNull
  public final TextView itemPhoneTag;

  @NonNull
  public final TextView itemPhoneValue;

  @NonNull
  public final RoundTextView logout;

  /**
   * The only editable view in the binding; callers read and change its text through this field.
   */
  @NonNull
  public final EditText nicknameEdit;

  @NonNull
  public final TextView saveChangeds;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatImageView userAvatar;

  @NonNull
  public final ConstraintLayout userAvatarContainer;

  /**
   * Arguments arrive in the order bind looks the views up, and each is stored unchanged.
   */
  private UserActivityUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bindPhoneContainer, @NonNull TextView destroyAccount,
      @NonNull RoundLinearLayout infoContainer, @NonNull ConstraintLayout itemGender,
      @NonNull TextView itemGenderTag, @NonNull TextView itemGenderValue,
      @NonNull TextView itemNicknameTag, @NonNull TextView itemPhoneTag,
      @NonNull TextView itemPhoneValue, @NonNull RoundTextView logout, @NonNull EditText nicknameEdit,
      @NonNull TextView saveChangeds, @NonNull TitleBar titleBar,
      @NonNull AppCompatImageView userAvatar, @NonNull ConstraintLayout userAvatarContainer) {
    this.rootView = rootView;
    this.bindPhoneContainer = bindPhoneContainer;
    this.destroyAccount = destroyAccount;
    this.infoContainer = infoContainer;
    this.itemGender = itemGender;
    this.itemGenderTag = itemGenderTag;
    this.itemGenderValue = itemGenderValue;
    this.itemNicknameTag = itemNicknameTag;
    this.itemPhoneTag = itemPhoneTag;
    this.itemPhoneValue = itemPhoneValue;
    this.logout = logout;
    this.nicknameEdit = nicknameEdit;
    this.saveChangeds = saveChangeds;
    this.titleBar = titleBar;
    this.userAvatar = userAvatar;
    this.userAvatarContainer = userAvatarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand so that inflate yields the layout's own root for bind. The parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each step first stores the id it is about to search for, so the error path after the block
    // can report exactly the view that was absent.
    missingId: {
      id = R.id.bindPhoneContainer;
      ConstraintLayout bindPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneContainer == null) {
        break missingId;
      }

      id = R.id.destroyAccount;
      TextView destroyAccount = ViewBindings.findChildViewById(rootView, id);
      if (destroyAccount == null) {
        break missingId;
      }

      // findChildViewById returns the view with an unchecked generic cast, so a view of another
      // class under this id throws ClassCastException instead of returning null.
      id = R.id.infoContainer;
      RoundLinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.itemGender;
      ConstraintLayout itemGender = ViewBindings.findChildViewById(rootView, id);
      if (itemGender == null) {
        break missingId;
      }

      id = R.id.itemGenderTag;
      TextView itemGenderTag = ViewBindings.findChildViewById(rootView, id);
      if (itemGenderTag == null) {
        break missingId;
      }

      id = R.id.itemGenderValue;
      TextView itemGenderValue = ViewBindings.findChildViewById(rootView, id);
      if (itemGenderValue == null) {
        break missingId;
      }

      id = R.id.itemNicknameTag;
      TextView itemNicknameTag = ViewBindings.findChildViewById(rootView, id);
      if (itemNicknameTag == null) {
        break missingId;
      }

      id = R.id.itemPhoneTag;
      TextView itemPhoneTag = ViewBindings.findChildViewById(rootView, id);
      if (itemPhoneTag == null) {
        break missingId;
      }

      id = R.id.itemPhoneValue;
      TextView itemPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (itemPhoneValue == null) {
        break missingId;
      }

      id = R.id.logout;
      RoundTextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.nicknameEdit;
      EditText nicknameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEdit == null) {
        break missingId;
      }

      id = R.id.saveChangeds;
      TextView saveChangeds = ViewBindings.findChildViewById(rootView, id);
      if (saveChangeds == null) {
        break missingId;
      }

      // The id name titleBar is shared with the other layouts in this module, but the lookup runs
      // only within this root's descendants.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      AppCompatImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userAvatarContainer;
      ConstraintLayout userAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarContainer == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast then requires the root itself to
      // be a ConstraintLayout.
      return new UserActivityUserInfoBinding((ConstraintLayout) rootView, bindPhoneContainer,
          destroyAccount, infoContainer, itemGender, itemGenderTag, itemGenderValue,
          itemNicknameTag, itemPhoneTag, itemPhoneValue, logout, nicknameEdit, saveChangeds,
          titleBar, userAvatar, userAvatarContainer);
    }
    // Example: if the first eleven views are found but saveChangeds is not, id holds
    // R.id.saveChangeds, and the message shows its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
