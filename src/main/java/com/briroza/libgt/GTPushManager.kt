/*
 * Wraps the push SDK's PushManager singleton and keeps the application context, a device-token
 * listener and an alias waiting to be bound. initialize must run first, because setDebugLogger and
 * the pending-alias replay read the lateinit context. SYGTIntentService passes the SDK's callbacks
 * into onReceiveClientId, which retries a stored alias, and into onReceiveDeviceToken, which hands
 * a trimmed token to the listener.
 */
package com.briroza.libgt

import android.content.Context
import android.os.Bundle

import com.igexin.sdk.PushManager
import com.xiaomi.mipush.sdk.MiPushMessage

import java.io.Serializable

object GTPushManager {
    private lateinit var applicationContext: Context
    private var onReceiveDeviceTokenListener: ((String) -> Unit)? = null
    fun initialize(
        context: Context,
        onReceiveDeviceTokenListener: ((String) -> Unit)? = null
    ) {
        applicationContext = context.applicationContext
        this.onReceiveDeviceTokenListener = onReceiveDeviceTokenListener
        PushManager.getInstance().run {
            initialize(applicationContext)
        }
    }

    fun setDebugLogger(logConsumer: (String) -> Unit) {
        // Null log messages from the SDK are dropped before they reach logConsumer.
        PushManager.getInstance().setDebugLogger(applicationContext) { msg ->
            msg?.also(logConsumer)
        }
    }

    /**
     * Set when bindAlias runs before the SDK has a client id, and cleared by unbindAlias.
     */
    private var waitingBindAlias: String? = null
    internal fun onReceiveClientId(clientId: String) {
        // Goes back through bindAlias, so if the client id is still blank the alias stays stored.
        waitingBindAlias?.also {
            bindAlias(applicationContext, it)
        }
    }

    // 去掉 deviceToken 的前 3 个字符后回调
    internal fun onReceiveDeviceToken(deviceToken: String) {
        // Blank tokens and tokens under 3 characters are dropped; "abc123" becomes "123", and a
        // token of exactly 3 characters yields an empty string.
        if (deviceToken.isNotBlank() && deviceToken.length >= 3) {
            onReceiveDeviceTokenListener?.invoke(deviceToken.substring(3))
        }
    }

    fun bindAlias(context: Context?, alias: String?) {
        if (PushManager.getInstance().getClientid(context).isNullOrBlank()) {
            waitingBindAlias = alias
        } else {
            PushManager.getInstance()
                .bindAlias(context, alias, System.currentTimeMillis().toString())
        }
    }

    fun unbindAlias(context: Context?, alias: String?) {
        PushManager.getInstance()
            .unBindAlias(context, alias, true, System.currentTimeMillis().toString())
        waitingBindAlias = null
    }

    fun areNotificationsEnabled(context: Context): Boolean =
        PushManager.getInstance().areNotificationsEnabled(context)

    fun openNotification(context: Context) =
        PushManager.getInstance().openNotification(context)

    fun isPushTurnedOn(context: Context): Boolean = PushManager.getInstance()
        .isPushTurnedOn(context)

    fun setBadgeNum(context: Context, badgeNum: Int): Boolean = PushManager.getInstance()
        .setBadgeNum(context, badgeNum)

    fun parseMIPushExt(bundle: Bundle?): String? {
        // Returns the "ext" extra only when the "key_message" entry is a MiPushMessage; a null
        // bundle or any other value gives null.
        val obj: Serializable? = bundle?.let { b ->
            b.getSerializable("key_message")
        }
        if (obj is MiPushMessage) {
            return obj.extra?.get("ext")
        }
        return null
    }
}
