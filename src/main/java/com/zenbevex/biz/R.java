package com.zenbevex.biz;

public final class R {
	private R() {}

	public static final class anim {
		public static final int slide_in_from_bottom = 0x7f01002e;
		public static final int slide_out_to_bottom = 0x7f01002f;

		private anim() {}
	}

	public static final class attr {
		public static final int background = 0x7f040040;
		public static final int bottomText = 0x7f04006b;
		public static final int bottomTextColor = 0x7f04006c;
		public static final int bottomTextVisible = 0x7f04006d;
		public static final int drawBackgroundOutsideProgress = 0x7f040169;
		public static final int leftIcon = 0x7f040295;
		public static final int leftText = 0x7f040297;
		public static final int leftTextBold = 0x7f040298;
		public static final int leftTextColor = 0x7f040299;
		public static final int leftTextSize = 0x7f04029a;
		public static final int leftVisible = 0x7f04029b;
		public static final int middleText = 0x7f04030a;
		public static final int middleTextBold = 0x7f04030b;
		public static final int middleTextColor = 0x7f04030c;
		public static final int middleTextVisible = 0x7f04030d;
		public static final int oi_bg_color = 0x7f04035b;
		public static final int oi_oval_interval = 0x7f04035c;
		public static final int oi_radius = 0x7f04035d;
		public static final int oi_select_color = 0x7f04035e;
		public static final int oi_unselect_color = 0x7f04035f;
		public static final int pb_background_color = 0x7f04037d;
		public static final int pb_background_stroke_width = 0x7f04037e;
		public static final int pb_blur_radius = 0x7f04037f;
		public static final int pb_blur_style = 0x7f040380;
		public static final int pb_end_color = 0x7f040381;
		public static final int pb_line_count = 0x7f040382;
		public static final int pb_line_width = 0x7f040383;
		public static final int pb_shader = 0x7f040384;
		public static final int pb_start_color = 0x7f040385;
		public static final int pb_start_degree = 0x7f040386;
		public static final int pb_stroke_cap = 0x7f040387;
		public static final int pb_stroke_width = 0x7f040388;
		public static final int pb_style = 0x7f040389;
		public static final int pb_text_color = 0x7f04038a;
		public static final int pb_text_size = 0x7f04038b;
		public static final int rightIcon = 0x7f0403b8;
		public static final int rightIconVisible = 0x7f0403b9;
		public static final int rightText = 0x7f0403ba;
		public static final int rightTextBold = 0x7f0403bb;
		public static final int rightTextColor = 0x7f0403bc;
		public static final int rightTextSize = 0x7f0403bd;
		public static final int rightVisible = 0x7f0403be;
		public static final int showDividerLine = 0x7f0403fc;
		public static final int showStatusBar = 0x7f040400;

		private attr() {}
	}

	public static final class color {
		public static final int black = 0x7f060021;
		public static final int color_023551 = 0x7f060030;
		public static final int color_05000000 = 0x7f060031;
		public static final int color_05FFFFFF = 0x7f060032;
		public static final int color_10FFFFFF = 0x7f060033;
		public static final int color_15000000 = 0x7f060034;
		public static final int color_15FFFFFF = 0x7f060035;
		public static final int color_194C48 = 0x7f060036;
		public static final int color_1A191B = 0x7f060037;
		public static final int color_20000000 = 0x7f060038;
		public static final int color_20FFFFFF = 0x7f060039;
		public static final int color_2563F7EB = 0x7f06003a;
		public static final int color_25FFFFFF = 0x7f06003b;
		public static final int color_262626 = 0x7f06003c;
		public static final int color_2D2C2E = 0x7f06003d;
		public static final int color_30000000 = 0x7f06003e;
		public static final int color_30FFFFFF = 0x7f06003f;
		public static final int color_35FFFFFF = 0x7f060040;
		public static final int color_40000000 = 0x7f060041;
		public static final int color_40FFFFFF = 0x7f060042;
		public static final int color_45FFFFFF = 0x7f060043;
		public static final int color_50000000 = 0x7f060044;
		public static final int color_50FFFFFF = 0x7f060045;
		public static final int color_55FFFFFF = 0x7f060046;
		public static final int color_60000000 = 0x7f060047;
		public static final int color_60FFFFFF = 0x7f060048;
		public static final int color_63F7EB = 0x7f060049;
		public static final int color_65FFFFFF = 0x7f06004a;
		public static final int color_6E1F1F = 0x7f06004b;
		public static final int color_70000000 = 0x7f06004c;
		public static final int color_70FFFFFF = 0x7f06004d;
		public static final int color_75FFFFFF = 0x7f06004e;
		public static final int color_80000000 = 0x7f06004f;
		public static final int color_80FFFFFF = 0x7f060050;
		public static final int color_85FFFFFF = 0x7f060051;
		public static final int color_90FFFFFF = 0x7f060052;
		public static final int color_95FFFFFF = 0x7f060053;
		public static final int color_D7FF29 = 0x7f060054;
		public static final int color_FC5F5F = 0x7f060055;
		public static final int color_attention_progress_end = 0x7f060056;
		public static final int color_attention_progress_start = 0x7f060057;
		public static final int color_clockin_progress_end = 0x7f060058;
		public static final int color_clockin_progress_start = 0x7f060059;
		public static final int color_primary = 0x7f06005a;
		public static final int color_primary2 = 0x7f06005b;
		public static final int color_theme1 = 0x7f06005c;
		public static final int color_theme2 = 0x7f06005d;
		public static final int white = 0x7f0602a3;

