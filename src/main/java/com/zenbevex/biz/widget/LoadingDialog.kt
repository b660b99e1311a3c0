/*
 * Loading dialog whose show() waits 600 ms on the main thread, so a dismiss() within that time
 * cancels it and a short task never flashes it. showNow() skips the delay, and create() applies
 * the loading theme.
 */
package com.zenbevex.biz.widget

import android.content.Context
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import com.zenbevex.biz.R
import com.zenbevex.biz.databinding.BizDialogLoadLayoutBinding

class LoadingDialog : Dialog {

  private constructor(
    context: Context
  ) : super(context) {
    initView()
  }

  constructor(
    context: Context,
    theme: Int
  ) : super(context, theme) {
    initView()
  }

  private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
  private val showRunnable = Runnable {
    // The delayed show goes ahead only if ownerActivity is set and is neither finishing nor
    // destroyed.
    if (ownerActivity != null && !ownerActivity!!.isFinishing && !ownerActivity!!.isDestroyed) {
      super.show()
    }
  }

  private lateinit var binding: BizDialogLoadLayoutBinding
  private fun initView() {
    binding = BizDialogLoadLayoutBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setCancelable(true)
    setCanceledOnTouchOutside(false)
  }

  fun showNow() {
    super.show()
  }

  override fun show() {
    handler.postDelayed(showRunnable, 600)
  }

  override fun dismiss() {
    // Removing the pending runnable covers a dismiss within the 600 ms. isShowing covers a dialog
    // that never appeared.
    handler.removeCallbacks(showRunnable)
    if (isShowing) {
      super.dismiss()
    }
  }

  companion object {
    fun create(context: Context): LoadingDialog {
      return LoadingDialog(context, R.style.LoadingDialogTheme)
    }
  }
}
