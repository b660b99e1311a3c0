// Stand-in for UpdateAppUtils (the library is not served): collects one update's settings and shows its dialog
// (UpdateAppActivity, which must be declared in the manifest), which downloads and installs the apk.
package update

import android.content.Context
import android.content.Intent
import listener.OnBtnClickListener
import listener.OnInitUiListener
import model.UiConfig
import model.UpdateConfig

object UpdateAppUtils {
    internal lateinit var context: Context
    internal var apkUrl = ""
    internal var updateContent = ""
    internal var uiConfig = UiConfig()
    internal var updateConfig = UpdateConfig()
    internal var onInitUiListener: OnInitUiListener? = null
    internal var updateBtnClickListener: OnBtnClickListener? = null

    fun getInstance() = this

    fun init(context: Context) = apply { this.context = context.applicationContext }

    fun apkUrl(apkUrl: String) = apply { this.apkUrl = apkUrl }

    fun updateContent(updateContent: String) = apply { this.updateContent = updateContent }

    fun uiConfig(uiConfig: UiConfig) = apply { this.uiConfig = uiConfig }

    fun updateConfig(updateConfig: UpdateConfig) = apply { this.updateConfig = updateConfig }

    fun setOnInitUiListener(listener: OnInitUiListener?) = apply { onInitUiListener = listener }

    fun setUpdateBtnClickListener(listener: OnBtnClickListener?) = apply { updateBtnClickListener = listener }

    /** Shows the update dialog. */
    fun update() {
        context.startActivity(Intent(context, UpdateAppActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
