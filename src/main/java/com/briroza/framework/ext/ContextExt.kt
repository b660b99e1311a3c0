/*
 * Small helpers for screen size, colors and the soft keyboard. Sizes come in pixels from the
 * resources' display metrics, and the keyboard helpers ask the input method manager to hide or
 * show input for a view's window.
 */
package com.briroza.framework.ext

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels

/**
 * The plain forms call the extension forms; both would compile to the same static signature, so
 * the plain ones take other JVM names.
 */
@JvmName("screenWidthOf")
fun getScreenWidth(context: Context): Int = context.getScreenWidth()

@JvmName("screenHeightOf")
fun getScreenHeight(context: Context): Int = context.getScreenHeight()

fun Fragment.getColor(@ColorRes id: Int): Int = ContextCompat.getColor(requireContext(), id)

/** Hides the soft keyboard from the activity's focused window. */
fun closeSoftKeyboard(activity: Activity) {
    // With no focused view the decor view's window token is used instead.
    val view = activity.currentFocus ?: activity.window.decorView
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/** Focuses the view and shows the soft keyboard for it. */
fun View.openSoftKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

@JvmName("openSoftKeyboardFor")
fun openSoftKeyboard(view: View) = view.openSoftKeyboard()
