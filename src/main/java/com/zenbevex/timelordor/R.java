package com.zenbevex.timelordor;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static final int fade_in_anim = 2130771998;
        public static final int fade_out_anim = 2130771999;
    }

    public static final class color {
        private color() {
        }

        public static final int purple_200 = 2131100300;
        public static final int purple_500 = 2131100301;
        public static final int purple_700 = 2131100302;
        public static final int teal_200 = 2131100315;
        public static final int teal_700 = 2131100316;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int activity_horizontal_margin = 2131165265;
        public static final int activity_vertical_margin = 2131165266;
        public static final int fab_margin = 2131165330;
        public static final int nav_header_height = 2131165783;
        public static final int nav_header_vertical_spacing = 2131165784;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int drawable_bg_splash = 2131230859;
    }

    public static final class id {
        private id() {
        }

        public static final int agreement_accept = 2131296342;
        public static final int agreement_content = 2131296343;
        public static final int agreement_exit = 2131296344;
        public static final int splash_content = 2131297069;
        public static final int splash_slogan = 2131297070;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_splash = 2131492893;
        public static final int dialog_agreement_layout = 2131492928;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 2131623959;
        public static final int ic_splash_content = 2131623960;
        public static final int ic_splash_slogan = 2131623961;
    }

    public static final class string {
        private string() {
        }

        public static final int action_settings = 2131755035;
        public static final int agreement_accept = 2131755049;
        public static final int agreement_content = 2131755050;
        public static final int agreement_privacy = 2131755051;
        public static final int agreement_refuse_and_exit = 2131755052;
        public static final int agreement_title = 2131755053;
        public static final int agreement_user = 2131755054;
        public static final int app_name = 2131755056;
        public static final int bugly_app_id = 2131755097;
        public static final int menu_gallery = 2131755215;
        public static final int menu_home = 2131755216;
        public static final int menu_slideshow = 2131755217;
        public static final int nav_header_desc = 2131755275;
        public static final int nav_header_subtitle = 2131755276;
        public static final int nav_header_title = 2131755277;
        public static final int navigation_drawer_close = 2131755278;
        public static final int navigation_drawer_open = 2131755279;
    }

    public static final class style {
        private style() {
        }

        public static final int Theme_Timelordor = 2131821149;
        public static final int Theme_Timelordor_AppBarOverlay = 2131821150;
        public static final int Theme_Timelordor_NoActionBar = 2131821151;
        public static final int Theme_Timelordor_NoActionBar_SplashTheme = 2131821152;
        public static final int Theme_Timelordor_NoActionBar_WXAuthActivity = 2131821153;
        public static final int Theme_Timelordor_PopupOverlay = 2131821154;
    }

    public static final class xml {
        private xml() {
        }

        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;
        public static final int file_paths = 2131951618;
        public static final int network_security_config = 2131951619;
        public static final int network_security_config_none = 2131951620;
    }
}
