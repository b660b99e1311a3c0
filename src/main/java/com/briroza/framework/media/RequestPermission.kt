/*
 * Handles a single runtime permission as an activity-result contract. It answers at once when the
 * permission is already held; otherwise it shows a hint snackbar on the activity before the system
 * request runs. The snackbar is kept in a field so parseResult can dismiss it once a grant comes
 * back.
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

class RequestPermission(
    private val hints : String
) : ActivityResultContract<String, Boolean>() {

    private var hintsSnackBar: Snackbar? = null

    /**
     * The single permission is wrapped in a one-element array for the multiple-permissions request
     * intent.
     */
    override fun createIntent(context: Context, input: String) =
        RequestMultiplePermissions.createIntent(arrayOf(input))

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {

        // A non-OK result, a null intent or a missing grant array all yield false. With one
        // permission, any granted entry means that permission was granted.
        return intent?.takeIf { resultCode == Activity.RESULT_OK }
            ?.let {
                it.getIntArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS)
                    ?.any { result -> result == PackageManager.PERMISSION_GRANTED } == true
            }
            ?.also {
                if (it){
                   hintsSnackBar?.dismiss()
                }
            }
            ?: false
    }

    override fun getSynchronousResult(
        context: Context,
        input: String,
    ): SynchronousResult<Boolean>? {
       return if (ContextCompat.checkSelfPermission(context, input) == PackageManager.PERMISSION_GRANTED){
           SynchronousResult(true)
        } else {
           if (context is Activity){
              hintsSnackBar = SnackBarUtils.showSnackBar(
                    context,
                    context.window.decorView,
                    hints
                )
           }
            // Null lets the launcher go on to the system request; a non-Activity context gets no
            // snackbar.
            null
        }
    }
}
