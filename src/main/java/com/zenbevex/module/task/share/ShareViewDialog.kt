/*
 * Renders a View into a PNG, writes it through a content URI and opens a share chooser for it.
 * Both share methods follow the same chain: loadBitmapFromView draws the view at its own preferred
 * size, createImageUri picks where the file goes, the content resolver writes the PNG, and an
 * ACTION_SEND intent carries the URI in EXTRA_STREAM. shareView offers every app that takes
 * images, while startShareImage keeps only activities whose class names are in a fixed list.
 */
package com.zenbevex.module.task.share

import android.app.Dialog
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.view.View

import androidx.core.content.FileProvider

import com.zenbevex.biz.R

import java.io.File

open class ShareViewDialog(private val context: Context) : Dialog(context, R.style.CommonDialogStyle) {

    /**
     * 分享View到其他APP
     */
    fun shareView(contentView: View) {
        // 把要分享的内容信息转为bitmap
        val bitmap = loadBitmapFromView(contentView)
        // 把bitmap存到本地
        val imageUri = createImageUri(context, false)
        // Closing the stream flushes the PNG, so the file is complete before another app opens the
        // URI.
        val outputStream = context.contentResolver.openOutputStream(imageUri)
        // PNG is lossless, so compress ignores the quality value 100.
        bitmap?.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream?.close()

        // 调用其他APP分享图片
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, imageUri)
        }
        context.startActivity(Intent.createChooser(intent, "选择要分享到的平台"))
    }

    //分享方法
    fun startShareImage(contentView: View) {
        //微信支持分享的activity
        val WECHAT_SHARE_ACTIVITYS = arrayOf("com.tencent.mm.ui.tools.ShareImgUI", "com.tencent.mm.ui.tools.ShareToTimeLineUI", "com.tencent.mm.ui.tools.AddFavoriteUI", "com.tencent.mm.ui.tools.ShareToStatusUI")
        // 把要分享的内容信息转为bitmap
        val bitmap = loadBitmapFromView(contentView)
        // 把bitmap存到本地
        val imageUri = createImageUri(context, false)
        val outputStream = context.contentResolver.openOutputStream(imageUri)
        bitmap?.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream?.close()

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/png"
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
        try {
            val resInfoList = context.packageManager.queryIntentActivities(shareIntent, 0)
            if (resInfoList.isEmpty()) {
                return
            }
            val intentList: MutableList<Intent> = ArrayList()
            for (resolveInfo in resInfoList) {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "image/png"
                val activityInfo = resolveInfo.activityInfo
                //针对微信的分享
                if (!WECHAT_SHARE_ACTIVITYS.contains(activityInfo.name)) {
                    continue
                }
                intent.component = ComponentName(activityInfo.packageName, activityInfo.name)
                intent.putExtra(Intent.EXTRA_STREAM, imageUri)
                intentList.add(intent)
            }
            //选择分享方式
            val chooserIntent = Intent.createChooser(intentList.removeAt(0), "选择要分享到的平台")
            if (chooserIntent != null) {
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray<Parcelable>())
                context.startActivity(chooserIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun isAndroidQPlus(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    private fun isAndroidNPlus(): Boolean {
        return true
    }

    /**
     * Only on Android 10 or later with publicContent true does this insert a MediaStore row under
     * Pictures/Timelordor named by the current millis, and a null insert makes the !! throw.
     * Otherwise it names a <millis>.png file in the app's external Pictures directory and returns
     * a FileProvider URI. That URI's authority, the package name plus ".fileprovider", must match
     * a provider declared in the manifest.
     */
    private fun createImageUri(context: Context, publicContent: Boolean = true): Uri {
        return if (isAndroidQPlus() && publicContent) {
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.ImageColumns.DISPLAY_NAME, System.currentTimeMillis().toString())
                put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Timelordor")
                put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png")
            }
            context.contentResolver.insert(MediaStore.Images.Media.getContentUri("external"), contentValues)!!
        } else {
            val picFile = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis().toString() + ".png")
            if (isAndroidNPlus()) {
                FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", picFile)
            } else {
                Uri.parse("file:///$picFile")
            }
        }
    }

    /**
     * UNSPECIFIED specs let the view take its full preferred size instead of a parent's bounds,
     * and layout places it at the origin so draw fills the bitmap. ARGB_8888 uses four bytes per
     * pixel, so a 600×900 view needs 2,160,000 bytes. A zero width or height makes createBitmap
     * throw.
     */
    private fun loadBitmapFromView(v: View): Bitmap {
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)

        val bitmap = Bitmap.createBitmap(v.measuredWidth, v.measuredHeight, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bitmap))
        return bitmap
    }

}
