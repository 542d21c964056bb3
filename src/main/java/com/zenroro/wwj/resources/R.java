package com.zenroro.wwj.resources;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int transparent=0x7f040000;
    }
    public static final class drawable {
        public static final int ad_btn_other_0=0x7f020000;
        public static final int ad_btn_other_1=0x7f020001;
        public static final int ad_top_bar=0x7f020002;
        public static final int app_banner=0x7f020003;
        public static final int app_icon=0x7f020004;
        public static final int close_small_web=0x7f020005;
        public static final int close_small_web2=0x7f020006;
        public static final int icon_share=0x7f020007;
        public static final int logo=0x7f020008;
    }
    public static final class id {
        public static final int btnForward=0x7f070003;
        public static final int loadingbar=0x7f070006;
        public static final int title=0x7f070002;
        public static final int webView=0x7f070005;
        public static final int webViewFrameLayout=0x7f070004;
        public static final int webViewRelativeLayout=0x7f070001;
        public static final int webviewBack=0x7f070000;
    }
    public static final class layout {
        public static final int webview=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
    }
    public static final class style {
        public static final int Theme_Transparent=0x7f050000;
        public static final int UnityThemeSelector=0x7f050002;
        public static final int dialog=0x7f050001;
    }
}
