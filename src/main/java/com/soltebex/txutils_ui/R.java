package com.soltebex.txutils_ui;

public final class R {
    public static final class attr {
        /**
         * 折叠动画的起始透明度
         * <p>Must be a float value, between "0.0" and "1.0".</p>
         */
        public static final int animAlphaStart = 2130968627;
        /**
         * 折叠/展开动画的时长（毫秒）
         * <p>Must be an integer value, such as "<code>100</code>".</p>
         */
        public static final int animDuration = 2130968628;
        /**
         * 折叠按圈图像
         * <p>Must be a reference to another
         * resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
         * or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".</p>
         */
        public static final int collapseDrawable = 2130968690;
        /**
         * 展开按圈图像
         * <p>Must be a reference to another
         * resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
         * or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".</p>
         */
        public static final int expandDrawable = 2130968758;
        /**
         * 最大折叠行数，0指定为仅显示按钮
         * <p>Must be an integer value, such as "<code>100</code>".</p>
         */
        public static final int maxCollapsedLines = 2130968929;
        public static final int cardFrameMoreText = 2130968670;
        public static final int cardFrameMoreTextEnabled = 2130968671;
        public static final int cardFrameTitle = 2130968672;
        public static final int cardListMoreText = 2130968673;
        public static final int cardListTitle = 2130968674;
        public static final int mItemDesc = 2130968919;
        public static final int mItemPic = 2130968920;
        public static final int mItemTitle = 2130968921;
        public static final int mSubItemDesc = 2130968922;
        public static final int mSubItemPic = 2130968923;
        public static final int mSubItemTitle = 2130968924;
        public static final int miBackground = 2130968962;
        public static final int miClickable = 2130968963;
        public static final int miIcon = 2130968964;
        public static final int miIntroText = 2130968965;
        public static final int miPadding = 2130968966;
        public static final int miTitleText = 2130968967;
        public static final int searchBarHint = 2130969086;
        public static final int showIcon = 2130969119;
        public static final int sivArrowEnabled = 2130969123;
        public static final int sivArrowIcon = 2130969124;
        public static final int sivBackground = 2130969125;
        public static final int sivBottomLineEnabled = 2130969126;
        public static final int sivContentHintText = 2130969127;
        public static final int sivContentHintTextColor = 2130969128;
        public static final int sivContentText = 2130969129;
        public static final int sivContentTextColor = 2130969130;
        public static final int sivLeftIcon = 2130969131;
        public static final int sivLeftIconHeight = 2130969132;
        public static final int sivLeftIconWidth = 2130969133;
        public static final int sivLeftSubText = 2130969134;
        public static final int sivLeftSubTextColor = 2130969135;
        public static final int sivLeftSubTextSize = 2130969136;
        public static final int sivLeftText = 2130969137;
        public static final int sivLeftTextColor = 2130969138;
        public static final int sivLeftTextSize = 2130969139;
        public static final int sivRightIcon = 2130969140;
        public static final int sivRightIconHeight = 2130969141;
        public static final int sivRightIconWidth = 2130969142;
        public static final int sivRightSubText = 2130969143;
        public static final int sivRightSubTextColor = 2130969144;
        public static final int sivRightSubTextSize = 2130969145;
        public static final int sivRightText = 2130969146;
        public static final int sivRightTextColor = 2130969147;
        public static final int sivRightTextSize = 2130969148;
        public static final int sivTopLineEnabled = 2130969149;
        public static final int tbvArrowEnabled = 2130969246;
        public static final int tbvArrowIcon = 2130969247;
        public static final int tbvLeftIcon = 2130969248;
        public static final int tbvMoreText = 2130969249;
        public static final int tbvMoreTextSize = 2130969250;
        public static final int tbvTitleText = 2130969251;
        public static final int tbvTitleTextSize = 2130969252;
        public static final int txAlignSuffixMode = 2130969331;
        public static final int txAlignText = 2130969332;
        public static final int vpeIcon = 2130969337;
        public static final int vpeIconSize = 2130969338;
    }

