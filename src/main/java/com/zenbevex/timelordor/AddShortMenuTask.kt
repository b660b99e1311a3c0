/*
 * Startup task that clears all of the app's dynamic launcher shortcuts, but only on devices that
 * support pinned shortcuts.
 */
package com.zenbevex.timelordor

import android.app.Application
import android.content.Context
import android.content.pm.ShortcutManager
import android.os.Build
import android.util.Log
import com.briroza.taskstater.task.MainTask

class AddShortMenuTask(private val application: Application) : MainTask() {

    override fun run() {
        Log.d("InitTask", "AddShortMenuTask run")
        // ShortcutManager.isRequestPinShortcutSupported needs API 26 (O), so older devices return
        // before it is called.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val shortcutManager = application.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager
        if (!shortcutManager.isRequestPinShortcutSupported) {
            return
        }
        shortcutManager.removeAllDynamicShortcuts()
    }

    /**
     * Returns false, unlike the other MainTask init tasks here, which return true.
     */
    override fun needWait() = false
}
