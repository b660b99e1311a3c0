/*
 * Builds the rating dialog's view from its binding when the dialog is created, sizes its window
 * and wires its three buttons.
 */
package com.zenbevex.biz.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.briroza.framework.ext.dp
import com.briroza.framework.ext.getScreenWidth
import com.briroza.framework.ext.onClick
import com.zenbevex.biz.R
import com.zenbevex.biz.databinding.BizDialogFavorableAppBinding
import com.zenbevex.biz.utils.AppUtil

/**
 * Asks for a rating: the confirm button opens the app's store page, cancel and close only dismiss.
 */
class FavorableAppDialog(context: Context) : Dialog(context, R.style.CommonDialogStyle) {

    /**
     * Set only in onCreate, so it must not be read before the dialog is first shown.
     */
    private lateinit var binding: BizDialogFavorableAppBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BizDialogFavorableAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The width is the screen width less a fixed 66 dp margin, and the height wraps the
        // content. This is set after setContentView, once the window holds the content.
        window?.setLayout(context.getScreenWidth() - 66.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.btnFavorable.onClick {
            // The store page opens first, and then the dialog is dismissed, so it is gone when the
            // user comes back.
            AppUtil.openMarket(context)
            dismiss()
        }
        binding.btnFavorableCancel.onClick { dismiss() }
        binding.closeBtn.onClick { dismiss() }
    }
}
