// Stand-in for Getui push's core service (com.igexin.sdk.PushService). With no push server there is
// no connection to keep; the stand-in PushManager delivers its callbacks itself.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
