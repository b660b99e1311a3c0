package com.zenbevex.module.passport;

public final class R {
	private R() {}
	public static final class anim {
		public static final int login_shake_interpolator = 0x7f010026;
		public static final int login_shake = 0x7f010025;
		private anim() {}
	}
	public static final class id {
		public static final int titleBar = 0x7f0903a6;
		public static final int loginWechatLogin = 0x7f0901f5;
		public static final int loginPhoneLogin = 0x7f0901f3;
		public static final int inputOldPwdContainer = 0x7f0901b4;
		public static final int inputNewPwdContainer = 0x7f0901b2;
		public static final int inputContainer = 0x7f0901af;
		public static final int loginPhoneBtns = 0x7f0901f2;
		public static final int forgetPassword = 0x7f090169;
		public static final int bindPhone = 0x7f09008a;
		public static final int notBindPhoneContainer = 0x7f09026b;
		public static final int endArrow = 0x7f09013d;
		public static final int getVerificationCode = 0x7f090185;
		public static final int againInputNewPwd = 0x7f090054;
		public static final int inputOldPwd = 0x7f0901b3;
		public static final int inputNewPwd = 0x7f0901b1;
		public static final int bottomContainer = 0x7f090093;
		public static final int verifyDesc = 0x7f0903ed;
		public static final int selectedType = 0x7f090309;
		public static final int cleanAppPwd = 0x7f0900c4;
		public static final int typeBug = 0x7f0903d4;
		public static final int inputVerificationCode = 0x7f0901b6;
		public static final int submitFeedback = 0x7f090359;
		public static final int feedbackEditText = 0x7f09014c;
		public static final int tv_code1 = 0x7f0903c8;
		public static final int tv_code2 = 0x7f0903c9;
		public static final int tv_code3 = 0x7f0903ca;
		public static final int tv_code4 = 0x7f0903cb;
		public static final int tv_code5 = 0x7f0903cc;
		public static final int loginWechatLogin2 = 0x7f0901f6;
		public static final int title = 0x7f0903a5;
		public static final int inputLimit = 0x7f0901b0;
		public static final int ll_code = 0x7f0901e5;
		public static final int loginAgreementCheckBox = 0x7f0901ef;
		public static final int tv_code6 = 0x7f0903cd;
		public static final int appPasswordTitle = 0x7f090068;
		public static final int loginDefaultBtns = 0x7f0901f1;
		public static final int loginAgreementContainer = 0x7f0901f0;
		public static final int codeEditText = 0x7f0900d4;
		public static final int closeBtn = 0x7f0900d1;
		public static final int inputPhoneNumber = 0x7f0901b5;
		public static final int notifyIcon = 0x7f09026f;
		public static final int typeContainer = 0x7f0903d5;
		public static final int appPasswordView = 0x7f090069;
		public static final int topContainer = 0x7f0903b2;
		public static final int loginSwitch2PhoneLogin = 0x7f0901f4;
		public static final int actionSure = 0x7f090039;
		public static final int typeFeedback = 0x7f0903d6;
		public static final int loginAgreement = 0x7f0901ee;
		public static final int againInputNewPwdContainer = 0x7f090055;
		private id() {}
	}
	public static final class layout {
		public static final int login_layout_phone_login_btns = 0x7f0c004e;
		public static final int login_layout_default_login_btns = 0x7f0c004d;
		public static final int login_activity_bind_phone_or_clean_pwd = 0x7f0c0049;
		public static final int login_activity_app_pwd_set = 0x7f0c0047;
		public static final int login_activity_feedback = 0x7f0c004a;
		public static final int login_activity_login = 0x7f0c004b;
		public static final int login_layout_code_view = 0x7f0c004c;
		public static final int login_activity_app_pwd_verify = 0x7f0c0048;
		private layout() {}
	}
	public static final class mipmap {
		public static final int login_ic_app_logo = 0x7f0e001a;
		public static final int login_ic_arrow_right = 0x7f0e001b;
		public static final int login_ic_wx_login_btn_white = 0x7f0e001d;
		public static final int login_ic_wx_login_btn_blank = 0x7f0e001c;
		private mipmap() {}
	}
	public static final class string {
		public static final int login_agreement_add_tag = 0x7f100080;
		public static final int login_tips_set_pwd_success = 0x7f1000a0;
		public static final int login_wechat = 0x7f1000ab;
		public static final int login_vcode_get_code = 0x7f1000a8;
		public static final int login_feedback_char_count_limit = 0x7f100086;
		public static final int login_feedback_type_bug = 0x7f100087;
		public static final int login_tips_pwd_is_not_empty = 0x7f10009f;
		public static final int login_app_slogan = 0x7f100084;
		public static final int login_mobile_number = 0x7f100092;
		public static final int login_set_pwd_not_bind_phone_tips = 0x7f100093;
		public static final int login_tips_bind_success = 0x7f100094;
		public static final int login_clean_app_pwd = 0x7f100085;
		public static final int login_hint_check_phone_number = 0x7f10008b;
		public static final int login_hint_input_verification_code = 0x7f10008f;
		public static final int login_feedback_type_feed = 0x7f100088;
		public static final int login_hint_input_new_pwd = 0x7f10008c;
		public static final int login_verify_clean_app_pwd_desc = 0x7f1000aa;
		public static final int login_tips_old_pwd_is_error = 0x7f10009c;
		public static final int login_hint_again_input_new_pwd = 0x7f10008a;
		public static final int login_tips_verify_failure = 0x7f1000a2;
		public static final int login_tips_verify_success = 0x7f1000a3;
		public static final int login_title_clean_app_pwd = 0x7f1000a6;
		public static final int login_agreement_read_tips = 0x7f100082;
		public static final int login_tips_please_input_content = 0x7f10009e;
		public static final int login_tips_feedback_success = 0x7f100099;
		public static final int login_vcode_residue_time = 0x7f1000a9;
		public static final int login_hint_please_input = 0x7f100090;
		public static final int login_title_bind_phone = 0x7f1000a5;
		public static final int login_tips_new_pwd_is_not_same = 0x7f10009b;
		public static final int login_title_app_pwd_set = 0x7f1000a4;
		public static final int login_tips_failure = 0x7f100098;
		public static final int login_agreement_privacy = 0x7f100081;
		public static final int login_tips_please_bind_phone = 0x7f10009d;
		public static final int login_hint_input_old_pwd = 0x7f10008d;
		public static final int login_hint_input_phone_number = 0x7f10008e;
		public static final int login_title_feedback = 0x7f1000a7;
		public static final int login_tips_cancel = 0x7f100095;
		public static final int login_tips_clean_pwd_success = 0x7f100097;
		public static final int login_tips_check_agreement = 0x7f100096;
		public static final int login_tips_is_same_to_old_pwd = 0x7f10009a;
		public static final int login_login = 0x7f100091;
		public static final int login_get_verification_code = 0x7f100089;
		public static final int login_tips_success = 0x7f1000a1;
		public static final int login_agreement_user = 0x7f100083;
		private string() {}
	}
}