    public static final class styleable {
        /**
         * Attributes that can be used with a ExpandableTextView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #ExpandableTextView_animAlphaStart tv:animAlphaStart}</code></td><td>折叠动画的起始透明度</td></tr>
         * <tr><td><code>{@link #ExpandableTextView_animDuration tv:animDuration}</code></td><td>折叠/展开动画的时长（毫秒）</td></tr>
         * <tr><td><code>{@link #ExpandableTextView_collapseDrawable tv:collapseDrawable}</code></td><td>折叠按圈图像</td></tr>
         * <tr><td><code>{@link #ExpandableTextView_expandDrawable tv:expandDrawable}</code></td><td>展开按圈图像</td></tr>
         * <tr><td><code>{@link #ExpandableTextView_maxCollapsedLines tv:maxCollapsedLines}</code></td><td>最大折叠行数，0指定为仅显示按钮</td></tr>
         * </table>
         * @see #ExpandableTextView_animAlphaStart
         * @see #ExpandableTextView_animDuration
         * @see #ExpandableTextView_collapseDrawable
         * @see #ExpandableTextView_expandDrawable
         * @see #ExpandableTextView_maxCollapsedLines
         */
        public static final int[] ExpandableTextView = {
            2130968627, 2130968628, 2130968690, 2130968758,
            2130968929
        };
        /**
         * <p>This symbol is the offset where the {@link com.soltebex.txutils_ui.R.attr#animAlphaStart}
         * attribute's value can be found in the {@link #ExpandableTextView} array.
         *
         * @attr name tv:animAlphaStart
         */
        public static final int ExpandableTextView_animAlphaStart = 0;
        /**
         * <p>This symbol is the offset where the {@link com.soltebex.txutils_ui.R.attr#animDuration}
         * attribute's value can be found in the {@link #ExpandableTextView} array.
         *
         * @attr name tv:animDuration
         */
        public static final int ExpandableTextView_animDuration = 1;
        /**
         * <p>This symbol is the offset where the {@link com.soltebex.txutils_ui.R.attr#collapseDrawable}
         * attribute's value can be found in the {@link #ExpandableTextView} array.
         *
         * @attr name tv:collapseDrawable
         */
        public static final int ExpandableTextView_collapseDrawable = 2;
        /**
         * <p>This symbol is the offset where the {@link com.soltebex.txutils_ui.R.attr#expandDrawable}
         * attribute's value can be found in the {@link #ExpandableTextView} array.
         *
         * @attr name tv:expandDrawable
         */
        public static final int ExpandableTextView_expandDrawable = 3;
        /**
         * <p>This symbol is the offset where the {@link com.soltebex.txutils_ui.R.attr#maxCollapsedLines}
         * attribute's value can be found in the {@link #ExpandableTextView} array.
         *
         * @attr name tv:maxCollapsedLines
         */
        public static final int ExpandableTextView_maxCollapsedLines = 4;

        public static final int[] CardFrameItem = {2130968670, 2130968671, 2130968672};
        public static final int CardFrameItem_cardFrameMoreText = 0;
        public static final int CardFrameItem_cardFrameMoreTextEnabled = 1;
        public static final int CardFrameItem_cardFrameTitle = 2;

        public static final int[] CardListItem = {2130968673, 2130968674};
        public static final int CardListItem_cardListMoreText = 0;
        public static final int CardListItem_cardListTitle = 1;

        public static final int[] MetroItem = {2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967};
        public static final int MetroItem_miBackground = 0;
        public static final int MetroItem_miClickable = 1;
        public static final int MetroItem_miIcon = 2;
        public static final int MetroItem_miIntroText = 3;
        public static final int MetroItem_miPadding = 4;
        public static final int MetroItem_miTitleText = 5;

        public static final int[] ModuleItem = {2130968919, 2130968920, 2130968921};
        public static final int ModuleItem_mItemDesc = 0;
        public static final int ModuleItem_mItemPic = 1;
        public static final int ModuleItem_mItemTitle = 2;

