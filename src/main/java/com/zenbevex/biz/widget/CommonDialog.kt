/*
 * Shows a confirmation dialog with a message and two buttons. Each button runs its listener with
 * the dialog and then dismisses it. The views are bound in onCreate, and the width is taken from
 * the smaller screen side minus a margin. Button texts default to the cancel and confirm strings.
 */
package com.zenbevex.biz.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.briroza.framework.ext.dp
import com.briroza.framework.ext.getScreenHeight
import com.briroza.framework.ext.getScreenWidth
import com.briroza.framework.ext.onClick
import com.zenbevex.biz.AppProvider
import com.zenbevex.biz.R
import com.zenbevex.biz.databinding.BizDialogCommonLayoutBinding

class CommonDialog(
    context: Context,
    private val content: String,
    private val negativeBtnText: String? = AppProvider.application().getString(R.string.biz_cancel),
    private val negativeClickListener: ((Dialog) -> Unit)? = {},
    private val positiveBtnText: String? = AppProvider.application().getString(R.string.biz_sure),
    private val positiveOnClickListener: ((Dialog) -> Unit)? = {},
) : Dialog(context, R.style.CommonDialogStyle) {

    // This is assigned in onCreate, so reading it before the dialog is created throws
    // UninitializedPropertyAccessException.
    private lateinit var binding: BizDialogCommonLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BizDialogCommonLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Using the smaller screen side keeps the dialog at its portrait width when the screen is
        // in landscape. The height wraps the content.
        window?.setLayout(
            context.getScreenWidth().coerceAtMost(context.getScreenHeight()) - 66.dp,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        binding.content.text = content

        // A null text shows the default text; the listener is wired either way.
        (negativeBtnText ?: context.getString(R.string.biz_cancel)).let {
            // The elvis operator never leaves null, so this block always runs and both buttons are
            // always shown.
            binding.negativeBtn.visibility = View.VISIBLE
            binding.negativeBtn.text = it
            binding.negativeBtn.onClick {
                // The listener runs before dismiss(), so it still sees the dialog showing. A null
                // listener just dismisses.
                negativeClickListener?.invoke(this)
                dismiss()
            }
        }

        (positiveBtnText ?: context.getString(R.string.biz_sure)).let {
            binding.positiveBtn.visibility = View.VISIBLE
            binding.positiveBtn.text = it
            binding.positiveBtn.onClick {
                // Same order as the negative button: the callback runs first, then the dialog is
                // dismissed.
                positiveOnClickListener?.invoke(this)
                dismiss()
            }
        }
    }
}
