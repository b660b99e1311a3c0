package com.zenbevex.timelordor

import android.app.Application
import com.briroza.libgt.GTPushManager
import com.briroza.taskstater.dispatcher.TaskDispatcher
import com.ralronex.kt.libum.UmConfig
import com.tencent.mmkv.MMKV
import com.zenbevex.biz.AppProvider
import com.zenbevex.biz.wx.WeChatHelper
import com.zenbevex.module.web.WebSdk

/**
 * Runs the start-up tasks, then starts the SDKs that nothing else starts. Analytics and push wait for
 * the user's consent ([isAgreed], given on the splash screen).
 */
class MainApplication : Application() {

    companion object {
        private const val AGREED_KEY = "user_agreement_agreed"

        fun isAgreed() = MMKV.defaultMMKV().decodeBool(AGREED_KEY, false)
    }

    private val umConfig by lazy {
        UmConfig.Builder(this)
            .setUmAppKey(BuildConfig.UM_APP_KEY)
            .setUmChannel(AppProvider.channel)
            .setDebug(BuildConfig.DEBUG)
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        TaskDispatcher.debug = BuildConfig.DEBUG
        // MMKV first: the environment task reads the stored server setting.
        TaskDispatcher(this).addTask(InitMmkvTask(this)).start().await()
        TaskDispatcher(this)
            .addTask(InitAppEnvTask(this))
            .addTask(InitApplicationTask(this))
            .addTask(InitHttpApiServiceTask(this))
            .addTask(InitARouterTask(this))
            .addTask(InitRefreshLayoutTask())
            .addTask(AddShortMenuTask(this))
            .addTask(InitTaskA())
            .addTask(InitTaskB())
            .start()
            .await()
        WeChatHelper.init(this, BuildConfig.WX_APP_ID)
        WebSdk.init(this, BuildConfig.DEBUG)
        umConfig.preInit()
        if (isAgreed()) {
            startAfterConsent()
        }
    }

    /** Stores the user's consent and starts what waits for it. */
    fun agree() {
        MMKV.defaultMMKV().encode(AGREED_KEY, true)
        startAfterConsent()
    }

    private fun startAfterConsent() {
        umConfig.init()
        GTPushManager.initialize(this)
    }
}