        public static final int[] SearchBar = {2130969086, 2130969119};
        public static final int SearchBar_searchBarHint = 0;
        public static final int SearchBar_showIcon = 1;

        public static final int[] SettingItemView = {
            2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128,
            2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136,
            2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144,
            2130969145, 2130969146, 2130969147, 2130969148, 2130969149
        };
        public static final int SettingItemView_sivArrowEnabled = 0;
        public static final int SettingItemView_sivArrowIcon = 1;
        public static final int SettingItemView_sivBackground = 2;
        public static final int SettingItemView_sivBottomLineEnabled = 3;
        public static final int SettingItemView_sivContentHintText = 4;
        public static final int SettingItemView_sivContentHintTextColor = 5;
        public static final int SettingItemView_sivContentText = 6;
        public static final int SettingItemView_sivContentTextColor = 7;
        public static final int SettingItemView_sivLeftIcon = 8;
        public static final int SettingItemView_sivLeftIconHeight = 9;
        public static final int SettingItemView_sivLeftIconWidth = 10;
        public static final int SettingItemView_sivLeftSubText = 11;
        public static final int SettingItemView_sivLeftSubTextColor = 12;
        public static final int SettingItemView_sivLeftSubTextSize = 13;
        public static final int SettingItemView_sivLeftText = 14;
        public static final int SettingItemView_sivLeftTextColor = 15;
        public static final int SettingItemView_sivLeftTextSize = 16;
        public static final int SettingItemView_sivRightIcon = 17;
        public static final int SettingItemView_sivRightIconHeight = 18;
        public static final int SettingItemView_sivRightIconWidth = 19;
        public static final int SettingItemView_sivRightSubText = 20;
        public static final int SettingItemView_sivRightSubTextColor = 21;
        public static final int SettingItemView_sivRightSubTextSize = 22;
        public static final int SettingItemView_sivRightText = 23;
        public static final int SettingItemView_sivRightTextColor = 24;
        public static final int SettingItemView_sivRightTextSize = 25;
        public static final int SettingItemView_sivTopLineEnabled = 26;

        public static final int[] SubModuleItem = {2130968922, 2130968923, 2130968924};
        public static final int SubModuleItem_mSubItemDesc = 0;
        public static final int SubModuleItem_mSubItemPic = 1;
        public static final int SubModuleItem_mSubItemTitle = 2;

        public static final int[] TitleBarView = {2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252};
        public static final int TitleBarView_tbvArrowEnabled = 0;
        public static final int TitleBarView_tbvArrowIcon = 1;
        public static final int TitleBarView_tbvLeftIcon = 2;
        public static final int TitleBarView_tbvMoreText = 3;
        public static final int TitleBarView_tbvMoreTextSize = 4;
        public static final int TitleBarView_tbvTitleText = 5;
        public static final int TitleBarView_tbvTitleTextSize = 6;

        public static final int[] TxAlignTextView = {2130969331, 2130969332};
        public static final int TxAlignTextView_txAlignSuffixMode = 0;
        public static final int TxAlignTextView_txAlignText = 1;

        public static final int[] VisiblePasswordEditText = {2130969337, 2130969338};
        public static final int VisiblePasswordEditText_vpeIcon = 0;
        public static final int VisiblePasswordEditText_vpeIconSize = 1;
    }

