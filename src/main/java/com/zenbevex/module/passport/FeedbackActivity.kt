/*
 * Lets the user type a feedback message, pick one of two types and submit both through
 * LoginRepository. onCreate wires a live character counter, a type picker and the submit button.
 * The picker's two options write curType, which updateTypeUi renders and submitFeedback sends
 * along with the text. Opening the picker hides the input area and grows the type list's height by
 * animation. Closing it shrinks the list and then brings the input area back.
 */
package com.zenbevex.module.passport

import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.briroza.demo.data.Resource
import com.briroza.framework.ext.dp
import com.briroza.framework.ext.gone
import com.briroza.framework.ext.invisible
import com.briroza.framework.ext.isVisible
import com.briroza.framework.ext.onClick
import com.briroza.framework.ext.openSoftKeyboard
import com.briroza.framework.ext.visible
import com.zenbevex.biz.BaseActivity
import com.zenbevex.biz.widget.ToastUtil
import com.zenbevex.module.passport.data.LoginRepository
import com.zenbevex.module.passport.databinding.LoginActivityFeedbackBinding
import kotlinx.coroutines.launch

class FeedbackActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any listener below can read it.
     */
    private lateinit var binding: LoginActivityFeedbackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.setTitleBar(this, binding.titleBar)

        // Only afterTextChanged does work, refreshing the counter with the new length after each
        // edit.
        binding.feedbackEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateInputLimitUI(s?.length ?: 0)
            }
        })
        // The watcher fires only on changes, so this paints the counter as 0 before the first
        // keystroke.
        updateInputLimitUI(0)
        // Posts to the view's queue so the keyboard opens 500 ms after creation.
        binding.feedbackEditText.postDelayed({
            binding.feedbackEditText.openSoftKeyboard()
        }, 500)
        // Toggles the picker: opens it when the type list is hidden and closes it when it is
        // shown.
        binding.selectedType.onClick {
            showOrHideTypeContainer(!binding.typeContainer.isVisible())
        }
        // Each option sets curType (1 here, 2 below), repaints the labels and closes the picker.
        binding.typeBug.onClick {
            curType = 1
            updateTypeUi()
            showOrHideTypeContainer(false)
        }
        binding.typeFeedback.onClick {
            curType = 2
            updateTypeUi()
            showOrHideTypeContainer(false)
        }
        // Paints the default type 1 before the user picks anything.
        updateTypeUi()
        binding.submitFeedback.onClick {
            submitFeedback()
        }
    }

    /**
     * Takes the value 1 or 2 from the option buttons, starts at 1 and is not kept across activity
     * recreation.
     */
    private var curType: Int = 1
    /**
     * Content that is empty or only whitespace shows a hint and sends nothing.
     */
    private fun submitFeedback() {
        val content = binding.feedbackEditText.text.toString()
        if (content.isBlank()) {
            ToastUtil.showShort(R.string.login_tips_please_input_content)
            return
        }
        loadingDialog.show()
        // Runs in lifecycleScope, so the request is cancelled if the activity is destroyed; the
        // dialog is dismissed before branching so it closes on either outcome.
        lifecycleScope.launch {
            val result = LoginRepository().feedback(curType,content)
            loadingDialog.dismiss()
            // Only Failure counts as an error and shows its message; any other Resource shows
            // success and closes the screen.
            when (result) {
                is Resource.Failure -> ToastUtil.showWarningShort(result.message)
                else -> {
                    ToastUtil.showCorrectShort(R.string.login_tips_feedback_success)
                    finish()
                }
            }
        }
    }
    /**
     * Formats the counter from a string resource with a color and the length, for example the
     * first color at 199 and the second at 200 or more; the text itself is not capped here.
     */
    private fun updateInputLimitUI(length: Int) {
        val max = 200
        val color = if (length >= max) "#FC5F5F" else "#ABFE05"
        binding.inputLimit.text =
            Html.fromHtml(getString(R.string.login_feedback_char_count_limit, color, length))
    }

    /**
     * The update listener reads the animator's fraction, which runs from 0 to 1, and scales the
     * height by it, so halfway through the container is 58.dp tall; the input area is made
     * invisible, so it keeps its space while the list is open.
     */
    private fun showOrHideTypeContainer(isShow: Boolean) {
        if (isShow) {
            binding.typeContainer.visible()
            binding.inputContainer.invisible()
            binding.typeContainer
                .animate()
                .setUpdateListener {
                    val params = binding.typeContainer.layoutParams
                    params.height = (116.dp * (it.animatedValue as Float)).toInt()
                    binding.typeContainer.layoutParams = params
                }
                .start()

        } else {
            // Runs the same fraction in reverse, so the height falls from 116.dp to 0; only at the
            // end is the input shown again and the container made gone.
            binding.typeContainer
                .animate()
                .setUpdateListener {
                    val params = binding.typeContainer.layoutParams
                    params.height = (116.dp * (1 - (it.animatedValue as Float))).toInt()
                    binding.typeContainer.layoutParams = params
                }
                .withEndAction {
                    binding.inputContainer.visible()
                    binding.typeContainer.gone()
                }
                .start()
        }
    }

    /**
     * Any curType other than 1 is drawn as the second type.
     */
    private fun updateTypeUi() {
        if (curType == 1) {
            binding.selectedType.text = getString(R.string.login_feedback_type_bug)
            binding.typeBug.setTextColor(getColor(com.zenbevex.biz.R.color.color_theme1))
            binding.typeFeedback.setTextColor(getColor(com.zenbevex.biz.R.color.white))
        } else {
            binding.selectedType.text = getString(R.string.login_feedback_type_feed)
            binding.typeBug.setTextColor(getColor(com.zenbevex.biz.R.color.white))
            binding.typeFeedback.setTextColor(getColor(com.zenbevex.biz.R.color.color_theme1))

        }
    }
}
