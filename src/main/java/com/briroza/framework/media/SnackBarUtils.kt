package com.briroza.framework.media

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar

object SnackBarUtils {

    /**
     * Shows [text] on [view] for a long while and returns the Snackbar, so the caller can dismiss
     * it early.
     */
    fun showSnackBar(activity: Activity, view: View, text: String): Snackbar =
        Snackbar.make(activity, view, text, Snackbar.LENGTH_LONG).apply { show() }
}
