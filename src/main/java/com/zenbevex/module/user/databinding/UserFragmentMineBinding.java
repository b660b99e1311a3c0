/*
 * Holds typed references to every view of the user_fragment_mine layout, so callers need no
 * repeated lookups. The inflate overloads create the view tree and pass it to bind. bind finds
 * each required view by ID in a fixed order, stops at the first one that is absent, and otherwise
 * hands all references to the private constructor. The two header areas are not kept as views;
 * each is wrapped in its own binding object, built by calling that header binding's bind on the
 * found container. All fields are final, so an instance reflects the one tree it was built from.
 */
package com.zenbevex.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundConstraintLayout;
import com.flyco.roundview.RoundLinearLayout;
import com.zenbevex.module.user.R;
import com.zenbevex.module.user.layout.MineFunctionItem;
import com.zenbevex.module.user.layout.MineFunctionItem2;

/**
 * <p>
 * 我的
 */
public final class UserFragmentMineBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to NestedScrollView, so getRoot
   * returns that same object.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MineFunctionItem2 func2About;

  @NonNull
  public final MineFunctionItem2 func2Agreement;

  @NonNull
  public final MineFunctionItem2 func2Favorable;

  @NonNull
  public final MineFunctionItem2 func2Grade;

  @NonNull
  public final MineFunctionItem2 func2Helper;

  @NonNull
  public final MineFunctionItem2 func2Privacy;

  @NonNull
  public final MineFunctionItem2 func2Share;

  @NonNull
  public final MineFunctionItem2 func2Update;

  @NonNull
  public final MineFunctionItem funcAppPwd;

  @NonNull
  public final MineFunctionItem funcComponent;

  @NonNull
  public final RoundLinearLayout funcContainer1;

  @NonNull
  public final RoundConstraintLayout funcContainer2;

  @NonNull
  public final MineFunctionItem funcFeedback;

  @NonNull
  public final MineFunctionItem funcHistory;

  @NonNull
  public final MineFunctionItem funcRemind;

  @NonNull
  public final MineFunctionItem funcStopTask;

  @NonNull
  public final MineFunctionItem funcTest;

  /**
   * A binding wrapper, not a View: reach the container itself through loggedContainer.getRoot(),
   * and its inner views through the wrapper's own fields.
   */
  @NonNull
  public final UserLayoutLoggedHeaderBinding loggedContainer;

  /**
   * Built alongside loggedContainer, since bind requires both header containers to be present in
   * the same tree.
   */
  @NonNull
  public final UserLayoutNotloginHeaderBinding notloginContainer;

  @NonNull
  public final AppCompatImageView setting;

  /**
   * Typed as plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View topBar;

  @NonNull
  public final AppCompatImageView userInvent;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private UserFragmentMineBinding(@NonNull NestedScrollView rootView,
      @NonNull MineFunctionItem2 func2About, @NonNull MineFunctionItem2 func2Agreement,
      @NonNull MineFunctionItem2 func2Favorable, @NonNull MineFunctionItem2 func2Grade,
      @NonNull MineFunctionItem2 func2Helper, @NonNull MineFunctionItem2 func2Privacy,
      @NonNull MineFunctionItem2 func2Share, @NonNull MineFunctionItem2 func2Update,
      @NonNull MineFunctionItem funcAppPwd, @NonNull MineFunctionItem funcComponent,
      @NonNull RoundLinearLayout funcContainer1, @NonNull RoundConstraintLayout funcContainer2,
      @NonNull MineFunctionItem funcFeedback, @NonNull MineFunctionItem funcHistory,
      @NonNull MineFunctionItem funcRemind, @NonNull MineFunctionItem funcStopTask,
      @NonNull MineFunctionItem funcTest, @NonNull UserLayoutLoggedHeaderBinding loggedContainer,
      @NonNull UserLayoutNotloginHeaderBinding notloginContainer,
      @NonNull AppCompatImageView setting, @NonNull View topBar,
      @NonNull AppCompatImageView userInvent) {
    this.rootView = rootView;
    this.func2About = func2About;
    this.func2Agreement = func2Agreement;
    this.func2Favorable = func2Favorable;
    this.func2Grade = func2Grade;
    this.func2Helper = func2Helper;
    this.func2Privacy = func2Privacy;
    this.func2Share = func2Share;
    this.func2Update = func2Update;
    this.funcAppPwd = funcAppPwd;
    this.funcComponent = funcComponent;
    this.funcContainer1 = funcContainer1;
    this.funcContainer2 = funcContainer2;
    this.funcFeedback = funcFeedback;
    this.funcHistory = funcHistory;
    this.funcRemind = funcRemind;
    this.funcStopTask = funcStopTask;
    this.funcTest = funcTest;
    this.loggedContainer = loggedContainer;
    this.notloginContainer = notloginContainer;
    this.setting = setting;
    this.topBar = topBar;
    this.userInvent = userInvent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * the caller must add the view to a container itself.
   */
  @NonNull
  public static UserFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when
   * false, parent only supplies the root's layout params.
   */
  @NonNull
  public static UserFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attachment is done by hand below, so the returned view is
    // always the layout root rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.user_fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID, and ClassCastException if rootView is
   * not a NestedScrollView or a found view's class does not match its field type.
   */
  @NonNull
  public static UserFragmentMineBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its own ID.
    int id;
    // Each successful lookup falls through to the return at the end of the block; a break skips
    // the return and lands on the throw below, so the block has a single failure exit. Lookups run
    // in this order, so if funcHistory and setting were both absent, id would hold
    // R.id.funcHistory when the block breaks, and only that name is reported.
    missingId: {
      id = R.id.func2About;
      MineFunctionItem2 func2About = ViewBindings.findChildViewById(rootView, id);
      if (func2About == null) {
        break missingId;
      }

      id = R.id.func2Agreement;
      MineFunctionItem2 func2Agreement = ViewBindings.findChildViewById(rootView, id);
      if (func2Agreement == null) {
        break missingId;
      }

      id = R.id.func2Favorable;
      MineFunctionItem2 func2Favorable = ViewBindings.findChildViewById(rootView, id);
      if (func2Favorable == null) {
        break missingId;
      }

      id = R.id.func2Grade;
      MineFunctionItem2 func2Grade = ViewBindings.findChildViewById(rootView, id);
      if (func2Grade == null) {
        break missingId;
      }

      id = R.id.func2Helper;
      MineFunctionItem2 func2Helper = ViewBindings.findChildViewById(rootView, id);
      if (func2Helper == null) {
        break missingId;
      }

      id = R.id.func2Privacy;
      MineFunctionItem2 func2Privacy = ViewBindings.findChildViewById(rootView, id);
      if (func2Privacy == null) {
        break missingId;
      }

      id = R.id.func2Share;
      MineFunctionItem2 func2Share = ViewBindings.findChildViewById(rootView, id);
      if (func2Share == null) {
        break missingId;
      }

      id = R.id.func2Update;
      MineFunctionItem2 func2Update = ViewBindings.findChildViewById(rootView, id);
      if (func2Update == null) {
        break missingId;
      }

      id = R.id.funcAppPwd;
      MineFunctionItem funcAppPwd = ViewBindings.findChildViewById(rootView, id);
      if (funcAppPwd == null) {
        break missingId;
      }

      id = R.id.funcComponent;
      MineFunctionItem funcComponent = ViewBindings.findChildViewById(rootView, id);
      if (funcComponent == null) {
        break missingId;
      }

      id = R.id.funcContainer1;
      RoundLinearLayout funcContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (funcContainer1 == null) {
        break missingId;
      }

      id = R.id.funcContainer2;
      RoundConstraintLayout funcContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (funcContainer2 == null) {
        break missingId;
      }

      id = R.id.funcFeedback;
      MineFunctionItem funcFeedback = ViewBindings.findChildViewById(rootView, id);
      if (funcFeedback == null) {
        break missingId;
      }

      id = R.id.funcHistory;
      MineFunctionItem funcHistory = ViewBindings.findChildViewById(rootView, id);
      if (funcHistory == null) {
        break missingId;
      }

      id = R.id.funcRemind;
      MineFunctionItem funcRemind = ViewBindings.findChildViewById(rootView, id);
      if (funcRemind == null) {
        break missingId;
      }

      id = R.id.funcStopTask;
      MineFunctionItem funcStopTask = ViewBindings.findChildViewById(rootView, id);
      if (funcStopTask == null) {
        break missingId;
      }

      id = R.id.funcTest;
      MineFunctionItem funcTest = ViewBindings.findChildViewById(rootView, id);
      if (funcTest == null) {
        break missingId;
      }

      id = R.id.loggedContainer;
      View loggedContainer = ViewBindings.findChildViewById(rootView, id);
      if (loggedContainer == null) {
        break missingId;
      }
      // Runs the header binding's own bind on the container; if a view inside the header is
      // missing, that call throws its own NullPointerException, which escapes this method before
      // the remaining lookups run.
      UserLayoutLoggedHeaderBinding binding_loggedContainer = UserLayoutLoggedHeaderBinding.bind(loggedContainer);

      id = R.id.notloginContainer;
      View notloginContainer = ViewBindings.findChildViewById(rootView, id);
      if (notloginContainer == null) {
        break missingId;
      }
      // Same nested step for the other header; its failure is reached only after the logged header
      // and all earlier IDs were found.
      UserLayoutNotloginHeaderBinding binding_notloginContainer = UserLayoutNotloginHeaderBinding.bind(notloginContainer);

      id = R.id.setting;
      AppCompatImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.userInvent;
      AppCompatImageView userInvent = ViewBindings.findChildViewById(rootView, id);
      if (userInvent == null) {
        break missingId;
      }

      // All lookups succeeded; this cast requires the layout root to be a NestedScrollView.
      return new UserFragmentMineBinding((NestedScrollView) rootView, func2About, func2Agreement,
          func2Favorable, func2Grade, func2Helper, func2Privacy, func2Share, func2Update, funcAppPwd,
          funcComponent, funcContainer1, funcContainer2, funcFeedback, funcHistory, funcRemind,
          funcStopTask, funcTest, binding_loggedContainer, binding_notloginContainer, setting,
          topBar, userInvent);
    }
    // Turns the numeric ID held in id into its full package:type/entry resource name, so the
    // message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