    public static final class drawable {
        public static final int shape_bg_pop_edit = 2131231491;
        public static final int ic_avatar_male = 2131230942;
        public static final int ic_collapse_holo_light = 2131230953;
        public static final int ic_eye_open = 2131230970;
        public static final int ic_photo = 2131231008;
        public static final int selector_ic_message = 2131231477;
        public static final int sex_woman = 2131231488;
        public static final int ssdk_oks_classic_wechatfavorite = 2131231511;
        public static final int ic_avatar_female = 2131230941;
        public static final int quest_ic_zan = 2131231154;
        public static final int setting_switch_on = 2131231485;
        public static final int ic_wechat = 2131231059;
        public static final int ic_collapse_large_holo_light = 2131230954;
        public static final int shape_bg_white = 2131231495;
        public static final int tx_datepicker_pre_pressed = 2131231536;
        public static final int tx_selector_bg_metro_item = 2131231543;
        public static final int tx_selector_bg_btn_rectangle = 2131231541;
        public static final int ic_setting_first = 2131231027;
        public static final int ic_collapse_small_holo_light = 2131230955;
        public static final int tx_bg_btn_rectangle_pressed = 2131231528;
        public static final int ic_eye_close = 2131230969;
        public static final int tx_bg_dialog_white_round = 2131231530;
        public static final int ic_message_pressed = 2131230995;
        public static final int tx_datepicker_pre = 2131231535;
        public static final int tx_arrow_forward = 2131231525;
        public static final int ic_alipay = 2131230933;
        public static final int quest_ic_camera_add = 2131231149;
        public static final int ssdk_oks_classic_wechat = 2131231510;
        public static final int person_name_edit = 2131231127;
        public static final int ic_message_normal = 2131230994;
        public static final int personal_set = 2131231135;
        public static final int ssdk_oks_classic_qq = 2131231506;
        public static final int search = 2131231458;
        public static final int setting_switch_off = 2131231484;
        public static final int ic_expand_small_holo_light = 2131230967;
        public static final int quest_ic_like_red = 2131231151;
        public static final int ic_search_white = 2131231023;
        public static final int ic_expand_large_holo_light = 2131230966;
        public static final int ssdk_oks_classic_shortmessage = 2131231508;
        public static final int selector_datepicker_next = 2131231475;
        public static final int selector_datepicker_pre = 2131231476;
        public static final int ssdk_oks_classic_qzone = 2131231507;
        public static final int tx_datepicker_next = 2131231533;
        public static final int tx_datepicker_next_pressed = 2131231534;
        public static final int ic_common_plus = 2131230957;
        public static final int tx_bg_search = 2131231531;
        public static final int quest_ic_img_delete = 2131231150;
        public static final int sex_man = 2131231487;
        public static final int personal_code = 2131231134;
        public static final int ic_search = 2131231020;
        public static final int quest_ic_add = 2131231148;
        public static final int quest_ic_post = 2131231152;
        public static final int tx_bg_btn = 2131231526;
        public static final int ssdk_oks_classic_sinaweibo = 2131231509;
        public static final int tx_bg_btn_rectangle_normal = 2131231527;
        public static final int ic_expand_holo_light = 2131230965;
        public static final int tx_bg_title_rectangle = 2131231532;
        public static final int quest_ic_reply = 2131231153;
        public static final int tx_selector_bg_setting_item = 2131231544;
        public static final int tx_selector_bg_item_gray = 2131231542;
        public static final int ssdk_oks_classic_wechatmoments = 2131231512;
        public static final int tx_bg_dialog_title_round = 2131231529;
    }

    public static final class string {
        public static final int ui_app_name = 2131755861;
    }

    public static final class style {
        /**
         * Custom dialog style.
         */
        public static final int CustomDialog = 2131820719;
        public static final int H1Dark = 2131820724;
        public static final int H1Light = 2131820725;
        public static final int H1 = 2131820723;
        public static final int H2Dark = 2131820727;
        public static final int H2Light = 2131820728;
        public static final int H2 = 2131820726;
        public static final int H3Light = 2131820731;
        public static final int H3Dark = 2131820730;
        public static final int H3 = 2131820729;
        public static final int TxStyleEditText = 2131820891;
        public static final int TxTitleTextStyle = 2131820892;
        public static final int TxVerticalLine = 2131820893;
        public static final int TxHorizontalLine = 2131820890;
    }