		private color() {}
	}

	public static final class drawable {
		public static final int biz_bg_common_theme1_bg = 0x7f080075;
		public static final int biz_bg_common_theme1_btn = 0x7f080076;
		public static final int biz_bg_common_theme2_bg = 0x7f080077;
		public static final int biz_bg_common_theme2_btn = 0x7f080078;
		public static final int biz_drawable_back = 0x7f080079;
		public static final int biz_drawable_loading_drawable = 0x7f08007a;
		public static final int biz_drawable_radio_btn = 0x7f08007b;
		public static final int biz_ic_loading = 0x7f08007c;

		private drawable() {}
	}

	public static final class id {
		public static final int album = 0x7f090059;
		public static final int api_env_config_save = 0x7f090063;
		public static final int api_host_config = 0x7f090064;
		public static final int btn_favorable = 0x7f0900a5;
		public static final int btn_favorable_cancel = 0x7f0900a6;
		public static final int btn_update_cancel = 0x7f0900a7;
		public static final int btn_update_sure = 0x7f0900a8;
		public static final int butt = 0x7f0900a9;
		public static final int calendarDelegateView = 0x7f0900ac;
		public static final int calendarLayout = 0x7f0900ad;
		public static final int calendarView = 0x7f0900ae;
		public static final int camera = 0x7f0900b0;
		public static final int cancelBtn = 0x7f0900b2;
		public static final int closeBtn = 0x7f0900d1;
		public static final int content = 0x7f0900e5;
		public static final int contentContainer = 0x7f0900e6;
		public static final int curMonthTv = 0x7f0900f1;
		public static final int dialogBg = 0x7f090110;
		public static final int divider_line = 0x7f09011d;
		public static final int empty_icon = 0x7f09013a;
		public static final int inner = 0x7f0901ae;
		public static final int iv_left_icon = 0x7f0901c1;
		public static final int line = 0x7f0901de;
		public static final int linear = 0x7f0901e1;
		public static final int ll_back_layer = 0x7f0901e4;
		public static final int ll_right_layer = 0x7f0901e6;
		public static final int loading_message = 0x7f0901e9;
		public static final int monthSelect = 0x7f090231;
		public static final int negativeBtn = 0x7f090259;
		public static final int newVersion = 0x7f09025d;
		public static final int nextMonth = 0x7f09025f;
		public static final int no_task_tips = 0x7f090267;
		public static final int normal = 0x7f090269;
		public static final int options1 = 0x7f09027a;
		public static final int options2 = 0x7f09027b;
		public static final int options3 = 0x7f09027c;
		public static final int optionspicker = 0x7f09027d;
		public static final int outer = 0x7f09027f;
		public static final int positiveBtn = 0x7f090299;
		public static final int previousMonth = 0x7f09029d;
		public static final int radial = 0x7f0902b7;
		public static final int refreshArrow = 0x7f0902bf;
		public static final int refreshProgress = 0x7f0902c1;
		public static final int refreshTitle = 0x7f0902c2;
		public static final int right_iv_icon = 0x7f0902d7;
		public static final int round = 0x7f0902d9;
		public static final int solid = 0x7f090328;
		public static final int solid_line = 0x7f090329;
		public static final int square = 0x7f090334;
		public static final int sureBtn = 0x7f09035d;
		public static final int sweep = 0x7f09035e;
		public static final int timePicker = 0x7f09039f;
		public static final int title = 0x7f0903a5;
		public static final int titleTv = 0x7f0903a8;
		public static final int tool_bar = 0x7f0903af;
		public static final int topHintContainer = 0x7f0903b3;
		public static final int tv_left = 0x7f0903ce;
		public static final int tv_middle = 0x7f0903cf;
		public static final int tv_right = 0x7f0903d0;
		public static final int tv_toast = 0x7f0903d1;
		public static final int tv_update_content = 0x7f0903d2;
		public static final int unit1 = 0x7f0903e0;

