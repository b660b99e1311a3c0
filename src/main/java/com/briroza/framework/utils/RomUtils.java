/*
 * Matches the ROM name table against the device's maker and brand, ignoring case, and reads the
 * matching ROM's version property through Tools.getProp. Each isX method checks one row, and
 * getRomInfo walks the rows in order and takes the first match.
 */
package com.briroza.framework.utils;

import android.os.Build;

/**
 * Tells the phone maker's ROM from Build.MANUFACTURER or Build.BRAND.
 */
public final class RomUtils {

    // name, and the system property holding that ROM's version
    private static final String[][] ROMS = {
            {"huawei", "ro.build.version.emui"},
            {"xiaomi", "ro.miui.ui.version.name"},
            {"oppo", "ro.build.version.opporom"},
            {"vivo", "ro.vivo.os.build.display.id"},
            {"meizu", "ro.build.display.id"},
            {"samsung", "ro.build.version.incremental"},
    };

    private RomUtils() {
    }

    public static boolean isHuawei() {
        // The indexes follow the order of ROMS, so reordering the table changes which maker each
        // of these methods checks.
        return is(ROMS[0][0]);
    }

    public static boolean isXiaomi() {
        return is(ROMS[1][0]);
    }

    public static boolean isOppo() {
        return is(ROMS[2][0]);
    }

    public static boolean isVivo() {
        return is(ROMS[3][0]);
    }

    public static boolean isMeizu() {
        return is(ROMS[4][0]);
    }

    public static boolean isSamsung() {
        return is(ROMS[5][0]);
    }

    /**
     * The known ROM and its version, else the maker's name and the build's display id.
     */
    public static RomInfo getRomInfo() {
        for (String[] rom : ROMS) {
            if (is(rom[0])) {
                // An empty or unreadable property gives Build.DISPLAY instead, so version is
                // filled even when the ROM is known.
                return new RomInfo(rom[0], Tools.getProp(rom[1], Build.DISPLAY));
            }
        }
        return new RomInfo(Build.MANUFACTURER, Build.DISPLAY);
    }

    private static boolean is(String name) {
        // Either field may match: a brand of "xiaomi" counts even when the manufacturer reads
        // otherwise.
        return name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND);
    }

    public static final class RomInfo {
        public final String name;
        public final String version;

        RomInfo(String name, String version) {
            this.name = name;
            this.version = version;
        }

        @Override
        public String toString() {
            return "RomInfo{name=" + name + ", version=" + version + "}";
        }
    }
}
