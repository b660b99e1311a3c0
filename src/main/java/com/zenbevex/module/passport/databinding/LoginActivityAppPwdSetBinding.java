/*
 * Holds typed references to the views of the app-password setting screen, so callers can reach
 * each view without their own lookups. Either inflate overload builds the layout and hands its
 * root to bind. bind resolves every required child by id and only then calls the private
 * constructor, so a binding is never built with a missing view. All fields are final and set once,
 * which makes the object a fixed view of one inflated tree.
 */
package com.zenbevex.module.passport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.zenbevex.biz.widget.TitleBar;
import com.zenbevex.module.passport.R;

public final class LoginActivityAppPwdSetBinding implements ViewBinding {
	/**
	 * The root of the inflated layout is private and reached only through getRoot. It is typed as
	 * ConstraintLayout because bind casts the root to that type.
	 */
	@NonNull
	private final ConstraintLayout rootView;
	@NonNull
	public final TextView actionSure;
	@NonNull
	public final EditText againInputNewPwd;
	@NonNull
	public final RoundLinearLayout againInputNewPwdContainer;
	@NonNull
	public final TextView cleanAppPwd;
	@NonNull
	public final ImageView endArrow;
	@NonNull
	public final EditText inputNewPwd;
	@NonNull
	public final RoundLinearLayout inputNewPwdContainer;
	@NonNull
	public final EditText inputOldPwd;
	@NonNull
	public final RoundLinearLayout inputOldPwdContainer;
	@NonNull
	public final ConstraintLayout notBindPhoneContainer;
	@NonNull
	public final ImageView notifyIcon;
	@NonNull
	public final TitleBar titleBar;
	/**
	 * Only bind calls this, and only after checking that each argument is non-null, so every
	 * public field always holds a view.
	 */
	private LoginActivityAppPwdSetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionSure,
			@NonNull EditText againInputNewPwd, @NonNull RoundLinearLayout againInputNewPwdContainer,
			@NonNull TextView cleanAppPwd, @NonNull ImageView endArrow, @NonNull EditText inputNewPwd,
			@NonNull RoundLinearLayout inputNewPwdContainer, @NonNull EditText inputOldPwd,
			@NonNull RoundLinearLayout inputOldPwdContainer, @NonNull ConstraintLayout notBindPhoneContainer,
			@NonNull ImageView notifyIcon, @NonNull TitleBar titleBar) {
		this.rootView = rootView;
		this.actionSure = actionSure;
		this.againInputNewPwd = againInputNewPwd;
		this.againInputNewPwdContainer = againInputNewPwdContainer;
		this.cleanAppPwd = cleanAppPwd;
		this.endArrow = endArrow;
		this.inputNewPwd = inputNewPwd;
		this.inputNewPwdContainer = inputNewPwdContainer;
		this.inputOldPwd = inputOldPwd;
		this.inputOldPwdContainer = inputOldPwdContainer;
		this.notBindPhoneContainer = notBindPhoneContainer;
		this.notifyIcon = notifyIcon;
		this.titleBar = titleBar;
	}
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}
	@NonNull
	public static LoginActivityAppPwdSetBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the root gets no layout parameters from a container and is not attached
		// anywhere.
		return inflate(inflater, null, false);
	}
	@NonNull
	public static LoginActivityAppPwdSetBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The inflater is always told not to attach. Passing parent still lets it build layout
		// parameters for the root, and addView below does the attaching, so the view handed to
		// bind is the layout root rather than the parent.
		View root = inflater.inflate(R.layout.login_activity_app_pwd_set, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	@NonNull
	public static LoginActivityAppPwdSetBinding bind(@NonNull View rootView) {
		int id;
		// Each step stores the id before its lookup, so breaking out of this block leaves id
		// naming the first view that was not found. Checks run in field order, so if both
		// actionSure and titleBar were absent, only actionSure would be reported.
		missingId: {
			id = R.id.actionSure;
			TextView actionSure = ViewBindings.findChildViewById(rootView, id);
			if (actionSure == null) {
				break missingId;
			}
			id = R.id.againInputNewPwd;
			EditText againInputNewPwd = ViewBindings.findChildViewById(rootView, id);
			if (againInputNewPwd == null) {
				break missingId;
			}
			id = R.id.againInputNewPwdContainer;
			RoundLinearLayout againInputNewPwdContainer = ViewBindings.findChildViewById(rootView, id);
			if (againInputNewPwdContainer == null) {
				break missingId;
			}
			id = R.id.cleanAppPwd;
			TextView cleanAppPwd = ViewBindings.findChildViewById(rootView, id);
			if (cleanAppPwd == null) {
				break missingId;
			}
			id = R.id.endArrow;
			ImageView endArrow = ViewBindings.findChildViewById(rootView, id);
			if (endArrow == null) {
				break missingId;
			}
			id = R.id.inputNewPwd;
			EditText inputNewPwd = ViewBindings.findChildViewById(rootView, id);
			if (inputNewPwd == null) {
				break missingId;
			}
			id = R.id.inputNewPwdContainer;
			RoundLinearLayout inputNewPwdContainer = ViewBindings.findChildViewById(rootView, id);
			if (inputNewPwdContainer == null) {
				break missingId;
			}
			id = R.id.inputOldPwd;
			EditText inputOldPwd = ViewBindings.findChildViewById(rootView, id);
			if (inputOldPwd == null) {
				break missingId;
			}
			id = R.id.inputOldPwdContainer;
			RoundLinearLayout inputOldPwdContainer = ViewBindings.findChildViewById(rootView, id);
			if (inputOldPwdContainer == null) {
				break missingId;
			}
			id = R.id.notBindPhoneContainer;
			ConstraintLayout notBindPhoneContainer = ViewBindings.findChildViewById(rootView, id);
			if (notBindPhoneContainer == null) {
				break missingId;
			}
			id = R.id.notifyIcon;
			ImageView notifyIcon = ViewBindings.findChildViewById(rootView, id);
			if (notifyIcon == null) {
				break missingId;
			}
			id = R.id.titleBar;
			TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
			if (titleBar == null) {
				break missingId;
			}
			// This cast throws ClassCastException if the layout's top element is not a
			// ConstraintLayout.
			return new LoginActivityAppPwdSetBinding((ConstraintLayout) rootView, actionSure, againInputNewPwd,
					againInputNewPwdContainer, cleanAppPwd, endArrow, inputNewPwd, inputNewPwdContainer, inputOldPwd,
					inputOldPwdContainer, notBindPhoneContainer, notifyIcon, titleBar);
		}
		// Reached only through a break. getResourceName turns the numeric id into its readable
		// package:type/name form for the exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
