/*
 * Runs a started, unbindable foreground service whose lifetime is steered by two static helpers.
 * Those helpers share a static state field with the service callbacks. startAppLifeService sends
 * the content text in an intent and marks STARTING; onStartCommand always posts the foreground
 * notification, then either stops itself when a stop arrived first or marks STARTED.
 * stopAppLifeService calls stopService only from STARTED and otherwise just records STOP for
 * onStartCommand to act on. A repeated start reposts the notification with the new text.
 */
package com.zenbevex.module.task.attention;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.zenbevex.biz.R;

/**
 * 保持APP存活的前台服务
 */
public class KeepAppLifeService extends Service {
    private final static int NOTIFICATION_ID = 1001;
    private static final String CHANNEL_ID = "sy_keep_app_live";
    private final static String CHANNEL_NAME = "晨星音视频服务";
    private static final String INTENT_TITLE = "intent_title";
    private static final String INTENT_CONTENT = "intent_content";
    private static final int STATE_STARTING = 1;
    private static final int STATE_STARTED = 2;
    private static final int STATE_STOP = 3;
    /**
     * Static, so it belongs to the process rather than an instance and starts at STOP in each new
     * process.
     */
    private static int lastOperatingState = STATE_STOP;

    private NotificationManager notificationManager;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 既可以开启前台服务，也可更改服务参数
     * @param context  上下文
     * @param content  内容
     */
    public static void startAppLifeService(Context context, String content) {
        Intent intent = new Intent(context, KeepAppLifeService.class);
        intent.putExtra(INTENT_CONTENT, content);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
        // Set after dispatch, so a stop call made before onStartCommand runs sees STARTING and
        // leaves the stopping to onStartCommand.
        lastOperatingState = STATE_STARTING;
    }

    public static void stopAppLifeService(Context context) {
        // Example: a start followed by a stop before delivery moves STARTING to STOP without
        // calling stopService; onStartCommand then goes foreground and calls stopSelf.
        if (lastOperatingState == STATE_STARTED) {
            context.stopService(new Intent(context, KeepAppLifeService.class));
        }
        lastOperatingState = STATE_STOP;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = ((NotificationManager) getSystemService(NOTIFICATION_SERVICE));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(false);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // startForeground runs before the stop check, because a service started with
        // startForegroundService must enter foreground even when it is about to stop. A sticky
        // restart after the process was killed delivers a null intent.
        startForeground(NOTIFICATION_ID, getNotification(NOTIFICATION_ID, null, intent == null ? null : intent.getStringExtra(INTENT_CONTENT)));
        if (lastOperatingState == STATE_STOP) {
            stopSelf();
        } else {
            // Also reached on a repeated start while already STARTED, which then only refreshes
            // the notification text.
            lastOperatingState = STATE_STARTED;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared state so a later stopAppLifeService skips stopService for a service
        // that is already gone.
        lastOperatingState = STATE_STOP;
    }

    private Notification getNotification(int notifyCode, String title, String content) {
        Intent notificationIntent = getPackageManager().getLaunchIntentForPackage(this.getPackageName());
        PendingIntent contentIntent = PendingIntent.getActivity(this, notifyCode, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Unlike the focusing notification, this one sets no fixed when and no setOnlyAlertOnce;
        // onStartCommand always passes a null title.
        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.app_logo)
                .setContentTitle(title)
                .setContentText(content)
                .setOngoing(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentIntent(contentIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID);
        }
        return builder.build();
    }

}
