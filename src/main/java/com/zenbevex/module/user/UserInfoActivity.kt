/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender and phone binding, plus
 * logout and account deletion. onCreate registers a media selector whose chosen image flows into
 * updateAvatar, wires the click handlers in initView, then fills the views from
 * PassportServiceProvider's cached user in updateView. Nickname and gender edits only reveal the
 * save button, and saveChangeds sends both values together. The back handler treats that button's
 * visibility as the marker for unsaved edits. Network calls run in lifecycleScope and branch on
 * Resource.Failure versus any other result.
 */
package com.zenbevex.module.user

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.briroza.demo.data.Resource
import com.briroza.framework.ext.isVisible
import com.briroza.framework.ext.onClick
import com.briroza.framework.ext.visible
import com.briroza.framework.media.SystemMediaSelector
import com.gyf.immersionbar.ImmersionBar
import com.zenbevex.biz.BaseActivity
import com.zenbevex.biz.provider.PassportServiceProvider
import com.zenbevex.biz.selector.OptionsSelectorDialog
import com.zenbevex.biz.widget.CommonDialog
import com.zenbevex.biz.widget.PhotoSelectorDialog
import com.zenbevex.biz.widget.ToastUtil
import com.zenbevex.module.user.databinding.UserActivityUserInfoBinding
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException

class UserInfoActivity : BaseActivity() {
    private lateinit var binding: UserActivityUserInfoBinding
    lateinit var mMediaSelector: SystemMediaSelector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserActivityUserInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.setTitleBar(this, binding.titleBar)

        mMediaSelector = SystemMediaSelector()
        // The callback receives the URI of the picked or photographed image and passes it straight
        // to updateAvatar, which uploads it.
        mMediaSelector.registerResult(this) { uri: Uri ->
            updateAvatar(uri)
        }

