package com.zenbevex.module.web;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int titleBar = 2131297190;
        public static final int webView = 2131297275;
    }

    public static final class layout {
        private layout() {
        }

        public static final int web_activity_webpage = 2131493071;
    }
}
