package com.briroza.framework;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int empty_emptyLayout = 2130968963;
        public static final int empty_errorLayout = 2130968964;
        public static final int empty_loadingLayout = 2130968965;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131099681;
        public static final int transparent = 2131100322;
        public static final int white = 2131100323;

        private color() {
        }
    }

    public static final class id {
        public static final int click_time_stamp = 2131296454;
        public static final int tvError = 2131297222;

        private id() {
        }
    }

    public static final class layout {
        public static final int framework_layout_empty = 2131492929;
        public static final int framework_layout_error = 2131492930;
        public static final int framework_layout_loading = 2131492931;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int framework_ic_error = 2131623957;
        public static final int framework_ic_no_data = 2131623958;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int framework_loading_text = 2131755121;
        public static final int permission_camera = 2131755286;
        public static final int permission_media = 2131755287;

        private string() {
        }
    }

    public static final class style {
        public static final int LoadingDialog = 2131820830;

        private style() {
        }
    }

    public static final class styleable {
        public static final int EmptyLayout_empty_emptyLayout = 0;
        public static final int EmptyLayout_empty_errorLayout = 1;
        public static final int EmptyLayout_empty_loadingLayout = 2;
        public static final int[] EmptyLayout = {2130968963, 2130968964, 2130968965};

        private styleable() {
        }
    }
}
