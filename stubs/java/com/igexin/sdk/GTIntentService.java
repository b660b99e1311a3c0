// Stand-in for Getui push's callback service (com.igexin.sdk.GTIntentService). The app subclasses it
// and registers the subclass in the manifest; the stand-in PushManager finds it there, creates it
// on the app's context and calls these methods on the main thread.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    /** Called by PushManager in place of the system starting the service. */
    void attach(Context base) {
        attachBaseContext(base);
        onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
    }

    public void onReceiveDeviceToken(Context context, String token) {
    }

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage message);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage message);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);
}
