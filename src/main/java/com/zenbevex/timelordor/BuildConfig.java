package com.zenbevex.timelordor;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.zenbevex.timelordor";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String UM_APP_KEY = "YOUR_UM_APP_KEY";
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
}
