/*
 * Resolves the running device's marketing name, CPU name and OS release label. getMarketName and
 * getCpuName branch on the upper-cased Build.MANUFACTURER. Each vendor helper then queries system
 * properties through getPropName in a fixed order and returns the first non-empty value. When
 * every property is empty it falls back to commonMarketName or Build.HARDWARE. getSysRelease pairs
 * the reflective HarmonyOS check with either a property-based Harmony version or
 * Build.VERSION.RELEASE. No state is kept between calls, and each property lookup starts a new
 * getprop process.
 */
package com.briroza.framework.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

/**
 * desc :设备相关数据信息工具类
 */
public class DeviceInfoUtil {
    /**
     * Runs the getprop shell command and returns only the first line it prints. Returns null when
     * that line is empty or absent, or when starting the process or reading its output throws. The
     * process is destroyed afterwards, closing its streams.
     */
    private static String getPropName(String key) {
        BufferedReader bufferedReader = null;
        Process process = null;
        try {
            // The key is appended after a single space, so the whole lookup is one command string
            // passed to exec.
            process = Runtime.getRuntime().exec("getprop " + key);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String name = bufferedReader.readLine();
            if (!TextUtils.isEmpty(name)) {
                return name;
            } else {
                return null;
            }
        } catch (Exception e) {
            // Any failure falls through to the null return below once the finally block has run.
            e.printStackTrace();
        } finally {
            if (bufferedReader != null)
                try {
                    bufferedReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            if (process != null)
                process.destroy();
        }
        return null;
    }

    /**
     * The manufacturer is upper-cased first, so values such as "Honor" or "Xiaomi" match the
     * uppercase case labels. Any unlisted manufacturer, e.g. "SAMSUNG", goes straight to
     * commonMarketName. Context is used only by that final settings lookup.
     */
    public static String getMarketName(Context context) {
        switch (Build.MANUFACTURER.toUpperCase()) {
            case "XIAOMI":
                return byXiaoMi(context);
            case "HUAWEI":
            case "HONOR":
                return byHuawi(context);
            case "OPPO":
                return byOppo(context);
            case "VIVO":
            case "IQOO":
                return byVivo(context);
            case "REALME":
                return byRealme(context);
            default:
                return commonMarketName(context);
        }
    }

    /**
     * 获取CPU 信息：华为/荣耀设备读取 ro.product.vendor.model，其他设备返回 Build.HARDWARE（硬件代号）
     *
     * @return cpu的model名字
     */
    public static String getCpuName() {
        switch (Build.MANUFACTURER.toUpperCase()) {
            case "HUAWEI":
            case "HONOR":
                return byHuawiCpu();
            default:
                return Build.HARDWARE;
        }
    }

    /**
     * 判断该设备是否是鸿蒙系统
     */
    public static boolean isHarmonyOS() {
        try {
            // Class.forName throws when the class is absent. That exception is caught below and
            // yields false.
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            if (buildExClass != null) {
                Method getOsBrand = buildExClass.getDeclaredMethod("getOsBrand");
                getOsBrand.setAccessible(true);
                // If the brand is null, toString throws, and that is caught as well, so any
                // reflective failure reports false.
                Object osBrand = getOsBrand.invoke(buildExClass);
                return "Harmony".equalsIgnoreCase(osBrand.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取鸿蒙系统的版本号
     */
    public static String getHarmonyVersion() {
        // Returns null when the property is unset.
        return getPropName("hw_sc.build.platform.version");
    }

    /**
     * Builds a label such as "Android 13", or "Harmony " followed by the platform version. When
     * the version property is unset, string concatenation renders the label as "Harmony null".
     */
    public static String getSysRelease() {
        if (isHarmonyOS()) {
            return "Harmony " + getHarmonyVersion();
        } else {
            return "Android " + Build.VERSION.RELEASE;
        }
    }

    private static String byHuawiCpu() {
        String marketName = getPropName("ro.product.vendor.model");
        if (!TextUtils.isEmpty(marketName)) {
            return marketName;
        }
        return Build.HARDWARE;
    }

    private static String byHuawi(Context context) {
        String marketName = getPropName("ro.config.marketing_name");
        if (!TextUtils.isEmpty(marketName)) {
            return marketName;
        }
        return commonMarketName(context);
    }

    /**
     * The oppo-prefixed property is checked before the oplus one, and the first non-empty value
     * wins.
     */
    private static String byRealme(Context context) {
        String marketName = getPropName("ro.oppo.market.enname");
        if (!TextUtils.isEmpty(marketName)) {
            return marketName;
        }
        marketName = getPropName("ro.vendor.oplus.market.enname");
        if (!TextUtils.isEmpty(marketName)) {
            return marketName;
        }
        return commonMarketName(context);
    }

    /**
     * The vendor-partition property is tried before the shorter ro.vivo key.
     */
    private static String byVivo(Context context) {
        String marketName = getPropName("ro.vendor.vivo.market.name");
        if (!TextUtils.isEmpty(marketName)) {
            return marketName;
        }
        marketName = getPropName("ro.vivo.market.name");
        if (!TextUtils.isEmpty(marketName)) {
            return marketName;
        }
        return commonMarketName(context);
    }

    private static String byOppo(Context context) {
        String marketName = getPropName("ro.vendor.oplus.market.name");
        if (!TextUtils.isEmpty(marketName)) {
            return marketName;
        }
        return commonMarketName(context);
    }

    /**
     * Three properties are tried in priority order: product, then odm, then vendor. The common
     * fallback is used only when all three are empty.
     */
    private static String byXiaoMi(Context context) {
        String marketName = getPropName("ro.product.marketname");
        if (!TextUtils.isEmpty(marketName)) {
            return marketName;
        }
        marketName = getPropName("ro.product.odm.marketname");
        if (!TextUtils.isEmpty(marketName)) {
            return marketName;
        }
        marketName = getPropName("ro.product.vendor.marketname");
        if (!TextUtils.isEmpty(marketName)) {
            return marketName;
        }
        return commonMarketName(context);
    }

    private static String commonMarketName(Context context) {
        // Reads the bluetooth_name secure setting. A null or empty value falls through to
        // Build.MODEL.
        String marketName = Settings.Secure.getString(context.getContentResolver(),
                "bluetooth_name");
        if (!TextUtils.isEmpty(marketName)) {
            return marketName;
        }
        //终极方案：返回手机型号
        return Build.MODEL;
    }
}
