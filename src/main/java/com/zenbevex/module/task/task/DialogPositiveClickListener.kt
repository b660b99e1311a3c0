/*
 * Runs the given action when the dialog fires, ignoring the Dialog argument.
 */
package com.zenbevex.module.task.task

import android.app.Dialog

internal class DialogPositiveClickListener(
    private val positiveClick: () -> Unit
) : (Dialog) -> Unit {

    override fun invoke(dialog: Dialog) {
        positiveClick.invoke()
    }
}
