package com.briroza.framework.ext

import android.view.View
import android.view.ViewGroup

fun View.onClick(block: (View) -> Unit) = setOnClickListener(block)

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

// Callers use both forms under the one import.
val View.isVisible: Boolean
    @JvmName("isVisibleProperty") get() = isVisible()

/** Enables or disables the view and every view below it. */
fun setViewAndChildEnable(view: View, enable: Boolean) {
    view.isEnabled = enable
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            setViewAndChildEnable(view.getChildAt(i), enable)
        }
    }
}