    public static final class dimen {
        public static final int H1 = 2131165184;
        public static final int H2 = 2131165185;
        public static final int H3 = 2131165186;
        public static final int H4 = 2131165187;
        public static final int H5 = 2131165188;
        public static final int H6 = 2131165189;
        public static final int dp_45 = 2131165355;
        public static final int dp_30 = 2131165350;
        public static final int dp_14 = 2131165339;
        public static final int dp_6 = 2131165359;
        public static final int dp_70 = 2131165361;
        public static final int dp_140 = 2131165340;
        public static final int dp_90 = 2131165365;
        public static final int dp_120 = 2131165337;
        public static final int dp_60 = 2131165360;
        public static final int dp_100 = 2131165334;
        public static final int dp_12 = 2131165336;
        public static final int dp_16 = 2131165342;
        public static final int dp_4 = 2131165353;
        public static final int dp_8 = 2131165363;
        public static final int dp_40 = 2131165354;
        public static final int dp_110 = 2131165335;
        public static final int dp_10 = 2131165333;
        public static final int dp_48 = 2131165356;
        public static final int dp_54 = 2131165358;
        public static final int dp_18 = 2131165344;
        public static final int dp_20 = 2131165346;
        public static final int dp_80 = 2131165364;
        public static final int dp_150 = 2131165341;
        public static final int dp_130 = 2131165338;
        public static final int dp_50 = 2131165357;
    }

