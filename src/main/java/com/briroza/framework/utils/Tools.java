/*
 * Static helpers that identify the device's system build and open vendor settings screens for an
 * app's auto-start and background permissions. Version lookups read system properties in one of
 * two ways. getSystemProperty runs the getprop command and reads its first output line. getProp
 * calls SystemProperties.get by reflection. Parsed versions and the HarmonyOS answer are cached in
 * static fields. openStart chooses a vendor helper through RomUtils and Build checks, and most
 * helpers build an explicit component intent, falling back to broader settings screens when a step
 * throws. Launches go through the private startActivity, which uses startActivityForResult with
 * GRANT_PERMISION_CODE when given an Activity.
 */
package com.briroza.framework.utils;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class Tools {
    /**
     * Cache for getMIUIVersionFloat. Zero means not yet computed, so a parse result of 0 is not
     * treated as cached and the property is read again on the next call.
     */
    private static float MIUI_VERSION = 0.0F;
    /**
     * Cache for getHyperVersionFloat, with the same rule that only a value above 0 counts as
     * cached.
     */
    private static float HYPER_OS_VERSION = 0.0F;
    /**
     * Request code passed to startActivityForResult whenever a settings screen is opened from an
     * Activity context.
     */
    public static final int GRANT_PERMISION_CODE = 10020;
    /**
     * Tri-state cache for isHarmonyOS: 0 means not checked, 1 means the brand matched, 2 means
     * checked without a match. The exception path leaves it at 0, so the check is retried.
     */
    private static int HARMONY_OS = 0;

    public static float getMIUIVersionFloat() {
        if (MIUI_VERSION > 0) {
            return MIUI_VERSION;
        }
        // Every "V" is stripped before parsing, so "V12" gives 12.0. Text that is still not
        // numeric makes Float.parseFloat throw NumberFormatException to the caller.
        String version = getMIUIVersion().replace("V", "");
        float miuiVersion = Float.parseFloat(version);
        // Values above 100 are divided by ten, so "V125" parses to 125 and becomes 12.5.
        if (miuiVersion > 100) {
            miuiVersion /= 10;
        }
        MIUI_VERSION = miuiVersion;
        return miuiVersion;
    }

    /**
     * Only devices that RomUtils.isXiaomi accepts are checked, and anything below 11 counts as
     * low. For example, 10.0 gives true and 12.5 gives false; all other devices give false.
     */
    public static boolean isLowMiui() {
        if (RomUtils.isXiaomi()) {
            float miui = getMIUIVersionFloat();
            return miui < 11.0f;
        }
        return false;
    }

    /**
     * Reads ro.miui.ui.version.name only when Build.MANUFACTURER matches the literal exactly, case
     * included. Otherwise, or when the property is null or empty, it returns "0".
     */
    public static String getMIUIVersion() {
        String manufacturer = Build.MANUFACTURER;
        String miui = "0";
        if (!TextUtils.isEmpty(manufacturer)) {
            //获取MIUI版本号
            if (manufacturer.equals("Xiaomi")) {
                miui = getSystemProperty("ro.miui.ui.version.name");
                if (ObjectUtils.isEmpty(miui)) {
                    miui = "0";
                }
            }
        }
        return miui;
    }

    public static boolean isMiPad4() {
        // Exact, case-sensitive comparison of Build.MODEL against two model names. xiaomiOpenStart
        // uses it to pick its fallback screen.
        return ObjectUtils.equals(Build.MODEL, "MI PAD 4") || ObjectUtils.equals(Build.MODEL, "MI PAD 4 PLUS");

    }

    public static boolean isXiaoMi6() {
        return ObjectUtils.equals("MI 6", Build.MODEL);

    }

    public static boolean isBlackShark() {
        // Case-sensitive, so a manufacturer string with different capitalisation gives false.
        return ObjectUtils.equals("blackshark", Build.MANUFACTURER);

    }

    /**
     * 是否是hyper os（小米）
     *
     * @return
     */
    public static boolean isHyperOs() {
        // This manufacturer check ignores case, but getHyperVersion compares case-sensitively. A
        // differently cased manufacturer therefore gets "0" back and the result is false.
        if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            String version = getHyperVersion();
            if (!ObjectUtils.isEmpty(version) && !ObjectUtils.equals("0", version)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取hyper os 版本名称
     *
     * @return
     */
    public static String getHyperVersion() {

        // Same pattern as getMIUIVersion but reads ro.mi.os.version.name. "0" is the result when
        // the property is not available.
        String manufacturer = Build.MANUFACTURER;
        String hyper = "0";
        if (!TextUtils.isEmpty(manufacturer)) {
            //获取Hyper_OS os 版本号
            if (manufacturer.equals("Xiaomi")) {
                hyper = getSystemProperty("ro.mi.os.version.name");
                if (ObjectUtils.isEmpty(hyper)) {
                    hyper = "0";
                }
            }
        }
        return hyper;
    }

    /**
     * get Hyper os 版本号
     *
     * @return
     */
    public static float getHyperVersionFloat() {
        if (HYPER_OS_VERSION > 0) {
            return HYPER_OS_VERSION;
        }
        // Every "OS" substring is removed before parsing, so "OS1.0" gives 1.0. The assignment
        // stores the result in the cache, but the check above only honours values above 0.
        String version = getHyperVersion().replace("OS", "");
        return HYPER_OS_VERSION = Float.parseFloat(version);
    }

    public static boolean isRedmi() {
        return "Redmi".equals(Build.BRAND);
    }

    public static boolean isPad(Context context) {
        // The first test is true when the configuration's screen size class is LARGE or XLARGE.
        boolean isLarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // widthPixels / xdpi is a float division giving inches. For example, 1200 px at 240 dpi is
        // 5 in and 1920 px at 240 dpi is 8 in, so the diagonal is sqrt(25 + 64) ≈ 9.43 and the
        // 7-inch test passes.
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        double screenInches = Math.sqrt(x + y);
        return isLarge || screenInches >= 7;
    }

    /**
     * 判断EMUI版本
     *
     * @return
     */
    public static boolean isEmuiHeightVersion() {
        // Returns false below API 26, and when the security patch is older than 2020-05, e.g.
        // "2020-03-01" or "2019-06-01". Otherwise an incremental whose first part is 11 or
        // lower and which has a fourth part decides: "11.0.0.150..." takes "150", and 150 >= 140
        // gives true. Any other shape gives true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            //8.0以下
            return false;
        } else {
            String securityPatch = Build.VERSION.SECURITY_PATCH;
            // SECURITY_PATCH is split as year-month-day, so s[0] is the year and s[1] the month,
            // each parsed as an int.
            String[] s = securityPatch.split("-");
            if (Integer.parseInt(s[0]) < 2020 || Integer.parseInt(s[0]) == 2020 && Integer.parseInt(s[1]) < 5) {
                //安全补丁早于2020-05
                return false;
            }

            //检查版本号中的补丁号
            String incremental = Build.VERSION.INCREMENTAL;
            if (incremental.contains(".")) {
                String[] split = incremental.split("\\.");
                if (Integer.parseInt(split[0]) <= 11) {
                    if (split.length > 3) {
                        //有补丁号
                        String s1 = split[3];
                        int i = Integer.parseInt(s1.subSequence(0, 3).toString());
                        return i >= 140;
                    }
                }
            }
        }

        return true;
    }

    public static boolean isHarmonyOS() {
        if (HARMONY_OS > 0) {
            return HARMONY_OS == 1;
        }

        try {
            // The class and its getOsBrand method are looked up by name at runtime. The invoke
            // call passes the Class object as the receiver, and only the string "harmony" counts
            // as a match.
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            boolean result = "harmony".equals(osBrand);
            HARMONY_OS = result ? 1 : 2;
            return result;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isRealme() {
        // Compared ignoring case. openStart calls isRealme only after the isOppo check, and both
        // lead to the same helper.
        return Build.MANUFACTURER.equalsIgnoreCase("realme");
    }

    public static boolean isHonor() {
        // Ignores case. openStart reaches this only after RomUtils.isHuawei has returned false.
        return Build.MANUFACTURER.equalsIgnoreCase("HONOR");
    }

    public static String getHarmonyVersion() {
        // Goes through getProp, so an absent or empty property becomes "".
        return getProp("hw_sc.build.platform.version", "");
    }

    public static int getHarmonyVersionNumber() {
        String harmonyVersion = getHarmonyVersion();
        if (ObjectUtils.isNotEmpty(harmonyVersion)) {
            // Dots are removed and the digits parsed, so "2.0.0" gives 200 and "3.0.0" gives 300.
            // An empty version gives 0.
            return Integer.parseInt(harmonyVersion.replaceAll("\\.", ""));
        }
        return 0;
    }

    public static String getProp(String property, String defaultValue) {
        String value = defaultValue;
        try {
            // Calls SystemProperties.get(String) through reflection. An empty or null result, or
            // any Throwable during lookup, leaves defaultValue as the answer.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            value = (String) get.invoke(c, property);
            if (TextUtils.isEmpty(value)) {
                value = defaultValue;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return value;
    }

    public static void openAppSettingDetail(Context context) {
        Intent i = new Intent();
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI targets this app's own details page in system settings.
        i.setData(Uri.fromParts("package", context.getPackageName(), null));
        try {
            startActivity(context, i);

        } catch (Exception e) {
            // Launch errors are printed and swallowed, so helpers that use this as their last
            // fallback never see a failure from it.
            e.printStackTrace();
        }

    }

    /**
     * 打开系统设置页
     *
     * @param context
     */
    public static void openSysSetting(Context context) {
        // This launcher calls context.startActivity directly with NEW_TASK, so it also works from
        // a non-Activity context. It has no try block, so a launch exception reaches the caller.
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    public static boolean getVivoStartPermission(Context context) {
        //查询开机自启动权限
        if (context != null) {
            String pkgName = context.getPackageName();
            Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/bg_start_up_apps");
            // Queries a permission content provider for this package's row. The result is true
            // only when a row exists and its currentstate column reads 0.
            Cursor cursor = context.getContentResolver().query(uri, null, "pkgname = ?", new String[]{pkgName}, null);
            if (cursor == null) {
                return false;
            }
            cursor.getColumnNames();
            if (cursor.moveToFirst()) {
                // 1是禁止自启动，0是允许自启动
                int currentState = 1; //默认禁止自启动
                final int columnIndex = cursor.getColumnIndex("currentstate");
                // If the column is missing, currentState keeps its default of 1, so the method
                // reports false.
                if (columnIndex != -1) {
                    currentState = cursor.getInt(columnIndex);
                }
                cursor.close();
                return currentState == 0;
            } else {
                cursor.close();
                return false;
            }
        }
        return false;
    }

    public static boolean getVivoBackStartPermission(Context context) {
        //查询后台弹出权限
        if (context != null) {
            String pkgName = context.getPackageName();
            Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity");
            // Same query shape as getVivoStartPermission, against the start_bg_activity path,
            // which reports whether background activity starts are allowed.
            Cursor cursor = context.getContentResolver().query(uri, null, "pkgname = ?", new String[]{pkgName}, null);
            if (cursor == null) {
                return false;
            }
            cursor.getColumnNames();
            if (cursor.moveToFirst()) {
                //1是禁止，0是允许
                int currentState = 1;
                final int columnIndex = cursor.getColumnIndex("currentstate");
                if (columnIndex != -1) {
                    currentState = cursor.getInt(columnIndex);
                }
                cursor.close();
                return currentState == 0;
            } else {
                cursor.close();
                return false;
            }
        }
        return false;
    }

    public static boolean openStart(Context context) {
        // The isHuawei check runs before isHonor, so a device that both checks accept goes to
        // huaweiOpenStart. Unmatched devices open the app details page. The method returns true on
        // every path, because helpers report failure only by falling back.
        if (RomUtils.isHuawei()) {
            huaweiOpenStart(context);
        } else if (isHonor()) {
            honorOpenStart(context);
        } else if (RomUtils.isXiaomi()) {
            xiaomiOpenStart(context);
        } else if (RomUtils.isOppo() || isRealme()) {
            oppoOpenStart(context);
        } else if (RomUtils.isVivo()) {
            vivoOpenStart(context);
        } else if (RomUtils.isMeizu()) {
            meizuOpenStart(context);
        } else if (RomUtils.isSamsung()) {
            samsungOpenStart(context);
        } else {
            openAppSettingDetail(context);
            return true;
        }
        return true;
    }

    public static boolean hasInstall(Context context, String targetPackage) throws PackageManager.NameNotFoundException {
        // PackageManager.getPackageInfo throws NameNotFoundException when the package is missing.
        // In the open-start helpers, that exception sends control straight into their catch-block
        // fallbacks.
        PackageInfo info = context.getPackageManager().getPackageInfo(targetPackage,
                0);
        return info != null;
    }

    private static void startActivity(Context context, Intent intent) {
        // From an Activity, the result comes back to that Activity's onActivityResult under
        // GRANT_PERMISION_CODE. From other contexts, plain startActivity is used and no flags are
        // added here.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, GRANT_PERMISION_CODE);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * 华为开启 自启动权限
     */
    private static void huaweiOpenStart(Context context) {
        Intent intent = new Intent();

        try {
            // isEmuiHeightVersion chooses between the settings app's app-and-notification
            // dashboard and the system manager's startup list. A NumberFormatException while it
            // parses build strings also lands in the catch below.
            boolean emuiHeightVersion = isEmuiHeightVersion();
            if (hasInstall(context, "com.huawei.systemmanager")) {
                if (emuiHeightVersion) {
                    ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.Settings$AppAndNotificationDashboardActivity");
                    intent.setComponent(comp);
                } else {
                    ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
                    intent.setComponent(comp);
                }
                intent.putExtra("extra_pkgname", context.getPackageName());
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            startActivity(context, intent);
        } catch (Exception e) {
            // Two-step fallback: the MANAGE_APPLICATIONS_SETTINGS screen first, then the app
            // details page if that launch also throws.
            e.printStackTrace();
            try {
                Intent intent1 = new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS");
                intent1.setData(Uri.fromParts("package", context.getPackageName(), null));
                startActivity(context, intent1);
            } catch (Exception e1) {
                e1.printStackTrace();
                openAppSettingDetail(context);
            }
        }
    }

    /**
     * 荣耀开启 自启动权限
     */
    private static void honorOpenStart(Context context) {
        try {
            Intent intent = new Intent();
            boolean emuiHeightVersion = isEmuiHeightVersion();
            // Mirrors huaweiOpenStart with the other system manager package, and follows the same
            // two-step fallback.
            if (hasInstall(context, "com.hihonor.systemmanager")) {
                if (emuiHeightVersion) {
                    ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.Settings$AppAndNotificationDashboardActivity");
                    intent.setComponent(comp);
                } else {
                    ComponentName comp = new ComponentName("com.hihonor.systemmanager", "com.hihonor.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
                    intent.setComponent(comp);
                }
                intent.putExtra("extra_pkgname", context.getPackageName());
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            startActivity(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Intent intent1 = new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS");
                intent1.setData(Uri.fromParts("package", context.getPackageName(), null));
                startActivity(context, intent1);
            } catch (Exception e1) {
                e1.printStackTrace();
                openAppSettingDetail(context);
            }
        }
    }

    /**
     * 小米开启 自启动权限
     */
    private static void xiaomiOpenStart(Context context) {
        try {
            Intent intent = new Intent();
            // Targets the security center's autostart management screen and passes this package
            // under extra_pkgname.
            if (hasInstall(context, "com.miui.securitycenter")) {
                ComponentName comp = new ComponentName("com.miui.securitycenter",
                        "com.miui.permcenter.autostart.AutoStartManagementActivity");
                intent.putExtra("extra_pkgname", context.getPackageName());
                intent.setComponent(comp);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure, MI PAD 4 models go to the main settings page and other devices go to the
            // app details page.
            if (isMiPad4()) {
                //小米平板4 进入系统设置页
                try {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    startActivity(context, intent);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            } else {
                openAppSettingDetail(context);
            }
        }
    }

    /**
     * oppo开启 自启动权限
     */
    private static void oppoOpenStart(Context context) {
        Intent intentOppo = new Intent();
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 27 (O_MR1) the work is handed to StartUpUtil.startToAutoStartSetting. From API
        // 29 (Q) the phone manager's power usage screen is targeted. Versions in between use the
        // safe center's permission screen.
        if (sdkInt < Build.VERSION_CODES.O_MR1) {
            StartUpUtil.startToAutoStartSetting(context);
            return;
        }
        try {
                if (sdkInt >= Build.VERSION_CODES.Q) {
                    if (hasInstall(context, "com.coloros.phonemanager")) {
                        ComponentName comp = new ComponentName("com.coloros.phonemanager",
                                "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity");
                        intentOppo.setComponent(comp);
                    }
                } else {
                    if (hasInstall(context, "com.coloros.safecenter")) {
                        ComponentName comp = new ComponentName("com.coloros.safecenter",
                                "com.coloros.privacypermissionsentry.PermissionTopActivity");
                        intentOppo.setComponent(comp);
                    }
                }
                // setFlags replaces any existing flags with NEW_TASK, and CLEAR_TASK is then
                // added, so the target opens in a fresh task.
                intentOppo.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentOppo.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(context, intentOppo);
            } catch (Exception e) {
                e.printStackTrace();
                openAppSettingDetail(context);
            }

    }

    public static Intent getAppIntent(Context context, String pkg) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // getLaunchIntentForPackage returns null when the package has no launcher entry.
            // Exceptions are ignored, which also yields null.
            return packageManager.getLaunchIntentForPackage(pkg);
        } catch (Exception e) {
        }

        return null;

    }


    /**
     * vivo开启 权限管理 ,可在里面找到 自启动
     */
    public static void vivoPermissionManagerTab(Context context) {
        Intent intent = new Intent();
        try {
            ComponentName cn = null;
            // Opens the permission manager's tab screen, where auto-start can be found. A missing
            // package makes hasInstall throw, which leads to the app details page.
            if (hasInstall(context, "com.vivo.permissionmanager")) {
                cn = new ComponentName("com.vivo.permissionmanager",
                        "com.vivo.permissionmanager.activity.PurviewTabActivity");
            }
            intent.setComponent(cn);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            startActivity(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
            //权限管理打不开时，进入应用详情页
            openAppSettingDetail(context);
        }
    }

    private static void vivoOpenStart(Context context) {
        Intent intent = new Intent();
        try {
            ComponentName cn = null;
            if (hasInstall(context, "com.vivo.permissionmanager")) {
                cn = new ComponentName("com.vivo.permissionmanager",
                        "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
            }
            // Opens the permission manager's per-app detail screen and names this app under the
            // packagename extra.
            intent.putExtra("packagename", context.getPackageName());
            intent.setComponent(cn);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            startActivity(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppSettingDetail(context);
        }

    }


    /**
     * 魅族开启 自启动权限
     */
    private static void meizuOpenStart(Context context) {
        Intent intent = new Intent();
        try {
            if (hasInstall(context, "com.meizu.safe")) {
                // The component is given in flattened form. The leading dot in the class part is
                // resolved against the package name before the slash.
                intent.setComponent(ComponentName.unflattenFromString("com.meizu.safe/.permission.PermissionMainActivity"));
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppSettingDetail(context);
        }
    }

    private static void samsungOpenStart(Context context) {
        // For this vendor, the app details page is opened directly with no vendor screen.
        openAppSettingDetail(context);
    }

    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            // Runs the getprop command and returns the first line it prints. It returns null when
            // the process cannot be started or read, and callers treat null and empty alike
            // through ObjectUtils.isEmpty.
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }

    /**
     * 打开vivo后台管理，弹出界面之前最好吐丝说明步骤、设置好提醒语
     *
     * @param context
     * @return
     */
    public static boolean openVivoPowerManager(Context context) {
        // The context must be an Activity. Any other context throws ClassCastException, which is
        // caught and gives false. Without the iqoo power-saving app it opens the battery saver
        // settings.
        try {
            Intent intent = new Intent();
            // A package missing from the PackageManager makes hasInstall throw, and the catch
            // turns that into a false result.
            if (hasInstall(context, "com.iqoo.powersaving")) {
                intent.setClassName("com.iqoo.powersaving", "com.iqoo.powersaving.PowerSavingManagerActivity");
            } else {
                intent.setAction("android.settings.BATTERY_SAVER_SETTINGS");
            }
            ((Activity) context).startActivityForResult(intent, GRANT_PERMISION_CODE);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public static boolean openMiUiSecurityCenterSetting(Context context) {
        try {
            Intent intent = new Intent();
            // Starts the security center's settings screen in a new, cleared task. The result is
            // true only when startActivity does not throw; a missing component throws
            // ActivityNotFoundException and gives false.
            intent.setClassName("com.miui.securitycenter", "com.miui.securityscan.ui.settings.SettingsActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean miuiCanBackgroundStart(Context ctx) {
        AppOpsManager ops = (AppOpsManager) ctx.getSystemService(Context.APP_OPS_SERVICE);
        boolean canStart = false;
        try {
            // Reflection reaches the checkOpNoThrow(int, int, String) overload and checks op code
            // 10021 against this process's uid and package.
            Method method = ops.getClass().getMethod("checkOpNoThrow", int.class, int.class, String.class);
            Object invoke = method.invoke(ops, 10021, Process.myUid(), ctx.getPackageName());
            if (invoke == null) {
                canStart = false;
            } else {
                // The boxed Integer is unboxed by the cast, and only a mode equal to
                // AppOpsManager.MODE_ALLOWED counts as permitted. A null result or any reflective
                // failure leaves canStart false.
                int mode = (int) invoke;
                canStart = mode == AppOpsManager.MODE_ALLOWED;
            }
        } catch (Exception e) {
            //反射失败时视为不允许
        }

        return canStart;
    }

}
