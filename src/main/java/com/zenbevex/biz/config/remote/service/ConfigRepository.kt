/*
 * Wraps ConfigApi calls and turns each HttpResult into a Resource for callers. The config and
 * update requests pass a platform code computed from the physical screen diagonal. The device
 * report builds its body from Build fields, AppProvider version data and optional identifiers.
 */
package com.zenbevex.biz.config.remote.service

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import com.briroza.demo.data.Resource
import com.briroza.demo.data.remote.toResource
import com.briroza.framework.utils.DeviceInfoUtil
import com.zenbevex.biz.AppProvider
import com.zenbevex.biz.config.ConfigInfo
import com.zenbevex.biz.config.UpdateResponse

class ConfigRepository {

    /**
     * Lazy, so the Retrofit service is created only on the first request.
     */
    private val configApi: ConfigApi by lazy { ConfigApiService.getService() }

    suspend fun getConfig(): Resource<ConfigInfo> {
        return configApi.configInfo(getPlatform()).toResource()
    }

    suspend fun checkUpdate(): Resource<UpdateResponse> {
        return configApi.checkUpdate(AppProvider.versionCode, getPlatform()).toResource()
    }

    suspend fun bindDevice(): Resource<*> {
        val marketName = DeviceInfoUtil.getMarketName(AppProvider.application())
        val body = mutableMapOf<String, Any?>(
            "device_brand" to Build.BRAND,
            "device_model" to Build.MODEL,
            "version_text" to AppProvider.version,
            "version_number" to AppProvider.versionCode,
            "product_name" to Build.BRAND + " " + marketName,
            "sys_release" to DeviceInfoUtil.getSysRelease()
        )
        // oaid and device_id are added only when non-null, so otherwise the keys are left out of
        // the body rather than sent as null.
        AppProvider.oaid?.let {
            body["oaid"] = it
        }
        AppProvider.deviceId?.let {
            body["device_id"] = it
        }
        return configApi.bindDevice(body).toResource()
    }

    /**1=表示手机 2=表示PAD*/
    fun getPlatform():Int
    {
        return if(isPad(AppProvider.application())) 2 else 1;
    }

    /**手机大小在7寸以上算是平板*/
    fun isPad(context: Context): Boolean {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val dm = DisplayMetrics()
        display.getMetrics(dm)
        // Width and height in inches are pixels divided by the per-axis dpi; for example, 1080/420
        // and 2340/420 give about 2.57 and 5.57, a diagonal of about 6.1 inches, so the platform
        // is 1.
        val x = Math.pow((dm.widthPixels / dm.xdpi).toDouble(), 2.0)
        val y = Math.pow((dm.heightPixels / dm.ydpi).toDouble(), 2.0)
        val screenInches = Math.sqrt(x + y)
        return screenInches >= 7.0
    }
}
