package com.briroza.http;

import android.app.Application;

/**
 * <pre>
 * desc   : http所需的一些app信息
 * </pre>
 */
public interface IAppInfo {
    /**
     * 是否调试模式
     */
    boolean isDebug();

    /**
     * app 版本名
     */
    String getAppVersionName();

    /**
     * app 版本code
     */
    String getAppVersionCode();

    /**
     * app applicationContext
     */
    Application getApplicationContext();
}
