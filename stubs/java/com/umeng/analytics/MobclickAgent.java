// Stand-in for Umeng's statistics agent (com.umeng.analytics.MobclickAgent): the served jar cannot
// load in a desktop JVM (see UMConfigure). Nothing is recorded or sent; each setting is logged.
package com.umeng.analytics;

import android.util.Log;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
        Log.d("MobclickAgent", "catch uncaught exceptions: " + enabled);
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.d("MobclickAgent", "page collection mode: " + mode);
    }
}
