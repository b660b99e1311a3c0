package com.briroza.framework.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Opens the maker's auto-start manager, where the user lets the app start in the background.
 */
public final class StartUpUtil {

    // package, activity of the auto-start pages, tried in this order
    private static final String[][] PAGES = {
            {"com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
            {"com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"},
            {"com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"},
            {"com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"},
            {"com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"},
            {"com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity"},
    };

    private StartUpUtil() {
    }

    /**
     * Starts the first auto-start page this phone has, else the app's detail page.
     */
    public static void startToAutoStartSetting(Context context) {
        for (String[] page : PAGES) {
            Intent intent = new Intent().setComponent(new ComponentName(page[0], page[1]))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Intent.resolveActivity returns an explicit component unchecked; the package manager
            // tells whether this phone has it.
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                context.startActivity(intent);
                return;
            }
        }
        Tools.openAppSettingDetail(context);
    }
}
