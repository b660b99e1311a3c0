/*
 * Binds a screen that collects a phone number and a verification code, with a title, a description
 * text, a bind button and a close button. Callers either inflate the layout or pass an existing
 * view to bind. bind resolves all seven children by id in a fixed order and builds the object only
 * when every one is present. The root is typed as LinearLayoutCompat, and getRoot returns that
 * same view for the caller to display.
 */
package com.zenbevex.module.passport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbevex.module.passport.R;

public final class LoginActivityBindPhoneOrCleanPwdBinding implements ViewBinding {
	/**
	 * bind casts the inflated root to LinearLayoutCompat, so the layout's top element must be of
	 * that type.
	 */
	@NonNull
	private final LinearLayoutCompat rootView;
	@NonNull
	public final TextView bindPhone;
	@NonNull
	public final AppCompatImageView closeBtn;
	@NonNull
	public final TextView getVerificationCode;
	@NonNull
	public final EditText inputPhoneNumber;
	@NonNull
	public final EditText inputVerificationCode;
	@NonNull
	public final TextView title;
	@NonNull
	public final TextView verifyDesc;
	private LoginActivityBindPhoneOrCleanPwdBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView bindPhone,
			@NonNull AppCompatImageView closeBtn, @NonNull TextView getVerificationCode,
			@NonNull EditText inputPhoneNumber, @NonNull EditText inputVerificationCode, @NonNull TextView title,
			@NonNull TextView verifyDesc) {
		this.rootView = rootView;
		this.bindPhone = bindPhone;
		this.closeBtn = closeBtn;
		this.getVerificationCode = getVerificationCode;
		this.inputPhoneNumber = inputPhoneNumber;
		this.inputVerificationCode = inputVerificationCode;
		this.title = title;
		this.verifyDesc = verifyDesc;
	}
	@Override
	@NonNull
	public LinearLayoutCompat getRoot() {
		return rootView;
	}
	@NonNull
	public static LoginActivityBindPhoneOrCleanPwdBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent given, the root view is neither attached nor given layout parameters from
		// a container.
		return inflate(inflater, null, false);
	}
	@NonNull
	public static LoginActivityBindPhoneOrCleanPwdBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with attach set to false lets the inflater build layout parameters for
		// the root. The root itself, not the parent, is then bound, and it is added to parent only
		// when asked.
		View root = inflater.inflate(R.layout.login_activity_bind_phone_or_clean_pwd, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	@NonNull
	public static LoginActivityBindPhoneOrCleanPwdBinding bind(@NonNull View rootView) {
		int id;
		// All seven lookups share one exit. Any null breaks out with id still set to that view, so
		// the first absent view in the order bindPhone through verifyDesc is the one reported.
		missingId: {
			id = R.id.bindPhone;
			TextView bindPhone = ViewBindings.findChildViewById(rootView, id);
			if (bindPhone == null) {
				break missingId;
			}
			id = R.id.closeBtn;
			AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
			if (closeBtn == null) {
				break missingId;
			}
			id = R.id.getVerificationCode;
			TextView getVerificationCode = ViewBindings.findChildViewById(rootView, id);
			if (getVerificationCode == null) {
				break missingId;
			}
			id = R.id.inputPhoneNumber;
			EditText inputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
			if (inputPhoneNumber == null) {
				break missingId;
			}
			id = R.id.inputVerificationCode;
			EditText inputVerificationCode = ViewBindings.findChildViewById(rootView, id);
			if (inputVerificationCode == null) {
				break missingId;
			}
			id = R.id.title;
			TextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}
			id = R.id.verifyDesc;
			TextView verifyDesc = ViewBindings.findChildViewById(rootView, id);
			if (verifyDesc == null) {
				break missingId;
			}
			// Throws ClassCastException if the root is not a LinearLayoutCompat, even when every
			// child was found.
			return new LoginActivityBindPhoneOrCleanPwdBinding((LinearLayoutCompat) rootView, bindPhone, closeBtn,
					getVerificationCode, inputPhoneNumber, inputVerificationCode, title, verifyDesc);
		}
		// Converts the failing id to its resource name and throws NullPointerException instead of
		// returning a binding with a missing field.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
