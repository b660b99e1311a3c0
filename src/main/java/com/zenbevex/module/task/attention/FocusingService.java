/*
 * Keeps one ongoing foreground notification alive for a focus session and lets a bound client
 * rewrite its text. onCreate registers a silent high-importance channel on API 26 and later, and
 * records the creation time. Every notification built later shows that time as its timestamp, so
 * the shown time stays fixed across updates. onStartCommand goes foreground with placeholder text
 * when notification permission is granted, updateNotification reposts under the same id, and
 * onDestroy removes the notification. Clients reach the instance through LocalBinder, which onBind
 * returns.
 */
package com.zenbevex.module.task.attention;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.ActivityCompat;

import com.zenbevex.biz.R;

/**
 * 专注计时的前台通知服务
 */
public class FocusingService extends Service {
    private final static int NOTIFICATION_ID = 1001;
    private static final String CHANNEL_ID = "timelorder_focusing";
    private final static String CHANNEL_NAME = "专注通知";
    /**
     * Set once in onCreate and passed to setWhen, so rebuilding the notification never moves its
     * timestamp.
     */
    private long when = 0;
    private NotificationManager notificationManager;
    private final IBinder mBinder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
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
        when = System.currentTimeMillis();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            // The title is null here; updateNotification later supplies both title and text.
            startForeground(NOTIFICATION_ID, getNotification(NOTIFICATION_ID, null, "专注中..."));
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public void updateNotification(String title, String content) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            // Reusing NOTIFICATION_ID replaces the foreground notification in place, and
            // setOnlyAlertOnce keeps each repost from alerting again.
            notificationManager.notify(NOTIFICATION_ID, getNotification(NOTIFICATION_ID, title, content));
        }
    }

    @Override
    public void onDestroy() {
        notificationManager.cancel(NOTIFICATION_ID);
        stopForeground(STOP_FOREGROUND_REMOVE);
    }


    private Notification getNotification(int notifyCode, String title, String content) {
        Intent notificationIntent = getPackageManager().getLaunchIntentForPackage(this.getPackageName());
        // The request code is the notification id, so each build reuses one PendingIntent, which
        // FLAG_UPDATE_CURRENT refreshes; a tap opens the app's launch activity.
        PendingIntent contentIntent = PendingIntent.getActivity(this, notifyCode, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.app_logo)
                .setContentTitle(title)
                .setContentText(content)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setWhen(when)
                .setShowWhen(true)
                .setContentIntent(contentIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID);
        }
        return builder.build();
    }

    @SuppressWarnings("all")
    public class LocalBinder extends Binder {
        /**
         * Returns the outer service so an in-process client can call updateNotification on it
         * directly.
         */
        FocusingService getService() {
            return FocusingService.this;
        }
    }
}
