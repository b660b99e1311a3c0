/*
 * Shows an agreement dialog that cannot be cancelled and whose body text links the user and
 * privacy agreement titles to web pages. onCreate inflates the view binding and sends the accept
 * and exit taps to the caller's listener as BUTTON_POSITIVE and BUTTON_NEGATIVE. It builds the
 * body through createAgreementContent, which calls setAgreementSpan on the first and last
 * occurrence of each title. Each span colours its title and, when tapped, opens the matching URL
 * from ConfigManager.
 */
package com.zenbevex.timelordor

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.zenbevex.biz.config.ConfigManager
import com.zenbevex.biz.provider.WebServiceProvider
import com.zenbevex.timelordor.databinding.DialogAgreementLayoutBinding

/**
 * The dialog never dismisses itself. buttonOnClick receives the dialog as the DialogInterface and
 * decides what to do, including whether to dismiss it.
 */
class AgreementDialog(
    context: Context,
    var buttonOnClick: DialogInterface.OnClickListener,
) : Dialog(context, com.zenbevex.biz.R.style.CommonDialogStyle) {

    private lateinit var binding: DialogAgreementLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAgreementLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.agreementAccept.setOnClickListener {
            buttonOnClick.onClick(this, DialogInterface.BUTTON_POSITIVE)
        }
        binding.agreementExit.setOnClickListener {
            buttonOnClick.onClick(this, DialogInterface.BUTTON_NEGATIVE)
        }
        binding.agreementContent.text = createAgreementContent()
        // LinkMovementMethod delivers taps to the ClickableSpans; without it, the links would not
        // respond.
        binding.agreementContent.movementMethod = LinkMovementMethod()
    }

    override fun onStart() {
        super.onStart()
        // With both flags off, the back key and taps outside cannot close the dialog, so the user
        // has to press accept or exit.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    private fun createAgreementContent(): CharSequence {
        val userAgreement = context.getString(R.string.agreement_user)
        val privacyAgreement = context.getString(R.string.agreement_privacy)
        val agreementContent = context.getString(R.string.agreement_content)
        // Each title gets spans at its first and last occurrence. If it appears once, both calls
        // cover the same range; any middle occurrence stays plain. For example, a 4-character
        // title at index 10 gets the range 10 to 14. If a title is absent, indexOf returns -1, and
        // setSpan throws on a negative start.
        return SpannableString(agreementContent).also { ssb ->
            setAgreementSpan(
                ssb,
                userAgreement,
                agreementContent.indexOf(userAgreement),
                agreementContent.indexOf(userAgreement) + userAgreement.length,
                1
            )
            setAgreementSpan(
                ssb,
                userAgreement,
                agreementContent.lastIndexOf(userAgreement),
                agreementContent.lastIndexOf(userAgreement) + userAgreement.length,
                1
            )
            setAgreementSpan(
                ssb,
                privacyAgreement,
                agreementContent.indexOf(privacyAgreement),
                agreementContent.indexOf(privacyAgreement) + privacyAgreement.length,
                2
            )
            setAgreementSpan(
                ssb,
                privacyAgreement,
                agreementContent.lastIndexOf(privacyAgreement),
                agreementContent.lastIndexOf(privacyAgreement) + privacyAgreement.length,
                2
            )
        }
    }

    /**
     * A type of 1 picks the user agreement URL and any other value picks the privacy URL.
     * agreement is passed to startWebPage together with the URL.
     */
    private fun setAgreementSpan(ssb: SpannableString, agreement: String, startIndex: Int, endIndex: Int, type: Int) {
        ssb.setSpan(ForegroundColorSpan(context.getColor(com.zenbevex.biz.R.color.color_primary)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The URL is read from ConfigManager at tap time, not when the text is built.
                WebServiceProvider.startWebPage(context, if (type == 1) {
                    ConfigManager.getConfig().userAgreementURL
                } else {
                    ConfigManager.getConfig().privacyAgreementURL
                }, agreement)
            }

            // Left empty so the default link look (link colour and underline) is not applied; the
            // colour comes from the ForegroundColorSpan instead.
            override fun updateDrawState(ds: TextPaint) {
            }
        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
