/*
 * Wraps the app-password verification screen: a title, a PhoneCodeView for entering the password,
 * and a forgot-password text. inflate creates the layout and passes it to bind, which must find
 * all three children before the constructor runs. Otherwise bind throws with the missing view's
 * resource name.
 */
package com.zenbevex.module.passport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbevex.module.passport.R;
import com.zenbevex.module.passport.layout.PhoneCodeView;

public final class LoginActivityAppPwdVerifyBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;
	@NonNull
	public final TextView appPasswordTitle;
	@NonNull
	public final PhoneCodeView appPasswordView;
	@NonNull
	public final TextView forgetPassword;
	private LoginActivityAppPwdVerifyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appPasswordTitle,
			@NonNull PhoneCodeView appPasswordView, @NonNull TextView forgetPassword) {
		this.rootView = rootView;
		this.appPasswordTitle = appPasswordTitle;
		this.appPasswordView = appPasswordView;
		this.forgetPassword = forgetPassword;
	}
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}
	@NonNull
	public static LoginActivityAppPwdVerifyBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	@NonNull
	public static LoginActivityAppPwdVerifyBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Attachment is done by hand after inflation so that the view passed to bind is always the
		// layout root, never the parent.
		View root = inflater.inflate(R.layout.login_activity_app_pwd_verify, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	@NonNull
	public static LoginActivityAppPwdVerifyBinding bind(@NonNull View rootView) {
		int id;
		// id is reassigned before each lookup, so after a break it holds the first absent view.
		// The checks run in the order title, code view, forgot-password text.
		missingId: {
			id = R.id.appPasswordTitle;
			TextView appPasswordTitle = ViewBindings.findChildViewById(rootView, id);
			if (appPasswordTitle == null) {
				break missingId;
			}
			id = R.id.appPasswordView;
			PhoneCodeView appPasswordView = ViewBindings.findChildViewById(rootView, id);
			if (appPasswordView == null) {
				break missingId;
			}
			id = R.id.forgetPassword;
			TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
			if (forgetPassword == null) {
				break missingId;
			}
			// The layout root must be a ConstraintLayout; any other root type fails this cast.
			return new LoginActivityAppPwdVerifyBinding((ConstraintLayout) rootView, appPasswordTitle, appPasswordView,
					forgetPassword);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
