/*
 * End-to-end tests of the passport module from app start through AppDriver: SMS-code phone login,
 * WeChat login with no WeChat app, the agreement gate, phone and code checks, binding a phone,
 * setting, verifying, changing and clearing the app password, and feedback. Codes come from the
 * driver's smsCode for a given phone. Each flow is checked on three sides: the latest toast, the
 * activity that ends up on top, and the backend's account info fetched with the saved token. Each
 * test logs in with its own phone number.
 */
package com.zenbevex.module.passport

import android.content.Context
import android.os.Vibrator
import android.text.InputType
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import android.widget.TextView
import com.zenbevex.module.main.MainActivity
import com.zenbevex.timelordor.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendServer

/** The passport jobs from the app's start: log in, app password, bind phone, feedback. */
@RunWith(RobolectricTestRunner::class)
class PassportJobsTest {

    private fun str(id: Int) = AppDriver.application.getString(id)
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun text(d: AppDriver, id: String) = (d.find(id) as TextView).text.toString()
    /**
     * Fetches the current user's account info with the saved token; the JSON text is checked by
     * substring.
     */
    private fun info(d: AppDriver) = d.api("api/account/info", UserManager.getUserToken())

    /** The login is asked for by a gated Mine action, which runs once the SMS code login succeeds. */
    @Test
    fun phoneLoginRunsTheCallersAction() {
        // Feedback needs a login, so tapping it opens LoginActivity; once the login succeeds, the
        // feedback screen opens instead of returning to Mine.
        val d = AppDriver().start().tap("mainTabMine").tap("funcFeedback")
        assertEquals(LoginActivity::class.java, d.activity.javaClass)
        d.tap("loginSwitch2PhoneLogin").type("inputPhoneNumber", "13910100001").tap("loginAgreementCheckBox")
        d.tap("getVerificationCode")
        // Sending a code disables the button and starts a countdown label; 60 or 59 is accepted
        // because a second may pass before the check.
        assertFalse(d.find("getVerificationCode")!!.isEnabled)
        assertTrue(text(d, "getVerificationCode").matches(Regex("(60|59)s .+")))
        d.type("inputVerificationCode", d.smsCode("13910100001")).tap("loginPhoneLogin")

        assertEquals(FeedbackActivity::class.java, d.activity.javaClass)
        // The phone must land both in UserManager's saved info and in the backend account.
        assertEquals("13910100001", UserManager.getUserInfo()!!.phoneNumber.mobile)
        assertTrue(info(d).contains("\"mobile\":\"13910100001\""))
        d.back()
        // Back returns to Mine, which now shows the logged-in user's UID.
        assertTrue(d.texts().contains("UID:${UserManager.getUserId()}"))
    }

    /** Without the WeChat app the SDK sends nothing back: the loading dialog stays until back closes it. */
    @Test
    fun wechatLoginWithoutWeChatShowsOnlyTheLoading() {
        val d = AppDriver().start().tap("mainTabMine").tap("notloginContainer")
        // With the agreement checked, WeChat login shows a loading dialog that only back closes,
        // and the user stays logged out.
        d.tap("loginAgreementCheckBox").tap("loginWechatLogin")
        assertNotNull(d.dialog)
        d.back()
        assertNull(d.dialog)
        assertEquals(LoginActivity::class.java, d.activity.javaClass)
        assertFalse(UserManager.isLogin())
    }

    @Test
    fun panelsSwitchAndBackCancelsTheLogin() {
        val d = AppDriver().start().tap("mainTabMine").tap("funcAppPwd")
        // The phone and WeChat panels exclude each other: showing one hides the other's controls.
        d.tap("loginSwitch2PhoneLogin")
        assertTrue(d.find("inputPhoneNumber")!!.isShown)
        assertFalse(d.find("loginSwitch2PhoneLogin")!!.isShown)
        d.tap("loginWechatLogin2")
        assertTrue(d.find("loginSwitch2PhoneLogin")!!.isShown)
        assertFalse(d.find("inputPhoneNumber")!!.isShown)
        // Back from login returns to Mine still logged out, so the app password screen never
        // opens.
        d.back()
        assertEquals(MainActivity::class.java, d.activity.javaClass)
        assertTrue(d.find("notloginContainer")!!.isShown)
    }

    /** Unchecked agreement: toast, shake and vibration, and no code is sent. */
    @Test
    fun agreementGateStopsCodeAndLogin() {
        val d = AppDriver().start().tap("mainTabMine").tap("notloginContainer").tap("loginSwitch2PhoneLogin")
        d.type("inputPhoneNumber", "13910100002")
        // The shake animation and the vibration are checked right after the click, before the
        // driver settles.
        d.find("getVerificationCode")!!.performClick()
        assertNotNull(d.find("loginAgreementContainer")!!.animation)
        val vibrator = AppDriver.application.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Android reads the pattern as wait 0 ms, vibrate 10 ms, pause 10 ms, vibrate 10 ms.
        assertEquals(listOf(0L, 10L, 10L, 10L), shadowOf(vibrator).pattern.toList())
        d.settle()
        assertEquals(str(R.string.login_tips_check_agreement), toast())
        // The stub's sms endpoint answers 404 for this phone, which shows no code was sent.
        assertTrue(d.api("stub/sms?phone=13910100002", null).contains("\"code\":404"))
        // With the agreement still unchecked, login is also stopped and LoginActivity stays on
        // top.
        d.type("inputVerificationCode", "123456").tap("loginPhoneLogin")
        assertEquals(LoginActivity::class.java, d.activity.javaClass)
        assertFalse(UserManager.isLogin())
    }

