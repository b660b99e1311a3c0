// Stand-in for UpdateAppUtils' dialog activity (the library is not served): shows UiConfig.customLayoutId over
// the app, lets the app adjust it (OnInitUiListener), and on the update button, unless the app's
// OnBtnClickListener handles it, downloads the apk with OkHttp into the app's cache dir, showing
// the progress on the button and in a notification, then opens the package installer through the app's
// FileProvider (authority "<package>.fileprovider").
package update

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import kotlin.concurrent.thread

class UpdateAppActivity : Activity() {
    private val utils = UpdateAppUtils
    private lateinit var sureBtn: TextView
    private var downloading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(0x99000000.toInt()))
        val view = layoutInflater.inflate(utils.uiConfig.customLayoutId!!, null)
        setContentView(view)
        view.findViewById<TextView>(R.id.tv_update_content)?.text = utils.updateContent
        sureBtn = view.requireViewById(R.id.btn_update_sure)
        sureBtn.text = utils.uiConfig.updateBtnText
        view.findViewById<TextView>(R.id.btn_update_cancel)?.apply {
            text = utils.uiConfig.cancelBtnText
            visibility = if (utils.updateConfig.force) View.GONE else View.VISIBLE
            setOnClickListener { finish() }
        }
        utils.onInitUiListener?.onInitUpdateUi(view, utils.updateConfig, utils.uiConfig)
        sureBtn.setOnClickListener {
            if (utils.updateBtnClickListener?.onClick() == true) {
                if (!utils.updateConfig.force) finish()
            } else if (!downloading) {
                download()
            }
        }
    }

    override fun onBackPressed() {
        if (!utils.updateConfig.force) super.onBackPressed()
    }

    private fun download() {
        downloading = true
        sureBtn.isEnabled = false
        val file = File(cacheDir, "update.apk")
        val notifications = getSystemService(NotificationManager::class.java)!!
        notifications.createNotificationChannel(NotificationChannel("update", "update", NotificationManager.IMPORTANCE_LOW))
        val notification = NotificationCompat.Builder(this, "update")
            .setSmallIcon(utils.updateConfig.notifyImgRes).setContentTitle(utils.uiConfig.updateBtnText).setOnlyAlertOnce(true)
        fun progress(percent: Int) = runOnUiThread {
            sureBtn.text = "$percent%"
            notifications.notify(NOTIFICATION_ID, notification.setProgress(100, percent, false).build())
        }
        thread {
            val ok = try {
                OkHttpClient().newCall(Request.Builder().url(utils.apkUrl).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                    val body = response.body!!
                    val total = body.contentLength()
                    var done = 0L
                    var shown = -1
                    file.parentFile?.mkdirs()
                    body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                done += n
                                val percent = if (total > 0) (done * 100 / total).toInt() else 0
                                if (percent != shown) {
                                    shown = percent
                                    progress(percent)
                                }
                            }
                        }
                    }
                }
                true
            } catch (e: IOException) {
                false
            }
            runOnUiThread {
                downloading = false
                sureBtn.isEnabled = true
                sureBtn.text = utils.uiConfig.updateBtnText
                notifications.cancel(NOTIFICATION_ID)
                if (ok) install(file)
            }
        }
    }

    private fun install(file: File) {
        val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
        startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private companion object {
        const val NOTIFICATION_ID = 0x5550
    }
}
