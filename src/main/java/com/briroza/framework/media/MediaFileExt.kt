package com.briroza.framework.media

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Deletes a temporary picture made for the camera or the cropper: a file uri, or a content uri of
 * MediaStore or the app's FileProvider.
 */
fun Context.deleteTempMediaFile(uri: Uri) {
    if (uri.scheme == ContentResolver.SCHEME_FILE) {
        uri.path?.let { File(it).delete() }
    } else {
        contentResolver.delete(uri, null, null)
    }
}
