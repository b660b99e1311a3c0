/*
 * Shows centered custom toasts styled by a type code. Each public helper takes either text or a
 * string resource id, which it resolves through the application context. All helpers pass the
 * text, type and a Toast duration to showToast. showToast cancels the toast held in the shared
 * field, inflates a new layout, sets the icon and background color for the type, shows the toast
 * and stores it. Because of this, a new message replaces the last one instead of queuing behind
 * it.
 */
package com.zenbevex.biz.widget

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.StringRes
import com.flyco.roundview.RoundTextView
import com.zenbevex.biz.AppProvider
import com.zenbevex.biz.R

object ToastUtil {

    /**
     * These are the type codes showToast switches on. Any other value matches no branch and leaves
     * the layout's default icon and background.
     */
    const val TYPE_NORMAL = 0

    const val TYPE_CORRECT = 1

    const val TYPE_WARNING = 2

    /**
     * 上一次的吐丝
     */
    private var toast: Toast? = null

    /**
     * 正确的提示信息
     */
    fun showCorrectLong(message: CharSequence) {
        showToast(message, TYPE_CORRECT, Toast.LENGTH_LONG)
    }

    fun showCorrectShort(message: CharSequence) {
        showToast(message, TYPE_CORRECT, Toast.LENGTH_SHORT)
    }

    fun showCorrectLong(@StringRes id: Int) {
        showToast(AppProvider.application().getString(id), TYPE_CORRECT, Toast.LENGTH_LONG)
    }

    fun showCorrectShort(@StringRes id: Int) {
        showToast(AppProvider.application().getString(id), TYPE_CORRECT, Toast.LENGTH_SHORT)
    }

    /**
     * 警告提示信息
     */
    fun showWarningLong(message: CharSequence) {
        showToast(message, TYPE_WARNING, Toast.LENGTH_LONG)
    }

    fun showWarningShort(message: CharSequence) {
        showToast(message, TYPE_WARNING, Toast.LENGTH_SHORT)
    }

    fun showWarningLong(@StringRes id: Int) {
        showToast(AppProvider.application().getString(id), TYPE_WARNING, Toast.LENGTH_LONG)
    }

    fun showWarningShort(@StringRes id: Int) {
        showToast(AppProvider.application().getString(id), TYPE_WARNING, Toast.LENGTH_SHORT)
    }

    /**
     * 普通提示信息
     */
    fun showLong(message: CharSequence, type: Int = TYPE_NORMAL) {
        // type accepts any TYPE_ code, so these helpers can also produce the correct and warning
        // styles.
        showToast(message, type, Toast.LENGTH_LONG)
    }

    fun showShort(message: CharSequence, type: Int = TYPE_NORMAL) {
        showToast(message, type, Toast.LENGTH_SHORT)
    }

    /**
     * Int overloads treat the argument as a string resource id. Resources.getString throws if the
     * id does not resolve.
     */
    fun showLong(@StringRes id: Int, type: Int = TYPE_NORMAL) {
        showToast(AppProvider.application().getString(id), type, Toast.LENGTH_LONG)
    }

    fun showShort(@StringRes id: Int, type: Int = TYPE_NORMAL) {
        showToast(AppProvider.application().getString(id), type, Toast.LENGTH_SHORT)
    }

    @SuppressLint("ShowToast")
    private fun showToast(message: CharSequence, type: Int = TYPE_NORMAL, duration: Int = Toast.LENGTH_SHORT) {
        // On the first call toast is null, so nothing is cancelled.
        toast?.cancel()
        // A fresh view is inflated on each call. With a null parent, the layout params of the XML
        // root are not applied.
        val root = LayoutInflater.from(AppProvider.application()).inflate(R.layout.biz_toast_layout, null)
        val tvToast = root.findViewById<RoundTextView>(R.id.tv_toast)
        AppProvider.application().resources.run {
            when (type) {
                TYPE_WARNING -> {
                    val drawable = getDrawable(R.mipmap.biz_ic_warning_toast)
                    // setCompoundDrawables draws nothing without bounds, so the bounds are set to
                    // the drawable's minimum size.
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    tvToast.setCompoundDrawables(drawable, null, null, null)
                    // The color is set through the RoundTextView delegate rather than the view's
                    // own background.
                    tvToast.delegate.backgroundColor = getColor(R.color.color_6E1F1F)
                }
                TYPE_CORRECT -> {
                    val drawable = getDrawable(R.mipmap.biz_ic_correct_toast)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    tvToast.setCompoundDrawables(drawable, null, null, null)
                    tvToast.delegate.backgroundColor = getColor(R.color.color_194C48)
                }
                TYPE_NORMAL -> {
                    val drawable = getDrawable(R.mipmap.biz_ic_normal_toast)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    tvToast.setCompoundDrawables(drawable, null, null, null)
                    tvToast.delegate.backgroundColor = getColor(R.color.color_023551)
                }
            }
        }
        tvToast.text = message
        // The toast's view is replaced by root below, so the text shown is the one set on tvToast,
        // not the text given here.
        val toast = Toast.makeText(AppProvider.application(), message, duration)
        // Zero offsets keep the toast exactly centered on screen.
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.view = root
        toast.show()
        // The toast is stored after show so that the next showToast call can cancel it.
        this.toast = toast
    }
}
