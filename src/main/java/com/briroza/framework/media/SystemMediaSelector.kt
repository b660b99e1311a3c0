/*
 * Lets an activity get an image from the camera or the gallery, optionally passes it through the
 * system crop activity, and hands the final Uri to one callback. registerResult must run on the
 * ComponentActivity before any of the public entry methods, because it creates the five launchers
 * they chain through: permission request, then camera or picker, then crop when requested, then
 * the callback. The crop flag and output sizes are shared state, written by the entry methods and
 * read when the camera or picker result arrives. createImageUri supplies every target Uri, and the
 * contracts pass unused temporary Uris to deleteTempMediaFile. uri2File turns a picked Uri into a
 * File.
 */
package com.briroza.framework.media

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import com.briroza.framework.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 调用系统功能的相机、相册获得图片
 */
class SystemMediaSelector {
    companion object {
        private const val TAG = "PickMediaUtil"

        /**
         * A file-scheme Uri is wrapped directly, with no copy. Any other Uri is copied into
         * externalCacheDir under the current time in milliseconds plus the extension mapped from
         * the resolver's MIME type, for example 1700000000000.jpg for image/jpeg. If the resolver
         * returns no input stream, the File is returned with nothing written to it.
         */
        @Throws(IOException::class)
        fun uri2File(context: Context, uri: Uri): File {
            return if (uri.scheme == ContentResolver.SCHEME_FILE) {
                File(uri.path!!)
            } else {
                val contentResolver = context.contentResolver
                val suffix =
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri))
                val file = File(
                    context.externalCacheDir, System.currentTimeMillis()
                        .toString() + "." + suffix
                )
                contentResolver.openInputStream(uri)?.use {
                    FileOutputStream(file).use { output ->
                        it.copyTo(output)
                    }
                }
                file
            }
        }
    }

    private lateinit var takePhotoPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var pickPicturePermissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var takePhotoLauncher: ActivityResultLauncher<Uri>
    private lateinit var pickPictureLauncher: ActivityResultLauncher<Unit>
    private lateinit var cropPictureLauncher: ActivityResultLauncher<CropParam>
    /**
     * crop, outputX and outputY are set by the entry methods just before launching. They are read
     * in takeOrPickResult when the camera or picker result comes back. A size of 0 leaves the crop
     * frame unconstrained.
     */
    private var crop = false
    private var outputX = 0
    private var outputY = 0

    /**
     * Each launcher is registered here and later launched by another launcher's callback, so this
     * must run while the activity can still register for results, before any entry method is
     * called.
     */
    fun registerResult(context: ComponentActivity, resultBlock: (Uri) -> Unit) {

        takePhotoPermissionLauncher = context.registerForActivityResult(
            RequestPermission("照相机权限使用说明：\n用于拍摄照片，上传图片")
        ) { permission: Boolean ->
            if (permission) {
                // A new target Uri is created only after the camera permission is granted, so a
                // refusal leaves no empty MediaStore entry behind.
                takePhotoLauncher.launch(createImageUri(context))
            } else {
                Toast.makeText(context, R.string.permission_camera, Toast.LENGTH_LONG).show()
            }
        }

        pickPicturePermissionLauncher = context.registerForActivityResult(
            RequestMultiplePermissions(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    "媒体访问权限使用说明：\n用于读取照片、上传照片"
                else
                    "存储权限使用说明：\n用于读取照片、上传照片"
            )
        ) { map: MutableMap<String, Boolean> ->
            if (!map.containsValue(false)) {
                pickPictureLauncher.launch(Unit)
            } else {
                Toast.makeText(context, R.string.permission_media, Toast.LENGTH_LONG).show()
            }
        }

        takePhotoLauncher = context.registerForActivityResult(TakePhoto()) { resultUri ->
            Log.d(TAG, "takePhotoResult:$resultUri")
            // TakePhoto returns null on cancel or failure, so nothing reaches the callback in that
            // case.
            resultUri?.let {
                takeOrPickResult(it, context, false, resultBlock)
            }
        }
        pickPictureLauncher = context.registerForActivityResult(PickPicture()) { resultUri ->
            Log.d(TAG, "pickPictureResult:$resultUri")
            resultUri?.let {
                takeOrPickResult(it, context, true, resultBlock)
            }
        }

        cropPictureLauncher = context.registerForActivityResult(CropPicture()) { resultUri ->
            Log.d(TAG, "cropPictureResult:$resultUri")
            resultUri?.let {
                resultBlock(it)
            }
        }
    }

    /**
     * Called with the camera or picker result. Without cropping, the Uri goes straight to
     * resultBlock. With cropping, the image goes to the crop activity, and resultBlock later
     * receives the crop output from cropPictureLauncher.
     */
    private fun takeOrPickResult(
        resultUri: Uri,
        context: ComponentActivity,
        isPickPicture: Boolean,
        resultBlock: (Uri) -> Unit
    ) {
        if (crop) {
            //裁剪
            var uri = resultUri
            if (isPickPicture) {
                //原始图片要复制一份出来，后面要删除；但是拍照用的URI已经是专用的文件了，因此不需要复制
                uri = createImageUri(context, false)
                val inputStream = context.contentResolver.openInputStream(resultUri)
                val output = context.contentResolver?.openOutputStream(uri)
                // This throws if the output stream could not be opened. If the input stream is
                // null, nothing is copied and size stays null. Both streams are closed either way.
                val size = try {
                    inputStream?.copyTo(output!!, DEFAULT_BUFFER_SIZE)
                } finally {
                    inputStream?.close()
                    output?.close()
                }
                Log.d(TAG, "copy size $size")
            }
            // The crop output always gets a new Uri. Only the copied gallery input is marked for
            // deletion, so a camera photo used as crop input is kept.
            val cropParam = CropParam(
                inputUri = uri,
                outputUri = createImageUri(context),
                outputX = outputX,
                outputY = outputY,
                deleteInputSource = isPickPicture
            )
            cropPictureLauncher.launch(cropParam)
        } else {
            //不裁剪
            resultBlock(resultUri)
        }
    }


    /**
     * 拍照
     */
    fun takePhoto() {
        takePhotoByCrop()
        // crop is reset only after launching. The result callback runs later, so it sees false and
        // skips cropping, while outputX and outputY stay 0.
        this.crop = false
    }

    /**
     * 拍照，可选裁剪尺寸
     * @param outputX 0 表示不指定裁剪尺寸
     */
    fun takePhotoByCrop(outputX: Int = 0, outputY: Int = 0) {
        this.crop = true
        this.outputX = outputX
        this.outputY = outputY
        takePhotoPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /**
     * 选择图片
     */
    fun pickPicture() {
        pickPictureByCrop()
        this.crop = false
    }

    /**
     * 选择图片，可选裁剪尺寸
     * @param outputX 0 表示不指定裁剪尺寸
     */
    fun pickPictureByCrop(outputX: Int = 0, outputY: Int = 0) {
        this.crop = true
        this.outputX = outputX
        this.outputY = outputY
        pickPicturePermissionLauncher.launch(
            mediaPermissions()
        )
    }

    /**
     * With API 33 and above this is [READ_MEDIA_IMAGES]. With API 29 to 32 it is
     * [READ_EXTERNAL_STORAGE]. Below 29 it is [WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE].
     */
    private fun mediaPermissions() = buildList {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            if (!isAndroidQPlus()) {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }.toTypedArray()

    /**
     * publicContent 为 true 时使用公开路径
     */
    @Suppress("INACCESSIBLE_TYPE")
    private fun createImageUri(context: Context, publicContent: Boolean = true): Uri {
        // With Q and above, a public Uri is a MediaStore row under Pictures/<packageName>, named
        // by the current milliseconds. The !! throws if the insert returns null.
        return if (isAndroidQPlus() && publicContent) {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis().toString())
            values.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + "/" + context.packageName
            )
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG")
            context.contentResolver
                .insert(MediaStore.Images.Media.getContentUri("external"), values)!!
        } else {
            // Otherwise the file sits in the app-specific external Pictures directory. It is not
            // created here; the camera, the copy or the crop writes it through the returned Uri.
            val imageFile = File(
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                System.currentTimeMillis().toString() + ".jpg"
            )
            if (isAndroidNPlus()) {
                // From N onward a file Uri passed to another app throws FileUriExposedException,
                // so a FileProvider Uri is used. The authority packageName + ".fileprovider" must
                // match a provider declared in the manifest.
                FileProvider.getUriForFile(
                    context,
                    context.packageName + ".fileprovider",
                    imageFile
                )
            } else {
                Uri.parse("file:///$imageFile")
            }
        }
    }

    private fun isAndroidQPlus(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    private fun isAndroidNPlus(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    }


    /**
     * 拍照
     * 调用系统相机组件时，会在系统里产生临时照片文件
     */
    class TakePhoto : ActivityResultContract<Uri, Uri?>() {
        private lateinit var context: Context
        private lateinit var resultUri: Uri

        /**
         * The context and uri are kept on the contract instance so that parseResult can delete the
         * pre-created target. A result that reaches a new instance, after the process was
         * recreated, has no known target and gives null.
         */
        override fun createIntent(context: Context, input: Uri): Intent {
            this.context = context
            this.resultUri = input
            return Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, input)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            if (!::resultUri.isInitialized) return null
            // With EXTRA_OUTPUT the camera writes into the given Uri, so the result is that Uri,
            // not intent data. On cancel the pre-created, still empty target goes to
            // deleteTempMediaFile.
            return if (resultCode != Activity.RESULT_OK) {
                context.deleteTempMediaFile(resultUri)
                null
            } else {
                resultUri
            }
        }

    }

    /**
     * 选择图片
     * 原始图片要复制一份出来，后面要删除；但是拍照用的URI已经是专用的文件了，因此不需要复制
     */
    class PickPicture : ActivityResultContract<Unit, Uri?>() {

        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent(Intent.ACTION_PICK).apply {
                type = "image/*" //代表image下所有图片
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            // Cancelling, or a result without an intent, gives null. Otherwise the result is the
            // picked item's Uri.
            return if (intent == null || resultCode != Activity.RESULT_OK) null else intent.data
        }
    }

    /**
     * 裁剪图片
     */
    class CropPicture : ActivityResultContract<CropParam, Uri?>() {
        private lateinit var inputParam: CropParam
        private lateinit var context: Context
        /**
         * Implicit action for a system crop activity. It is only reached by whatever installed
         * apps resolve it.
         */
        private val CROP_ACTION = "com.android.camera.action.CROP"

        override fun createIntent(context: Context, input: CropParam): Intent {
            this.inputParam = input
            this.context = context
            return Intent(CROP_ACTION).apply {
                setDataAndType(input.inputUri, "image/*")
                putExtra("crop", "true")  //允许裁剪
                // The frame ratio is set only when both sizes are given. Width is fixed at 100 and
                // height is scaled to match: outputX 300 and outputY 200 give aspectY (200 / 300 *
                // 100).toInt() = 66.
                if (input.outputX != 0 && input.outputY != 0) {
                    putExtra("aspectX", 100)//截取框高宽比例
                    putExtra(
                        "aspectY",
                        (input.outputY * 1.0 / input.outputX * 100).toInt()
                    ) //截取框高宽比例
                }
                // Both sizes are always put, including 0 when no size was given.
                putExtra("outputX", input.outputX)//输出图片大小
                putExtra("outputY", input.outputY) //输出图片大小
                putExtra("scale", true)//去黑边
                putExtra("scaleUpIfNeeded", true)//去黑边

                // With return-data false, the cropped image is written to this Uri instead of
                // being returned as a bitmap in the result.
                putExtra("output", input.outputUri)
                putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
                putExtra("noFaceDetection", true) // no face detection
                putExtra("return-data", false)
                grantUriPermission(this, input.inputUri, input.outputUri)
            }
        }

        /**
         * Read and write access to the output Uri is granted explicitly to each package that can
         * handle the crop intent. The flags added to the intent cover its data Uri, which is the
         * input.
         */
        private fun grantUriPermission(intent: Intent, inputUri: Uri, outputUri: Uri) {
            val resInfoList: List<ResolveInfo> =
                context.packageManager.queryIntentActivities(
                    intent,
                    PackageManager.MATCH_DEFAULT_ONLY
                )
            for (resolveInfo in resInfoList) {
                val packageName: String = resolveInfo.activityInfo.packageName
                context.grantUriPermission(
                    packageName,
                    outputUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }

        override fun parseResult(
            resultCode: Int,
            intent: Intent?
        ): Uri? {
            // A new instance, after the process was recreated, never saw the request: no known output.
            if (!::inputParam.isInitialized) return null
            // The input copy is removed before the result code is checked, so it goes whether the
            // crop succeeded or was cancelled.
            if (inputParam.deleteInputSource) {
                context.deleteTempMediaFile(inputParam.inputUri)
            }
            // On cancel, the unused output target is also passed to deleteTempMediaFile. On
            // success, the Uri prepared in createIntent is returned.
            return if (intent == null || resultCode != Activity.RESULT_OK) {
                context.deleteTempMediaFile(inputParam.outputUri)
                null
            } else {
                inputParam.outputUri
            }
        }
    }

    /**
     * inputUri is the image to crop and outputUri is where the crop activity writes.
     * deleteInputSource is true only for gallery picks, whose input is a private copy.
     */
    data class CropParam(
        val inputUri: Uri,
        val outputUri: Uri,
        val outputX: Int,
        val outputY: Int,
        val deleteInputSource: Boolean
    )

}