        initView()
        // Runs after initView, so the views are filled from the cached user once their listeners
        // are in place.
        updateView()
    }

    private fun initView() {
        binding.userAvatarContainer.onClick {
            // 1: pick from the gallery, 2: take a photo
            PhotoSelectorDialog(this) { type: Int ->
                when (type) {
                    PhotoSelectorDialog.ALBUM -> {
                        // Both the gallery and camera paths request the same 200 by 200 crop.
                        mMediaSelector.pickPictureByCrop(200, 200)
                    }
                    PhotoSelectorDialog.CAMERA -> {
                        mMediaSelector.takePhotoByCrop(200, 200)
                    }
                }
            }.show()
        }

        binding.itemGender.onClick {
            selectGender()
        }

        // Merely focusing the field reveals the save button, even if nothing is typed, so leaving
        // the screen afterwards still prompts to save.
        binding.nicknameEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.saveChangeds.visible()
            }
        }
        binding.saveChangeds.onClick {
            saveChangeds()
        }

        binding.logout.onClick {
            logout()
        }

        binding.destroyAccount.onClick {
            destroyAccount()
        }

        binding.bindPhoneContainer.onClick {
            val user = PassportServiceProvider.getUserInfo()
            // A value of 1 in isBinded picks the change-phone title; a null user or any other
            // value picks the bind-phone title.
            PassportServiceProvider.startBindPhonePage(
                this,
                if (user?.isBinded == 1) getString(R.string.user_title_change_phone)
                else getString(R.string.user_title_bind_phone)
            )
        }
    }

    private fun logout() {
        val message = getString(R.string.user_tips_logout_content)
        CommonDialog(this, content = message, positiveOnClickListener = {
            lifecycleScope.launch {
                // Any result that is not a Failure counts as success and closes the screen.
                when (val result = PassportServiceProvider.logout(this@UserInfoActivity)) {
                    is Resource.Failure -> {
                        ToastUtil.showWarningShort(result.message)
                    }
                    else -> {
                        this@UserInfoActivity.finish()
                    }
                }
            }
        }).show()
    }

    private fun destroyAccount() {
        val message = getString(R.string.user_tips_destroy_account_content)
        CommonDialog(this, content = message, positiveOnClickListener = {
            lifecycleScope.launch {
                // As with logout, every non-Failure result is treated as success.
                when (val result = PassportServiceProvider.accountDestroy()) {
                    is Resource.Failure -> {
                        ToastUtil.showWarningShort(result.message)
                    }
                    else -> {
                        ToastUtil.showShort(R.string.user_tips_destroy_account_success)
                        finish()
                    }
                }
            }
        }).show()
    }

    private fun saveChangeds() {
        val gender = binding.itemGenderValue.text.toString()
        // A blank field falls back to the cached nickname, so saving only a gender change resends
        // the current nickname; with no cached user it becomes an empty string.
        val nickname = binding.nicknameEdit.text.toString().run {
            if (isBlank()) PassportServiceProvider.getUserInfo()?.nickname ?: "" else this
        }

        // The gender comes from the label's text, which updateView or the gender selector fills.
        // The request is skipped only when both values are blank.
        if (gender.isBlank() && nickname.isBlank()) {
            ToastUtil.showShort(R.string.user_tips_input_nickname)
            return
        }

        lifecycleScope.launch {
            loadingDialog.show()
            val result = PassportServiceProvider.updateUserInfo(nickname, gender)
            // The dialog is dismissed before branching, so it closes on both outcomes.
            loadingDialog.dismiss()
            when (result) {
                is Resource.Failure -> {
                    ToastUtil.showWarningShort(result.message)
                }
                else -> {
                    ToastUtil.showCorrectShort(R.string.user_tips_update_success)
                    finish()
                }
            }
        }
    }

    private fun selectGender() {
        val list = mutableListOf(getString(R.string.user_info_gender_man), getString(R.string.user_info_gender_woman))
        val title = getString(R.string.user_title_select_gender)
        // The list is single-level, so only option1 is read and the second and third option lists
        // are null.
        OptionsSelectorDialog(this, title, list, null, null, onSelectedListener = {
            option1, option2, option3 ->
            binding.itemGenderValue.setText(list[option1])
            binding.saveChangeds.visible()
        }).show()
    }

    private fun updateView() {
        PassportServiceProvider.getUserInfo()?.apply {
            Glide.with(this@UserInfoActivity)
                .asBitmap()
                .load(avatar)
                .apply(RequestOptions().circleCrop().error(R.mipmap.user_ic_not_login_avatar))
                .into(binding.userAvatar)

            // The nickname is set as a hint rather than text, so the field reads as blank until
            // the user types. saveChangeds relies on this for its fallback.
            binding.nicknameEdit.hint = nickname
            binding.itemGenderValue.setText(gender)
            if (isBinded != 1) {
                binding.itemPhoneValue.setText(getString(R.string.user_info_phone_unbind))
                binding.itemPhoneValue.setTextColor(getColor(com.zenbevex.biz.R.color.color_85FFFFFF))
            } else {
                // The country code and number are joined with a plus sign, e.g. mcode 1 and mobile
                // 5550100 give "+1 5550100".
                binding.itemPhoneValue.setText("+${phoneNumber.mcode} ${phoneNumber.mobile}")
                binding.itemPhoneValue.setTextColor(getColor(com.zenbevex.biz.R.color.color_45FFFFFF))
            }
        }
    }

    private fun updateAvatar(uri: Uri) {
        loadingDialog.show()
        lifecycleScope.launch {
            try {
                // use closes the stream after decoding; the decoded bitmap is kept for the local
                // preview below.
                val bitmap = contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
                val byteStream = ByteArrayOutputStream()
                // Re-encoded as JPEG at quality 100 into memory, then uploaded as raw bytes.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteStream)
                val byteArray = byteStream.toByteArray()

                when (val result = PassportServiceProvider.updateAvatar(byteArray)) {
                    is Resource.Failure -> {
                        ToastUtil.showWarningShort(result.message)
                    }
                    else -> {
                        // On success the preview shows the local bitmap with the same circle crop
                        // and error image as updateView, rather than reloading from the server.
                        Glide.with(this@UserInfoActivity)
                            .asBitmap()
                            .load(bitmap)
                            .apply(RequestOptions().circleCrop().error(R.mipmap.user_ic_not_login_avatar))
                            .into(binding.userAvatar)
                        ToastUtil.showCorrectShort(R.string.user_tips_update_success)
                    }
                }
            } catch (e: FileNotFoundException) {
                ToastUtil.showShort(R.string.user_tips_update_failure)
            } finally {
                loadingDialog.dismiss()
            }
        }
    }

    override fun onBackPressed() {
        // A visible save button means unsaved edits. The negative choice discards them and
        // finishes; the positive choice saves, and the screen finishes only if the update
        // succeeds.
        if (binding.saveChangeds.isVisible()) {
            val message = getString(R.string.user_tips_unsave_changeds)
            CommonDialog(this, content = message, negativeClickListener = {
                finish()
            }, positiveOnClickListener = {
                saveChangeds()
            }).show()
        } else {
            super.onBackPressed()
        }
    }
}