    @Test
    fun phoneAndCodeChecks() {
        val d = AppDriver().start().tap("mainTabMine").tap("notloginContainer").tap("loginSwitch2PhoneLogin")
        d.tap("loginAgreementCheckBox").tap("getVerificationCode")
        // An empty phone gets the input hint; a number not starting with 1 and a ten-digit one
        // both get the check hint.
        assertEquals(str(R.string.login_hint_input_phone_number), toast())
        for (bad in listOf("23910100003", "1391010000")) {
            d.type("inputPhoneNumber", bad).tap("getVerificationCode")
            assertEquals(str(R.string.login_hint_check_phone_number), toast())
        }
        // The client checks only length and the leading 1; the server refuses, and the button comes back.
        d.type("inputPhoneNumber", "1391010-003").tap("getVerificationCode")
        // The server's own message becomes the toast, and the button returns enabled with its
        // initial label.
        assertEquals("手机号格式不正确", toast())
        assertTrue(d.find("getVerificationCode")!!.isEnabled)
        assertEquals(str(R.string.login_vcode_get_code), text(d, "getVerificationCode"))

        d.type("inputPhoneNumber", "13910100003").tap("getVerificationCode").tap("loginPhoneLogin")
        assertEquals(str(R.string.login_hint_input_verification_code), toast())
        // The wrong code is picked so that it differs from the real one, whatever that is.
        val wrong = if (d.smsCode("13910100003") == "000000") "111111" else "000000"
        d.type("inputVerificationCode", wrong).tap("loginPhoneLogin")
        assertEquals("验证码错误或已过期", toast())
        assertEquals(LoginActivity::class.java, d.activity.javaClass)
        // A failed login leaves no saved token.
        assertNull(UserManager.getUserToken())
    }

    /** Change the bound phone: the own number is refused, a new one is bound and shown. */
    @Test
    fun bindAnotherPhone() {
        val d = AppDriver().start().login("13910100004").tap("setting").tap("bindPhoneContainer")
        // A phone is already bound, so the screen is titled for changing the phone.
        assertEquals(AppDriver.application.getString(com.zenbevex.module.user.R.string.user_title_change_phone), text(d, "title"))
        // The number already bound is refused before any code is sent, and the user stays logged
        // in.
        d.type("inputPhoneNumber", "13910100004").tap("getVerificationCode")
        assertEquals("已绑定该手机号", toast())
        assertTrue(UserManager.isLogin())
        d.type("inputPhoneNumber", "13910100005").tap("getVerificationCode")
        d.type("inputVerificationCode", d.smsCode("13910100005")).tap("bindPhone")
        assertEquals(str(R.string.login_tips_bind_success), toast())
        assertTrue(info(d).contains("\"mobile\":\"13910100005\""))
        d.back().tap("setting")
        // Settings shows the new phone with a +86 prefix.
        assertEquals("+86 13910100005", text(d, "itemPhoneValue"))
    }

    /** Set the app password, then the next start asks for it: a wrong entry clears the boxes. */
    @Test
    fun appPasswordSetThenVerifiedAtStart() {
        val d = AppDriver().start().login("13910100006").tap("funcAppPwd")
        // No old-password field is shown while no password is set.
        assertFalse(d.find("inputOldPwd")!!.isShown)
        d.type("inputNewPwd", "135790").type("againInputNewPwd", "135790").tap("actionSure")
        assertEquals(str(R.string.login_tips_set_pwd_success), toast())
        // After the set, the backend flags need_enter_pass as 1, and the next launch opens
        // AppPwdVerifyActivity.
        assertTrue(info(d).contains("\"need_enter_pass\":1"))

        val v = AppDriver().launch()
        assertEquals(AppPwdVerifyActivity::class.java, v.activity.javaClass)
        // The field that takes the keys asks for the numeric password keyboard.
        val numericPassword = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        // InputType values are combined bit flags, so the field must ask for exactly a numeric
        // class with the password variation.
        assertEquals(numericPassword, (v.find("codeEditText") as EditText).inputType)
        "135791".forEach { v.type("codeEditText", it.toString()) }
        assertEquals(str(R.string.login_tips_verify_failure), toast())
        // Six wrong digits toast a failure and clear the boxes, so tv_code1 is empty again.
        assertEquals("", text(v, "tv_code1"))
        "135790".forEach { v.type("codeEditText", it.toString()) }
        assertEquals(MainActivity::class.java, v.activity.javaClass)
    }

