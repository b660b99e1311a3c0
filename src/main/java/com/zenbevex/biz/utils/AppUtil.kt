/*
 * Opens this app's details page in an app store, choosing the URI scheme by the device ROM.
 */
package com.zenbevex.biz.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.briroza.framework.utils.RomUtils

object AppUtil {

    // 打开应用市场页面
    fun openMarket(context: Context) {
        val uri = if (RomUtils.isHuawei()) {
            Uri.parse("appmarket://details?id=" + context.packageName)
        } else if (RomUtils.isXiaomi()) {
            Uri.parse("mimarket://details?id=" + context.packageName)
        } else {
            Uri.parse("market://details?id=" + context.packageName)
        }
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // If no app handles the scheme, the exception is printed and the caller carries on.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
