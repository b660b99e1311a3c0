/*
 * Shows the in-app update dialog for an UpdateResponse and compares dotted version strings.
 * showUpdateDlg sets up the update library, builds an UpdateConfig and a UiConfig that points at
 * the app's own layout, and chains both into the library's builder. Two callbacks are attached
 * before update() runs. One fills in the version label, the width and the close icon of the custom
 * view. The other decides whether the update button opens the app market.
 */
package com.zenbevex.biz.utils

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.briroza.framework.ext.dp
import com.briroza.framework.ext.getScreenWidth
import com.zenbevex.biz.AppProvider
import com.zenbevex.biz.R
import com.zenbevex.biz.config.UpdateResponse
import listener.OnBtnClickListener
import listener.OnInitUiListener
import model.UiConfig
import model.UpdateConfig
import update.UpdateAppUtils
import kotlin.math.min

object AppUpdateUtil {

    fun showUpdateDlg(context: Activity, updateInfo: UpdateResponse) {
        // The library is set up with the application context before it is configured, so the
        // singleton does not hold onto the Activity.
        UpdateAppUtils.getInstance().init(context.applicationContext)
        val config = UpdateConfig()
        // Only forceUpgrade == 1 makes the update forced; any other value, including 0, leaves it
        // optional.
        config.force = updateInfo.forceUpgrade == 1
        config.notifyImgRes = R.mipmap.app_logo
        val uiConfig = UiConfig()
        uiConfig.customLayoutId = R.layout.biz_dialog_update
        // The "CUSTOM" type goes together with customLayoutId, so the dialog uses
        // biz_dialog_update instead of a built-in layout.
        uiConfig.uiType = "CUSTOM"
        uiConfig.cancelBtnText = AppProvider.application().getString(R.string.biz_cancel)
        uiConfig.updateBtnText = AppProvider.application().getString(R.string.biz_update)
        // A null download URL or upgrade text is passed on as an empty string.
        UpdateAppUtils.getInstance()
            .apkUrl(updateInfo.downloadURL ?: "")
            .updateContent(updateInfo.upgradeInfo ?: "")
            .uiConfig(uiConfig)
            .updateConfig(config)
            .setOnInitUiListener(object : OnInitUiListener {
                override fun onInitUpdateUi(view: View?, updateConfig: UpdateConfig, uiConfig: UiConfig) {
                    if (view != null) {
                        view.findViewById<TextView>(R.id.newVersion)
                            .text = "v${updateInfo.lastestVersionStr}"
                        val contentContainer = view.findViewById<View>(R.id.contentContainer)
                        contentContainer.layoutParams =
                            contentContainer.layoutParams?.apply {
                                // The content is sized to the screen width minus 66.dp. If the
                                // layout params are null, null is assigned back and nothing
                                // changes.
                                width = context.getScreenWidth() - 66.dp
                            }
                        // The library binds only its own ids, so the close icon acts as the cancel
                        // button and is hidden with it on a forced update.
                        val cancelBtn = view.findViewById<View>(R.id.btn_update_cancel)
                        view.findViewById<View>(R.id.closeBtn).apply {
                            // The visibility is copied once, when the UI is set up, so the close
                            // icon matches the cancel button's state at that moment.
                            visibility = cancelBtn.visibility
                            setOnClickListener { cancelBtn.performClick() }
                        }
                    }
                }
            })
            .setUpdateBtnClickListener(object : OnBtnClickListener {
                override fun onClick(): Boolean {
                    // When upgradeFrom is 2, or there is no usable download URL, the market page
                    // opens and true is returned. Otherwise false is returned to the library.
                    return if (updateInfo.upgradeFrom == 2 || updateInfo.downloadURL.isNullOrBlank()) {
                        AppUtil.openMarket(context)
                        true
                    } else {
                        false
                    }
                }
            })
            .update()
    }

    /**
     * Compares the numeric segments from left to right. It returns 1 when v1 is greater, -1 when
     * it is smaller, and 0 when either value is null or every shared segment is equal. Example:
     * "1.10" against "1.9" gives 10 > 9, so the result is 1.
     */
    fun compareVersion(v1: String?, v2: String?): Int {
        if (v1 == null || v2 == null) {
            return 0
        }
        // Trailing empty segments are dropped, so "1.2." splits into ["1", "2"].
        val versions1: List<String> = v1.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
        val versions2: List<String> = v2.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
        // Only the shared prefix is compared, so "1.2" against "1.2.3" returns 0.
        val num = min(versions1.size, versions2.size)
        for (i in 0..<num) {
            // A segment that is not an integer makes toInt throw a NumberFormatException.
            val version1 = versions1[i].toInt()
            val version2 = versions2[i].toInt()
            if (version1 > version2) {
                return 1
            } else if (version1 < version2) {
                return -1
            }
        }
        return 0
    }
}
