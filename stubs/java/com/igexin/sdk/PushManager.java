// Stand-in for Getui push's entry point (com.igexin.sdk.PushManager): Getui is not served and has no
// push server here. initialize gives the app a client id and a device token (made once per install
// and kept in the app's preferences), delivered to the GTIntentService subclass that the manifest
// registers; alias requests are answered as command results. No message is ever pushed.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.UnBindAliasCmdMessage;

import java.util.UUID;
import java.util.function.Consumer;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Context context;
    private GTIntentService service;
    private IUserLoggerInterface logger;
    private volatile String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
        clientId = null;
        service = findService();
        SharedPreferences prefs = this.context.getSharedPreferences("getui_push", Context.MODE_PRIVATE);
        String cid = prefs.getString("client_id", null);
        String token = prefs.getString("device_token", null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            // The token carries a 3-character vendor channel prefix before the vendor's own token.
            token = "XM_" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("client_id", cid).putString("device_token", token).apply();
        }
        String finalCid = cid;
        String finalToken = token;
        deliver(s -> {
            s.onReceiveServicePid(s, Process.myPid());
            clientId = finalCid;
            log("client id " + finalCid);
            s.onReceiveClientId(s, finalCid);
            s.onReceiveOnlineState(s, true);
            s.onReceiveDeviceToken(s, finalToken);
        });
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.logger = logger;
    }

    /** Null until initialize has delivered the client id. */
    public String getClientid(Context context) {
        return clientId;
    }

    public boolean bindAlias(Context context, String alias, String sn) {
        String code = aliasCode(alias, sn);
        log("bindAlias " + alias + " sn " + sn + " code " + code);
        deliver(s -> s.onReceiveCommandResult(s, new BindAliasCmdMessage(sn, code)));
        return "0".equals(code);
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf, String sn) {
        String code = aliasCode(alias, sn);
        log("unBindAlias " + alias + " sn " + sn + " code " + code);
        deliver(s -> s.onReceiveCommandResult(s, new UnBindAliasCmdMessage(sn, code)));
        return "0".equals(code);
    }

    public boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the system page of this app's notification settings. */
    public void openNotification(Context context) {
        context.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public boolean isPushTurnedOn(Context context) {
        return clientId != null;
    }

    /** Badge numbers are a vendor launcher feature; the host has no such launcher, so none is set. */
    public boolean setBadgeNum(Context context, int badgeNum) {
        return false;
    }

    /** 0 on success, else the failure codes of an alias request: no client id, bad alias, bad sn. */
    private String aliasCode(String alias, String sn) {
        if (clientId == null) {
            return "30005";
        }
        if (TextUtils.isEmpty(alias)) {
            return "30007";
        }
        return TextUtils.isEmpty(sn) ? "30008" : "0";
    }

    /** The first service in the manifest whose class extends GTIntentService, created on the app. */
    private GTIntentService findService() {
        try {
            ServiceInfo[] services = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            for (ServiceInfo info : services == null ? new ServiceInfo[0] : services) {
                Class<?> type;
                try {
                    type = Class.forName(info.name, false, context.getClassLoader());
                } catch (ClassNotFoundException e) {
                    continue;
                }
                if (GTIntentService.class.isAssignableFrom(type)) {
                    GTIntentService found = (GTIntentService) type.getDeclaredConstructor().newInstance();
                    found.attach(context);
                    return found;
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            log("cannot create the GTIntentService: " + e);
            return null;
        }
        log("no GTIntentService registered in the manifest");
        return null;
    }

    private void deliver(Consumer<GTIntentService> callback) {
        GTIntentService target = service;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.accept(target));
        }
    }

    private void log(String message) {
        if (logger != null) {
            logger.log(message);
        }
    }
}