    public static final class color {
        public static final int hint = 2131099820;
        public static final int thistle = 2131100073;
        public static final int slateblue = 2131100026;
        public static final int mediumslateblue = 2131099883;
        public static final int navajowhite = 2131099893;
        public static final int plum = 2131099915;
        public static final int olive = 2131099899;
        public static final int indianred = 2131099827;
        public static final int palegreen = 2131099905;
        public static final int teal = 2131100042;
        public static final int mediumspringgreen = 2131099884;
        public static final int mediumpurple = 2131099881;
        public static final int springgreen = 2131100030;
        public static final int khaki = 2131099830;
        public static final int darkcyan = 2131099756;
        public static final int darkgoldenrod = 2131099759;
        public static final int dodgerblue = 2131099797;
        public static final int paleturquoise = 2131099906;
        public static final int red = 2131099981;
        public static final int saddlebrown = 2131099991;
        public static final int goldenrod = 2131099809;
        public static final int tomato = 2131100075;
        public static final int coral = 2131099750;
        public static final int burlywood = 2131099734;
        public static final int darkred = 2131099768;
        public static final int aquamarine = 2131099691;
        public static final int lightgrey = 2131099842;
        public static final int dimgrey = 2131099794;
        public static final int darkmagenta = 2131099764;
        public static final int dimgray = 2131099793;
        public static final int lightsteelblue = 2131099849;
        public static final int seaShell = 2131100000;
        public static final int darkorange = 2131099766;
        public static final int darkgrey = 2131099762;
        public static final int lightgray = 2131099840;
        public static final int beige = 2131099702;
        public static final int lightseagreen = 2131099845;
        public static final int steelblue = 2131100033;
        public static final int cornflowerblue = 2131099751;
        public static final int cadetblue = 2131099737;
        public static final int line_gray = 2131099854;
        public static final int orchid = 2131099903;
        public static final int darkolivegreen = 2131099765;
        public static final int bisque = 2131099719;
        public static final int darksalmon = 2131099769;
        public static final int lightyellow = 2131099850;
        public static final int lavender = 2131099831;
        public static final int skyblue = 2131100025;
        public static final int lightskyblue = 2131099846;
        public static final int gold = 2131099808;
        public static final int darkseagreen = 2131099770;
        public static final int mediumvioletred = 2131099886;
        public static final int lightgoldenrodyellow = 2131099839;
        public static final int fuchsia = 2131099805;
        public static final int floralwhite = 2131099801;
        public static final int moccasin = 2131099892;
        public static final int lightslategrey = 2131099848;
        public static final int magenta = 2131099856;
        public static final int mediumaquamarine = 2131099878;
        public static final int royalblue = 2131099990;
        public static final int mediumseagreen = 2131099882;
        public static final int greenyellow = 2131099812;
        public static final int papayawhip = 2131099908;
        public static final int lightsalmon = 2131099844;
        public static final int secondary_text_color = 2131100015;
        public static final int chartreuse = 2131099744;
        public static final int blanchedalmond = 2131099721;
        public static final int lightgreen = 2131099841;
        public static final int crimson = 2131099753;
        public static final int lightslategray = 2131099847;
        public static final int turquoise = 2131100086;
        public static final int lightblue = 2131099836;
        public static final int darkturquoise = 2131099774;
        public static final int midnightblue = 2131099889;
        public static final int mistyrose = 2131099891;
        public static final int darkgreen = 2131099761;
        public static final int orange = 2131099901;
        public static final int lightpink = 2131099843;
        public static final int violet = 2131100100;
        public static final int palevioletred = 2131099907;
        public static final int mediumturquoise = 2131099885;
        public static final int darkblue = 2131099755;
        public static final int sienna = 2131100023;
        public static final int cyan = 2131099754;
        public static final int sandybrown = 2131099993;
        public static final int darkviolet = 2131099775;
        public static final int palegoldenrod = 2131099904;
        public static final int lightcoral = 2131099837;
        public static final int darkslateblue = 2131099771;
        public static final int snow = 2131100029;
        public static final int navy = 2131099894;
        public static final int deepskyblue = 2131099777;
        public static final int darkorchid = 2131099767;
        public static final int forestgreen = 2131099804;
        public static final int blueviolet = 2131099723;
        public static final int peru = 2131099913;
        public static final int darkgray = 2131099760;
        public static final int ghostwhite = 2131099807;
        public static final int white = 2131100102;
        public static final int black = 2131099720;
        public static final int tan = 2131100041;
        public static final int maroon = 2131099858;
        public static final int lightcyan = 2131099838;
        public static final int aqua = 2131099690;
        public static final int azure = 2131099692;
        public static final int gray = 2131099810;
        public static final int darkslategrey = 2131099773;
        public static final int olivedrab = 2131099900;
        public static final int whitesmoke = 2131100103;
        public static final int deeppink = 2131099776;
        public static final int limegreen = 2131099852;
        public static final int wheat = 2131100101;
        public static final int darkkhaki = 2131099763;
        public static final int lawngreen = 2131099833;
        public static final int lavenderblush = 2131099832;
        public static final int yellow = 2131100104;
        public static final int chocolate = 2131099745;
        public static final int theme_patient = 2131100067;
        public static final int theme_red = 2131100068;
        public static final int grey = 2131099813;
        public static final int hotpink = 2131099825;
        public static final int theme_tag_orange = 2131100071;
        public static final int theme_gray_dark = 2131100063;
        public static final int theme_item_gray = 2131100066;
        public static final int theme_tab_green = 2131100069;
        public static final int theme_black = 2131100058;
        public static final int theme_blue_dark = 2131100060;
        public static final int theme_bg_gray = 2131100057;
        public static final int theme_tag_green = 2131100070;
        public static final int theme_gray = 2131100062;
        public static final int theme_doctor = 2131100061;
        public static final int theme_gray_light = 2131100064;
        public static final int theme_gray_white = 2131100065;
        public static final int theme_white = 2131100072;
        public static final int theme_blue = 2131100059;
        public static final int tx_bg_gray = 2131100089;
        public static final int main_text_color = 2131099857;
        public static final int blue = 2131099722;
        public static final int tx_bg_gray_transparent = 2131100090;
        public static final int tx_bg_blue_transparent = 2131100087;
        public static final int tx_bg_title_blue = 2131100093;
        public static final int tx_text_light = 2131100096;
        public static final int cornsilk = 2131099752;
        public static final int tx_bg_line = 2131100092;
        public static final int purple = 2131099929;
        public static final int tx_bg_default = 2131100088;
        public static final int tx_bg_gray_white = 2131100091;
        public static final int tx_text_dark = 2131100095;
        public static final int brown = 2131099730;
        public static final int seagreen = 2131100001;
        public static final int antiquewhite = 2131099689;
        public static final int linen = 2131099855;
        public static final int oldlace = 2131099898;
        public static final int aliceblue = 2131099688;
        public static final int darkslategray = 2131099772;
        public static final int firebrick = 2131099800;
        public static final int gainsboro = 2131099806;
        public static final int green = 2131099811;
        public static final int honeydew = 2131099824;
        public static final int indigo = 2131099828;
        public static final int ivory = 2131099829;
        public static final int lemonchiffon = 2131099834;
        public static final int lime = 2131099851;
        public static final int mediumblue = 2131099879;
        public static final int mediumorchid = 2131099880;
        public static final int mintcream = 2131099890;
        public static final int orangered = 2131099902;
        public static final int peachpuff = 2131099909;
        public static final int pink = 2131099914;
        public static final int powderblue = 2131099919;
        public static final int rosybrown = 2131099989;
        public static final int salmon = 2131099992;
        public static final int silver = 2131100024;
        public static final int slategray = 2131100027;
        public static final int slategrey = 2131100028;
    }

