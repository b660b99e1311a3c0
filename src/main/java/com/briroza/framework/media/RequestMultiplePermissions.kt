/*
 * Runs a multi-permission request through the activity result API and shows a hint Snackbar while
 * the system dialog is up. The registry calls getSynchronousResult first: if every permission is
 * already held it answers at once, otherwise it shows the hint and returns null, so the intent
 * from createIntent is launched. parseResult then pairs names with grant codes.
 */
package com.briroza.framework.media

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar

/**
 * Requests several permissions, showing [hints] while the system asks, like [RequestPermission].
 * The result maps each permission to whether it was granted.
 */
class RequestMultiplePermissions(
    private val hints: String
) : ActivityResultContract<Array<String>, MutableMap<String, Boolean>>() {

    companion object {
        /**
         * The request intent that the activity result registry turns into a permission request.
         */
        fun createIntent(input: Array<String>): Intent =
            Intent(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, input)
    }

    /**
     * Shared between the two callbacks: set when a hint is shown, dismissed in parseResult.
     */
    private var hintsSnackBar: Snackbar? = null

    override fun createIntent(context: Context, input: Array<String>) = createIntent(input)

    override fun parseResult(resultCode: Int, intent: Intent?): MutableMap<String, Boolean> {
        // A cancelled request or a missing extra yields an empty map, not a map of false values.
        if (resultCode != Activity.RESULT_OK || intent == null) return mutableMapOf()
        val permissions = intent.getStringArrayExtra(
            ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS
        ) ?: return mutableMapOf()
        val grants = intent.getIntArrayExtra(
            ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS
        ) ?: return mutableMapOf()
        // zip stops at the shorter array; for example, three names and two codes give two entries.
        val result = permissions.zip(grants.map { it == PackageManager.PERMISSION_GRANTED })
            .toMap(mutableMapOf())
        // If any permission is refused, the hint is left to time out on its own.
        if (!result.containsValue(false)) {
            hintsSnackBar?.dismiss()
        }
        return result
    }

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>,
    ): SynchronousResult<MutableMap<String, Boolean>>? {
        if (input.all {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }) {
            return SynchronousResult(input.associateWith { true }.toMutableMap())
        }
        if (context is Activity) {
            hintsSnackBar = SnackBarUtils.showSnackBar(context, context.window.decorView, hints)
        }
        return null
    }
}
