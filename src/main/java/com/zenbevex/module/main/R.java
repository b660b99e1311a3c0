package com.zenbevex.module.main;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int main_color_tab_text = 0x7f0601d8;

        private color() {
        }
    }

    public static final class drawable {
        public static final int main_drawable_tab_home = 0x7f0800a4;
        public static final int main_drawable_tab_mine = 0x7f0800a5;
        public static final int main_drawable_tab_stat = 0x7f0800a6;

        private drawable() {
        }
    }

    public static final class id {
        public static final int closeIv = 0x7f0900d2;
        public static final int dotIndicator = 0x7f090126;
        public static final int guideIv = 0x7f090190;
        public static final int mainNavBottom = 0x7f0901f9;
        public static final int mainTabHome = 0x7f0901fa;
        public static final int mainTabMine = 0x7f0901fb;
        public static final int mainTabStat = 0x7f0901fc;
        public static final int mainTabStatIv = 0x7f0901fd;
        public static final int mainTabStatTv = 0x7f0901fe;
        public static final int mainTabStatUnreadCountTv = 0x7f0901ff;
        public static final int mainViewPager2 = 0x7f090200;
        public static final int maskHolder = 0x7f090202;
        public static final int nextBtn = 0x7f09025e;
        public static final int viewPager2 = 0x7f0903ef;

        private id() {
        }
    }

    public static final class layout {
        public static final int main_activity_main2 = 0x7f0c0053;
        public static final int main_dialog_guide_layout = 0x7f0c0054;
        public static final int main_guide_item = 0x7f0c0055;
        public static final int main_nav_bottom = 0x7f0c0056;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int main_guide_img_01 = 0x7f0e001e;
        public static final int main_guide_img_02 = 0x7f0e001f;
        public static final int main_guide_img_03 = 0x7f0e0020;
        public static final int main_guide_img_04 = 0x7f0e0021;
        public static final int main_guide_img_05 = 0x7f0e0022;
        public static final int main_ic_guide_dialog_close = 0x7f0e0023;
        public static final int main_ic_tab_home_gray = 0x7f0e0024;
        public static final int main_ic_tab_home_light = 0x7f0e0025;
        public static final int main_ic_tab_mine_gray = 0x7f0e0026;
        public static final int main_ic_tab_mine_light = 0x7f0e0027;
        public static final int main_ic_tab_stat_gray = 0x7f0e0028;
        public static final int main_ic_tab_stat_light = 0x7f0e0029;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int main_again_click_exit = 0x7f1000b7;
        public static final int main_tab_home = 0x7f1000b8;
        public static final int main_tab_mine = 0x7f1000b9;
        public static final int main_tab_stat = 0x7f1000ba;

        private string() {
        }
    }
}
