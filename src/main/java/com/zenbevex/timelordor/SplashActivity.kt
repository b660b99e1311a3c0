package com.zenbevex.timelordor

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenbevex.biz.config.ConfigManager
import com.zenbevex.biz.provider.MainServiceProvider
import com.zenbevex.biz.provider.PassportServiceProvider
import com.zenbevex.timelordor.databinding.ActivitySplashBinding

/**
 * The launcher: asks for consent until the user has agreed (kept across starts), ends the app on a
 * refusal, then fetches the remote config, checks the app password and goes to the main screen.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivitySplashBinding.inflate(layoutInflater).root)
        if (MainApplication.isAgreed()) {
            proceed()
        } else {
            AgreementDialog(this) { dialog, which ->
                dialog.dismiss()
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    (application as MainApplication).agree()
                    proceed()
                } else {
                    finish()
                }
            }.show()
        }
    }

    private fun proceed() {
        ConfigManager.updateConfig()
        PassportServiceProvider.checkShowAppPwdVerifyPage(this) { verified, _ ->
            if (verified) {
                MainServiceProvider.toMain(this, 0)
                overridePendingTransition(R.anim.fade_in_anim, R.anim.fade_out_anim)
            }
            finish()
        }
    }
}