    /** A user without a phone (as after a WeChat sign-in) binds one from the app password page, then types the password. */
    @Test
    fun bindPhoneFromAppPasswordPageThenSetIt() {
        val d = AppDriver().start().login("13910100015")
        // Saving the user with isBinded 0 makes the page treat the account as having no phone, and
        // the password fields start disabled.
        UserManager.saveUserInfo(UserManager.getUserInfo()!!.copy(isBinded = 0))
        d.tap("funcAppPwd")
        assertFalse(d.find("inputNewPwd")!!.isEnabled)
        d.tap("notBindPhoneContainer").type("inputPhoneNumber", "13910100016").tap("getVerificationCode")
        d.type("inputVerificationCode", d.smsCode("13910100016")).tap("bindPhone")
        // Binding from this page returns to AppPwdSetActivity with both password fields enabled.
        assertEquals(AppPwdSetActivity::class.java, d.activity.javaClass)
        assertTrue(d.find("inputNewPwd")!!.isEnabled && d.find("againInputNewPwd")!!.isEnabled)
        d.type("inputNewPwd", "112233").type("againInputNewPwd", "112233").tap("actionSure")
        assertEquals(str(R.string.login_tips_set_pwd_success), toast())
    }

    @Test
    fun appPasswordRules() {
        // Rules in order: empty fields, then mismatched entries, then, once a password exists, a
        // wrong old password and a new one equal to the old.
        val d = AppDriver().start().login("13910100007").tap("funcAppPwd").tap("actionSure")
        assertEquals(str(R.string.login_tips_pwd_is_not_empty), toast())
        d.type("inputNewPwd", "111111").type("againInputNewPwd", "111112").tap("actionSure")
        assertEquals(str(R.string.login_tips_new_pwd_is_not_same), toast())
        // This save succeeds and returns to Mine, where funcAppPwd now shows the old-password
        // field.
        d.type("againInputNewPwd", "111111").tap("actionSure").tap("funcAppPwd")
        d.type("inputOldPwd", "000000").type("inputNewPwd", "222222").type("againInputNewPwd", "222222").tap("actionSure")
        assertEquals(str(R.string.login_tips_old_pwd_is_error), toast())
        d.type("inputOldPwd", "111111").type("inputNewPwd", "111111").type("againInputNewPwd", "111111").tap("actionSure")
        assertEquals(str(R.string.login_tips_is_same_to_old_pwd), toast())
        d.type("inputNewPwd", "222222").type("againInputNewPwd", "222222").tap("actionSure")
        // Only the last valid change is saved locally.
        assertEquals("222222", UserManager.getUserAppPwd())
        assertEquals(MainActivity::class.java, d.activity.javaClass)
    }

    /** A forgotten app password is cleared with an SMS code from the lock page, which then lets in. */
    @Test
    fun forgottenAppPasswordClearedBySms() {
        val d = AppDriver().start().login("13910100008").tap("funcAppPwd")
        d.type("inputNewPwd", "246810").type("againInputNewPwd", "246810").tap("actionSure")
        // The new launch opens the lock page; forgetPassword leads to an SMS form whose submit
        // button is bindPhone.
        val v = AppDriver().launch().tap("forgetPassword")
        v.type("inputPhoneNumber", "13910100008").tap("getVerificationCode")
        v.type("inputVerificationCode", v.smsCode("13910100008")).tap("bindPhone")
        assertEquals(str(R.string.login_tips_clean_pwd_success), toast())
        assertEquals(MainActivity::class.java, v.activity.javaClass)
        // Clearing removes both the local password and the backend flag.
        assertNull(UserManager.getUserAppPwd())
        assertTrue(info(v).contains("\"need_enter_pass\":0"))
    }

    @Test
    fun feedbackOfTheSecondTypeWithCounter() {
        // An empty submit is refused before any type is chosen.
        val d = AppDriver().start().login("13910100009").tap("funcFeedback").tap("submitFeedback")
        assertEquals(str(R.string.login_tips_please_input_content), toast())
        // Choosing typeFeedback shows the feed label; the backend stores this choice as type 2.
        d.tap("selectedType").tap("typeFeedback")
        assertEquals(str(R.string.login_feedback_type_feed), text(d, "selectedType"))
        d.type("feedbackEditText", "x".repeat(200))
        // At 200 characters the counter reads 200/200, and its first three characters carry a
        // ForegroundColorSpan of the asserted color.
        val counter = (d.find("inputLimit") as TextView).text as Spanned
        assertEquals("200/200", counter.toString())
        assertEquals(0xFFFC5F5F.toInt(), counter.getSpans(0, 3, ForegroundColorSpan::class.java)[0].foregroundColor)
        // Submitting the newest text succeeds and returns to MainActivity.
        d.type("feedbackEditText", "Works well").tap("submitFeedback")
        assertEquals(str(R.string.login_tips_feedback_success), toast())
        assertEquals(MainActivity::class.java, d.activity.javaClass)
        // store is a static field, hence get(null); each feedback entry's toString shows its
        // content and type.
        val store = BackendServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null)
        val sent = store.javaClass.getDeclaredField("feedback").apply { isAccessible = true }.get(store) as List<*>
        assertTrue(sent.any { it.toString().contains("content=Works well") && it.toString().contains("type=2") })
    }
}