    public static final class id {
        public static final int ivLeftIcon = 2131296659;
        public static final int shape_bg = 2131297164;
        public static final int ivPre = 2131296669;
        public static final int half_width = 2131296616;
        public static final int etContent = 2131296507;
        public static final int expand_collapse = 2131296525;
        public static final int tvYear = 2131297382;
        public static final int expand_text_view = 2131296527;
        public static final int tvDesc = 2131297306;
        public static final int ivNext = 2131296664;
        public static final int tx_setting_img_id = 2131297452;
        public static final int viewLineTop = 2131297470;
        public static final int rvList = 2131297117;
        public static final int tvMore = 2131297338;
        public static final int tvTitle = 2131297378;
        public static final int tx_setting_right_img = 2131297454;
        public static final int viewLineBottom = 2131297469;
        public static final int tvLeftTitle = 2131297327;
        public static final int ivPic = 2131296667;
        public static final int positiveButton = 2131296863;
        public static final int tvName = 2131297339;
        public static final int tvRightTitle = 2131297361;
        public static final int title = 2131297257;
        public static final int flContent = 2131296537;
        public static final int ivIcon = 2131296654;
        public static final int message = 2131296805;
        public static final int tvMonth = 2131297337;
        public static final int tvLeftDesc = 2131297326;
        public static final int ivArrowForward = 2131296640;
        public static final int full_width = 2131296542;
        public static final int tvRightDesc = 2131297360;
        public static final int ivRightIcon = 2131296672;
        public static final int llLeftText = 2131296730;
        public static final int negativeButton = 2131296816;
        public static final int et_keyword = 2131296519;
        public static final int llRightText = 2131296741;
        public static final int expandable_text = 2131296528;
        public static final int content = 2131296438;
        public static final int search_title_bar = 2131297153;
        public static final int tx_setting_arrow_id = 2131297451;
        public static final int tx_setting_ll_txt = 2131297453;
        public static final int tx_setting_right_ll_txt = 2131297455;
        public static final int tx_setting_right_sub_txt_id = 2131297456;
        public static final int tx_setting_right_text_id = 2131297457;
        public static final int tx_setting_sub_txt_id = 2131297458;
        public static final int tx_setting_txt_id = 2131297459;
    }

    public static final class layout {
        public static final int tx_card_frame = 2131427746;
        public static final int tx_card_list = 2131427747;
        public static final int tx_dialog_custom_layout = 2131427750;
        public static final int tx_grid_setting_item = 2131427751;
        public static final int tx_item_metro = 2131427752;
        public static final int tx_item_module = 2131427753;
        public static final int tx_item_sub_module = 2131427755;
        public static final int tx_setting_item_view = 2131427757;
        public static final int tx_title_bar_view = 2131427758;
        public static final int view_expandable_text = 2131427762;
        public static final int widget_search_bar = 2131427764;
        public static final int tx_datepicker_divider = 2131427748;
        public static final int tx_datepicker_title = 2131427749;
    }
}
