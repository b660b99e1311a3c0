package com.briroza.libgt;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int add_tag = 2131755036;
        public static final int add_tag_error_black_list = 2131755037;
        public static final int add_tag_error_count = 2131755038;
        public static final int add_tag_error_exceed = 2131755039;
        public static final int add_tag_error_frequency = 2131755040;
        public static final int add_tag_error_not_online = 2131755041;
        public static final int add_tag_error_null = 2131755042;
        public static final int add_tag_error_repeat = 2131755043;
        public static final int add_tag_error_tagIllegal = 2131755044;
        public static final int add_tag_error_unbind = 2131755045;
        public static final int add_tag_sn_null = 2131755046;
        public static final int add_tag_success = 2131755047;
        public static final int add_tag_unknown_exception = 2131755048;
        public static final int bind_alias = 2131755058;
        public static final int bind_alias_error_alias_invalid = 2131755059;
        public static final int bind_alias_error_cid_lost = 2131755060;
        public static final int bind_alias_error_connect_lost = 2131755061;
        public static final int bind_alias_error_frequency = 2131755062;
        public static final int bind_alias_error_param_error = 2131755063;
        public static final int bind_alias_error_request_filter = 2131755064;
        public static final int bind_alias_error_sn_invalid = 2131755065;
        public static final int bind_alias_success = 2131755066;
        public static final int bind_alias_unknown_exception = 2131755067;
        public static final int push_transmission_data = 2131755298;
        public static final int unbind_alias = 2131755446;
        public static final int unbind_alias_error_alias_invalid = 2131755447;
        public static final int unbind_alias_error_cid_lost = 2131755448;
        public static final int unbind_alias_error_connect_lost = 2131755449;
        public static final int unbind_alias_error_frequency = 2131755450;
        public static final int unbind_alias_error_param_error = 2131755451;
        public static final int unbind_alias_error_request_filter = 2131755452;
        public static final int unbind_alias_error_sn_invalid = 2131755453;
        public static final int unbind_alias_success = 2131755454;
        public static final int unbind_alias_unknown_exception = 2131755455;
    }
}
