/*
 * Covers the account jobs on the settings page: logout, a forced re-login after the server ends
 * the session, account cancellation, profile edits and an avatar from the camera. The tests drive
 * the UI with AppDriver and check the server through d.api with a token saved before the action,
 * because UserManager no longer holds it after logout. An answer containing code -250 marks a
 * token the server rejects. Intents for the camera and the cropper are taken from d.outside and
 * answered by hand with d.answer.
 */
package com.zenbevex.module.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import com.briroza.framework.media.SystemMediaSelector
import com.contrarywind.view.WheelView
import com.zenbevex.module.main.MainActivity
import com.zenbevex.module.passport.LoginActivity
import com.zenbevex.module.passport.UserManager
import com.zenbevex.module.passport.data.LoginRepository
import com.zenbevex.timelordor.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.URL
import kotlinx.coroutines.runBlocking

/** The account jobs on the settings page (Mine → settings): log out, cancel the account, edit the profile. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    /**
     * Reads strings through the application, so it does not depend on the current activity.
     */
    private fun str(id: Int) = AppDriver.application.getString(id)
    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun logoutAfterConfirm() {
        val d = AppDriver().start().login("13910100010")
        // Kept so the test can show afterwards that the server rejects it.
        val token = UserManager.getUserToken()
        d.tap("setting").tap("logout")
        assertTrue(d.texts().contains(str(R.string.user_tips_logout_content)))
        d.tap("positiveBtn")
        assertEquals(MainActivity::class.java, d.activity.javaClass)
        assertFalse(UserManager.isLogin())
        assertTrue(d.api("api/account/info", token).contains("\"code\":-250"))
        d.tap("mainTabMine")
        assertTrue(d.find("notloginContainer")!!.isShown)
    }

    /** A server answer of -250 logs out locally and asks for a login, which leads back to the main screen. */
    @Test
    fun expiredSessionForcesReLogin() {
        val d = AppDriver().start().login("13910100011")
        // Ends the session only on the server, so the app still counts as logged in until its next
        // request.
        d.api("api/account/logout", UserManager.getUserToken())
        // Saving a changed gender sends a request, and the -250 answer to it starts the forced
        // re-login.
        pickGender(d.tap("setting"), 0)
        d.tap("saveChangeds")
        assertEquals(LoginActivity::class.java, d.activity.javaClass)
        assertEquals("登录已失效，请重新登录", toast())
        assertFalse(UserManager.isLogin())
        d.tap("loginSwitch2PhoneLogin").type("inputPhoneNumber", "13910100011").tap("loginAgreementCheckBox")
        d.tap("getVerificationCode").type("inputVerificationCode", d.smsCode("13910100011")).tap("loginPhoneLogin")
        assertEquals(MainActivity::class.java, d.activity.javaClass)
        // The token from the new login is accepted by the server.
        assertTrue(d.api("api/account/info", UserManager.getUserToken()).contains("\"code\":0"))
    }

    @Test
    fun cancelAccount() {
        val d = AppDriver().start().login("13910100012")
        val token = UserManager.getUserToken()
        val uid = UserManager.getUserId()
        d.tap("setting").tap("destroyAccount").tap("positiveBtn")
        assertEquals(str(R.string.user_tips_destroy_account_success), toast())
        assertEquals(MainActivity::class.java, d.activity.javaClass)
        assertFalse(UserManager.isLogin())
        assertTrue(d.api("api/account/info", token).contains("\"code\":-250"))
        d.login("13910100012")
        // Logging in with the same number after cancellation makes a new account with a different
        // id.
        assertNotEquals(uid, UserManager.getUserId())
    }

    /** Leaving with unsaved changes asks first; cancel leaves them, confirm saves them; a later start shows the server's profile. */
    @Test
    fun editNicknameAndGenderAndRefresh() {
        val d = AppDriver().start().login("13910100013").tap("setting")
        pickGender(d, 1)
        d.back()
        assertTrue(d.texts().contains(str(R.string.user_tips_unsave_changeds)))
        d.tap("negativeBtn")
        assertEquals(MainActivity::class.java, d.activity.javaClass)
        // The negative choice leaves without saving, so the server's gender is still null.
        assertTrue(d.api("api/account/info", UserManager.getUserToken()).contains("\"gender\":null"))

        d.tap("setting").type("nicknameEdit", "Alice")
        pickGender(d, 1)
        // The positive choice on the leave prompt saves both changes.
        d.back().tap("positiveBtn")
        assertEquals(str(R.string.user_tips_update_success), toast())
        assertTrue(d.texts().contains("Alice"))
        val token = UserManager.getUserToken()
        assertTrue(d.api("api/account/info", token).contains("\"gender\":\"女\",\"nickname\":\"Alice\""))

        // Changes the nickname on the server alone; a fresh launch must show it, so the Mine tab
        // takes the profile from the server on start.
        d.api("api/account/info/update", token, "{\"nickname\":\"Bob\"}")
        assertTrue(AppDriver().launch().tap("mainTabMine").texts().contains("Bob"))
    }

    /** An update of the nickname alone keeps the gender the user picked. */
    @Test
    fun nicknameOnlyUpdateKeepsTheGender() {
        val d = AppDriver().start().login("13910100017").tap("setting")
        pickGender(d, 1)
        d.tap("saveChangeds")
        // Calls the repository directly with a null gender; the local user info and the settings
        // row must keep the earlier pick.
        runBlocking { LoginRepository().updateUserInfo("Carol", null) }
        assertEquals("女", UserManager.getUserInfo()!!.gender)
        assertEquals("女", (d.tap("setting").find("itemGenderValue") as TextView).text.toString())
    }

    /** Camera, then the system cropper: the cropped image is uploaded, shown and served. */
    @Test
    fun avatarFromCamera() {
        val d = AppDriver().start().login("13910100014")
        // With camera permission already granted, tapping camera starts the capture intent at
        // once.
        shadowOf(AppDriver.application).grantPermissions(Manifest.permission.CAMERA)
        d.tap("setting").tap("userAvatarContainer").tap("camera")
        // Answers the capture intent with OK and no data, after which the app starts the crop
        // intent.
        d.answer(d.outside.removeLast(), Activity.RESULT_OK, null)
        val crop = d.outside.removeLast()
        assertEquals("com.android.camera.action.CROP", crop.action)
        // A blank 200×200 JPEG is registered as the content at the crop intent's output Uri, so
        // the app reads it as the cropped image.
        val image = ByteArrayOutputStream().also {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        shadowOf(d.activity.contentResolver).registerInputStream(crop.getParcelableExtra<Uri>("output"), ByteArrayInputStream(image))
        d.answer(crop, Activity.RESULT_OK, Intent())
        assertEquals(str(R.string.user_tips_update_success), toast())
        assertNotNull((d.find("userAvatar") as ImageView).drawable)
        val avatar = UserManager.getUserInfo()!!.avatar
        assertTrue(d.api("api/account/info", UserManager.getUserToken()).contains("\"avatar\":\"$avatar\""))
        // The stored avatar URL must serve a non-empty body.
        assertTrue(URL(avatar).readBytes().isNotEmpty())
    }

    /** The process died while the camera or cropper was in front: their result reaches new contracts, and is dropped. */
    @Test
    fun mediaResultsAfterTheProcessDiedAreDropped() {
        // Fresh contracts have no pending capture or crop, so parseResult yields null even for
        // RESULT_OK.
        assertNull(SystemMediaSelector.TakePhoto().parseResult(Activity.RESULT_OK, null))
        assertNull(SystemMediaSelector.CropPicture().parseResult(Activity.RESULT_OK, Intent()))
    }

    /**
     * Sets the first WheelView in the open dialog to index and confirms; index 1 is saved as 女 in
     * editNicknameAndGenderAndRefresh.
     */
    private fun pickGender(d: AppDriver, index: Int) {
        d.tap("itemGender")
        AppDriver.views(d.dialog!!.window!!.decorView).filterIsInstance<WheelView>().first().setCurrentItem(index)
        d.tap("sureBtn")
    }
}