		private id() {}
	}

	public static final class layout {
		public static final int biz_activity_env_config = 0x7f0c001e;
		public static final int biz_dialog_common_layout = 0x7f0c001f;
		public static final int biz_dialog_favorable_app = 0x7f0c0020;
		public static final int biz_dialog_load_layout = 0x7f0c0021;
		public static final int biz_dialog_selector_calendar = 0x7f0c0022;
		public static final int biz_dialog_selector_photo = 0x7f0c0023;
		public static final int biz_dialog_selector_time = 0x7f0c0024;
		public static final int biz_dialog_update = 0x7f0c0025;
		public static final int biz_layout_calendar_delegate = 0x7f0c0026;
		public static final int biz_layout_empty = 0x7f0c0027;
		public static final int biz_layout_loading = 0x7f0c0028;
		public static final int biz_pickerview_custom_dialog = 0x7f0c0029;
		public static final int biz_pickerview_custom_time_options = 0x7f0c002a;
		public static final int biz_refresh_classics_header_footer = 0x7f0c002b;
		public static final int biz_title_bar_layout = 0x7f0c002c;
		public static final int biz_toast_layout = 0x7f0c002d;

		private layout() {}
	}

	public static final class mipmap {
		public static final int app_logo = 0x7f0e0000;
		public static final int biz_bg_page_top = 0x7f0e0001;
		public static final int biz_ic_bottom_arrow = 0x7f0e0002;
		public static final int biz_ic_calendar_dialog_close = 0x7f0e0003;
		public static final int biz_ic_calendar_next = 0x7f0e0004;
		public static final int biz_ic_calendar_previous = 0x7f0e0005;
		public static final int biz_ic_calendar_today_tag_theme1 = 0x7f0e0006;
		public static final int biz_ic_calendar_today_tag_theme2 = 0x7f0e0007;
		public static final int biz_ic_correct_toast = 0x7f0e0008;
		public static final int biz_ic_dialog_close = 0x7f0e0009;
		public static final int biz_ic_empty = 0x7f0e000a;
		public static final int biz_ic_favorable_bg = 0x7f0e000b;
		public static final int biz_ic_favorable_hand = 0x7f0e000c;
		public static final int biz_ic_loading_progress = 0x7f0e000d;
		public static final int biz_ic_normal_toast = 0x7f0e000e;
		public static final int biz_ic_right_arrow = 0x7f0e000f;
		public static final int biz_ic_update_bg = 0x7f0e0010;
		public static final int biz_ic_warning_toast = 0x7f0e0011;
		public static final int biz_radio_notselected = 0x7f0e0012;
		public static final int biz_radio_selected = 0x7f0e0013;
		public static final int biz_refresh_arrow = 0x7f0e0014;

		private mipmap() {}
	}

	public static final class string {
		public static final int app_name = 0x7f100030;
		public static final int biz_album = 0x7f10003c;
		public static final int biz_calendar_cur_month = 0x7f10003d;
		public static final int biz_camera = 0x7f10003e;
		public static final int biz_cancel = 0x7f10003f;
		public static final int biz_delete = 0x7f100040;
		public static final int biz_done = 0x7f100041;
		public static final int biz_empty = 0x7f100042;
		public static final int biz_has_new_version = 0x7f100043;
		public static final int biz_hour = 0x7f100044;
		public static final int biz_loading = 0x7f100045;
		public static final int biz_minute = 0x7f100046;
		public static final int biz_save = 0x7f100047;
		public static final int biz_share = 0x7f100048;
		public static final int biz_sure = 0x7f100049;
		public static final int biz_update = 0x7f10004a;
		public static final int biz_wx_auth_failed = 0x7f10004b;
		public static final int biz_wx_ban = 0x7f10004c;
		public static final int biz_wx_cancel = 0x7f10004d;
		public static final int biz_wx_comm_failed = 0x7f10004e;
		public static final int biz_wx_default = 0x7f10004f;
		public static final int biz_wx_sent_failed = 0x7f100050;
		public static final int biz_wx_success = 0x7f100051;
		public static final int biz_wx_unsupport = 0x7f100052;

