package com.zenbevex.biz.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.zenbevex.biz.R

/**
 * Base of the selector dialogs: sits on the bottom edge and slides in and out. Subclasses set
 * their content and width.
 */
open class BottomSheetDialog(context: Context) : Dialog(context, R.style.BottomSheetDialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.BottomSheetAnim)
        }
    }
}
