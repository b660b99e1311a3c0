package com.zenbevex.module.user;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int mfi_desc = 2130969349;
        public static final int mfi_icon = 2130969350;
        public static final int mfi_name = 2130969351;
        public static final int mfi_show_line = 2130969352;
        public static final int mfi_show_vip = 2130969353;

        private attr() {
        }
    }

    public static final class id {
        public static final int aboutCompany = 2131296275;
        public static final int appLogo = 2131296358;
        public static final int appName = 2131296359;
        public static final int appVersion = 2131296362;
        public static final int bindPhoneContainer = 2131296395;
        public static final int bottomSpace = 2131296404;
        public static final int btn1 = 2131296409;
        public static final int btn10 = 2131296410;
        public static final int btn2 = 2131296411;
        public static final int btn3 = 2131296412;
        public static final int btn4 = 2131296413;
        public static final int btn5 = 2131296414;
        public static final int btn6 = 2131296415;
        public static final int btn7 = 2131296416;
        public static final int btn8 = 2131296417;
        public static final int btn9 = 2131296418;
        public static final int desc = 2131296520;
        public static final int destroyAccount = 2131296526;
        public static final int func2About = 2131296622;
        public static final int func2Agreement = 2131296623;
        public static final int func2Favorable = 2131296624;
        public static final int func2Grade = 2131296625;
        public static final int func2Helper = 2131296626;
        public static final int func2Privacy = 2131296627;
        public static final int func2Share = 2131296628;
        public static final int func2Update = 2131296629;
        public static final int funcAppPwd = 2131296630;
        public static final int funcComponent = 2131296631;
        public static final int funcContainer1 = 2131296632;
        public static final int funcContainer2 = 2131296633;
        public static final int funcDesc = 2131296634;
        public static final int funcFeedback = 2131296635;
        public static final int funcHistory = 2131296636;
        public static final int funcIcon = 2131296637;
        public static final int funcLine = 2131296638;
        public static final int funcName = 2131296639;
        public static final int funcRedDot = 2131296640;
        public static final int funcRemind = 2131296641;
        public static final int funcStopTask = 2131296642;
        public static final int funcTest = 2131296643;
        public static final int funcVip = 2131296644;
        public static final int gradeBg = 2131296649;
        public static final int gradeTag = 2131296650;
        public static final int infoContainer = 2131296685;
        public static final int itemGender = 2131296698;
        public static final int itemGenderTag = 2131296699;
        public static final int itemGenderValue = 2131296700;
        public static final int itemNicknameTag = 2131296701;
        public static final int itemPhoneTag = 2131296702;
        public static final int itemPhoneValue = 2131296703;
        public static final int leveRecyclerView = 2131296721;
        public static final int levelDesc = 2131296724;
        public static final int levelDesc1 = 2131296725;
        public static final int levelDesc2 = 2131296726;
        public static final int levelDesc3 = 2131296727;
        public static final int levelTile = 2131296730;
        public static final int loggedContainer = 2131296749;
        public static final int logout = 2131296759;
        public static final int nicknameEdit = 2131296865;
        public static final int notloginContainer = 2131296881;
        public static final int recordsNum = 2131296955;
        public static final int saveChangeds = 2131296990;
        public static final int setting = 2131297039;
        public static final int slogan = 2131297058;
        public static final int textContainer = 2131297163;
        public static final int titleBar = 2131297190;
        public static final int topBar = 2131297201;
        public static final int userAvatar = 2131297252;
        public static final int userAvatarContainer = 2131297253;
        public static final int userInvent = 2131297254;
        public static final int userLevel = 2131297255;
        public static final int userLogin = 2131297256;
        public static final int userNickname = 2131297257;
        public static final int userNotLoginIcon = 2131297258;
        public static final int userUid = 2131297259;
        public static final int userWelcome = 2131297260;

        private id() {
        }
    }

    public static final class layout {
        public static final int user_activity_about = 2131493059;
        public static final int user_activity_level_list = 2131493060;
        public static final int user_activity_test = 2131493061;
        public static final int user_activity_user_info = 2131493062;
        public static final int user_fragment_mine = 2131493063;
        public static final int user_item_leve_layout = 2131493064;
        public static final int user_item_mine_function = 2131493065;
        public static final int user_item_mine_function2 = 2131493066;
        public static final int user_layout_logged_header = 2131493067;
        public static final int user_layout_notlogin_header = 2131493068;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int user_bg_banner_invent = 2131624045;
        public static final int user_bg_grade_00 = 2131624046;
        public static final int user_bg_grade_01 = 2131624047;
        public static final int user_bg_grade_02 = 2131624048;
        public static final int user_bg_grade_03 = 2131624049;
        public static final int user_bg_grade_04 = 2131624050;
        public static final int user_bg_grade_05 = 2131624051;
        public static final int user_ic_arrow_right = 2131624052;
        public static final int user_ic_func2_about = 2131624053;
        public static final int user_ic_func2_agreement = 2131624054;
        public static final int user_ic_func2_favorable = 2131624055;
        public static final int user_ic_func2_grade = 2131624056;
        public static final int user_ic_func2_help = 2131624057;
        public static final int user_ic_func2_privacy = 2131624058;
        public static final int user_ic_func2_renew = 2131624059;
        public static final int user_ic_func2_share = 2131624060;
        public static final int user_ic_func_app_password = 2131624061;
        public static final int user_ic_func_desktop_component = 2131624062;
        public static final int user_ic_func_feedback = 2131624063;
        public static final int user_ic_func_file = 2131624064;
        public static final int user_ic_func_history = 2131624065;
        public static final int user_ic_func_remind = 2131624066;
        public static final int user_ic_grade_label_00 = 2131624067;
        public static final int user_ic_grade_label_01 = 2131624068;
        public static final int user_ic_grade_label_02 = 2131624069;
        public static final int user_ic_grade_label_03 = 2131624070;
        public static final int user_ic_grade_label_04 = 2131624071;
        public static final int user_ic_grade_label_05 = 2131624072;
        public static final int user_ic_mine_setting = 2131624073;
        public static final int user_ic_not_login_avatar = 2131624074;
        public static final int user_ic_user_level_quotation_mark = 2131624075;
        public static final int user_ic_vip_function = 2131624076;
        public static final int user_level_0 = 2131624077;
        public static final int user_level_1 = 2131624078;
        public static final int user_level_2 = 2131624079;
        public static final int user_level_3 = 2131624080;
        public static final int user_level_4 = 2131624081;
        public static final int user_level_5 = 2131624082;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int user_about_company = 2131755460;
        public static final int user_about_records = 2131755461;
        public static final int user_func2_about = 2131755462;
        public static final int user_func2_agreement = 2131755463;
        public static final int user_func2_favorable = 2131755464;
        public static final int user_func2_grade = 2131755465;
        public static final int user_func2_help = 2131755466;
        public static final int user_func2_privacy = 2131755467;
        public static final int user_func2_renew = 2131755468;
        public static final int user_func2_share = 2131755469;
        public static final int user_func_app_pwd = 2131755470;
        public static final int user_func_app_pwd_desc = 2131755471;
        public static final int user_func_component = 2131755472;
        public static final int user_func_component_desc = 2131755473;
        public static final int user_func_feedback = 2131755474;
        public static final int user_func_feedback_desc = 2131755475;
        public static final int user_func_file = 2131755476;
        public static final int user_func_file_desc = 2131755477;
        public static final int user_func_history = 2131755478;
        public static final int user_func_history_desc = 2131755479;
        public static final int user_func_remind = 2131755480;
        public static final int user_func_remind_desc = 2131755481;
        public static final int user_info_avatar = 2131755482;
        public static final int user_info_gender = 2131755483;
        public static final int user_info_gender_man = 2131755484;
        public static final int user_info_gender_woman = 2131755485;
        public static final int user_info_nickname = 2131755486;
        public static final int user_info_phone = 2131755487;
        public static final int user_info_phone_unbind = 2131755488;
        public static final int user_is_new_version = 2131755489;
        public static final int user_leve_desc = 2131755490;
        public static final int user_leve_limit_desc1 = 2131755491;
        public static final int user_leve_limit_desc2 = 2131755492;
        public static final int user_leve_limit_desc3 = 2131755493;
        public static final int user_leve_slogan = 2131755494;
        public static final int user_level = 2131755495;
        public static final int user_level1_desc = 2131755496;
        public static final int user_level2_desc = 2131755497;
        public static final int user_level3_desc = 2131755498;
        public static final int user_level4_desc = 2131755499;
        public static final int user_level5_desc = 2131755500;
        public static final int user_level6_desc = 2131755501;
        public static final int user_login = 2131755502;
        public static final int user_tips_destroy_account_content = 2131755503;
        public static final int user_tips_destroy_account_success = 2131755504;
        public static final int user_tips_input_nickname = 2131755505;
        public static final int user_tips_logout_content = 2131755506;
        public static final int user_tips_logout_success = 2131755507;
        public static final int user_tips_select_gender = 2131755508;
        public static final int user_tips_unsave_changeds = 2131755509;
        public static final int user_tips_update_failure = 2131755510;
        public static final int user_tips_update_success = 2131755511;
        public static final int user_title_bind_phone = 2131755512;
        public static final int user_title_change_phone = 2131755513;
        public static final int user_title_modify = 2131755514;
        public static final int user_title_select_gender = 2131755515;
        public static final int user_title_select_share_app = 2131755516;
        public static final int user_title_user_level = 2131755517;
        public static final int user_welcome = 2131755518;

        private string() {
        }
    }

    public static final class styleable {
        public static final int MineFunctionItem_mfi_desc = 0;
        public static final int MineFunctionItem_mfi_icon = 1;
        public static final int MineFunctionItem_mfi_name = 2;
        public static final int MineFunctionItem_mfi_show_line = 3;
        public static final int MineFunctionItem_mfi_show_vip = 4;
        public static final int[] MineFunctionItem = new int[]{2130969349, 2130969350, 2130969351, 2130969352, 2130969353};

        private styleable() {
        }
    }
}