		private string() {}
	}

	public static final class style {
		public static final int BottomSheetAnim = 0x7f110114;
		public static final int BottomSheetDialogStyle = 0x7f110115;
		public static final int CommonDialogStyle = 0x7f110119;
		public static final int CommonNegativeBtnTheme = 0x7f11011a;
		public static final int CommonPositiveBtnTheme = 0x7f11011b;
		public static final int LoadingDialogTheme = 0x7f11011f;

		private style() {}
	}

	public static final class styleable {
		public static final int CircleProgressBar_drawBackgroundOutsideProgress = 0;
		public static final int CircleProgressBar_pb_background_color = 1;
		public static final int CircleProgressBar_pb_background_stroke_width = 2;
		public static final int CircleProgressBar_pb_blur_radius = 3;
		public static final int CircleProgressBar_pb_blur_style = 4;
		public static final int CircleProgressBar_pb_end_color = 5;
		public static final int CircleProgressBar_pb_line_count = 6;
		public static final int CircleProgressBar_pb_line_width = 7;
		public static final int CircleProgressBar_pb_shader = 8;
		public static final int CircleProgressBar_pb_start_color = 9;
		public static final int CircleProgressBar_pb_start_degree = 10;
		public static final int CircleProgressBar_pb_stroke_cap = 11;
		public static final int CircleProgressBar_pb_stroke_width = 12;
		public static final int CircleProgressBar_pb_style = 13;
		public static final int CircleProgressBar_pb_text_color = 14;
		public static final int CircleProgressBar_pb_text_size = 15;
		public static final int OvalIndicator_oi_bg_color = 0;
		public static final int OvalIndicator_oi_oval_interval = 1;
		public static final int OvalIndicator_oi_radius = 2;
		public static final int OvalIndicator_oi_select_color = 3;
		public static final int OvalIndicator_oi_unselect_color = 4;
		public static final int TitleBar_background = 0;
		public static final int TitleBar_bottomText = 1;
		public static final int TitleBar_bottomTextColor = 2;
		public static final int TitleBar_bottomTextVisible = 3;
		public static final int TitleBar_leftIcon = 4;
		public static final int TitleBar_leftText = 5;
		public static final int TitleBar_leftTextBold = 6;
		public static final int TitleBar_leftTextColor = 7;
		public static final int TitleBar_leftTextSize = 8;
		public static final int TitleBar_leftVisible = 9;
		public static final int TitleBar_middleText = 10;
		public static final int TitleBar_middleTextBold = 11;
		public static final int TitleBar_middleTextColor = 12;
		public static final int TitleBar_middleTextVisible = 13;
		public static final int TitleBar_rightIcon = 14;
		public static final int TitleBar_rightIconVisible = 15;
		public static final int TitleBar_rightText = 16;
		public static final int TitleBar_rightTextBold = 17;
		public static final int TitleBar_rightTextColor = 18;
		public static final int TitleBar_rightTextSize = 19;
		public static final int TitleBar_rightVisible = 20;
		public static final int TitleBar_showDividerLine = 21;
		public static final int TitleBar_showStatusBar = 22;
		public static final int[] CircleProgressBar = {0x7f040169, 0x7f04037d, 0x7f04037e, 0x7f04037f, 0x7f040380, 0x7f040381, 0x7f040382, 0x7f040383, 0x7f040384, 0x7f040385, 0x7f040386, 0x7f040387, 0x7f040388, 0x7f040389, 0x7f04038a, 0x7f04038b};
		public static final int[] OvalIndicator = {0x7f04035b, 0x7f04035c, 0x7f04035d, 0x7f04035e, 0x7f04035f};
		public static final int[] TitleBar = {0x7f040040, 0x7f04006b, 0x7f04006c, 0x7f04006d, 0x7f040295, 0x7f040297, 0x7f040298, 0x7f040299, 0x7f04029a, 0x7f04029b, 0x7f04030a, 0x7f04030b, 0x7f04030c, 0x7f04030d, 0x7f0403b8, 0x7f0403b9, 0x7f0403ba, 0x7f0403bb, 0x7f0403bc, 0x7f0403bd, 0x7f0403be, 0x7f0403fc, 0x7f040400};

		private styleable() {}
	}
}
