/*
 * Wraps setup of the Umeng analytics SDK: a Builder collects the application context, app key,
 * channel and debug flag, and build rejects a null or empty key. The resulting object offers
 * preInit, which pre-registers the SDK, and init, which does the full initialization, turns off
 * crash capture, requests the OAID asynchronously for logging and switches page tracking to
 * automatic.
 */
package com.ralronex.kt.libum;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UmConfig {

    private static final String TAG = UmConfig.class.getName();

    private final Context context;
    private final String umAppKey;
    private final String umChannel;
    private final boolean debug;

    public UmConfig(Builder builder) {
        this.context = builder.context;
        this.umAppKey = builder.umAppKey;
        this.umChannel = builder.umChannel;
        this.debug = builder.debug;
    }

    public void preInit(){
        // Log output is set from debug before each SDK call, so the SDK's own logging during that
        // call follows the flag.
        UMConfigure.setLogEnabled(debug);
        UMConfigure.preInit(context, umAppKey, umChannel);//友盟预注册
    }

    public void init() {
        UMConfigure.setLogEnabled(debug);

        //真正初始化SDK，参数２为　appKey,参数３为渠道
        UMConfigure.init(context, umAppKey, umChannel, UMConfigure.DEVICE_TYPE_PHONE, null);

        // 不让友盟捕获崩溃日志
        MobclickAgent.setCatchUncaughtExceptions(false);
        // 异步获取 oaid 并打印
        UMConfigure.getOaid(context, s -> Log.d("-ljt-", "oaid:" + s));

        // 页面数据采集模式设置为 AUTO，自动采集 activity 和 fragment 页面统计数据
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static class Builder {
        private final Context context;
        private String umAppKey;
        private String umChannel;
        private boolean debug;

        public Builder(Context context) {
            // Keeps the application context instead of the one passed in, so an Activity given
            // here is not held.
            this.context = context.getApplicationContext();
        }

        public Builder setUmAppKey(String umAppKey) {
            this.umAppKey = umAppKey;
            return this;
        }

        public Builder setUmChannel(String umChannel) {
            this.umChannel = umChannel;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public UmConfig build() {
            // Only the key is checked; the channel may stay null.
            if (umAppKey == null || umAppKey.isEmpty()) {
                throw new RuntimeException("友盟 appKey 不能为空");
            }
            return new UmConfig(this);
        }
    }
}
