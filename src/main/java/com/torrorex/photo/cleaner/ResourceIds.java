/*
 * Maps symbolic names to integer identifiers, sorted into nested holder classes named after the
 * kind of entry they hold, such as Drawable2, Dimen, Color2, String, Id, Layout and Attr. Callers
 * read a value by qualifying holder and field, for example ResourceIds.Id.gridView, so no call
 * order applies. The holders share no state with each other, and every scalar field is a static
 * int set by its initializer when its holder class is first initialized. Styleable is the one link
 * between holders: its arrays repeat the Attr values, and its index fields give positions in those
 * arrays.
 */
package com.torrorex.photo.cleaner;

/*
 * Resource identifiers used by the cleaner module.
 */

public final class ResourceIds {
    /**
     * Nested static holder whose fields are public static but not final, so they are not constant
     * expressions. They cannot serve as switch case labels or annotation values, each read fetches
     * the field's current value at run time, and any code with access can reassign them. The same
     * holds for every int field in the other holders below.
     */
    public static final class Drawable2 {
        public static int beautiful = 2130837629;
        public static int back_btn_selector = 2130837626;
        public static int help_btn_selector = 2130838136;
        public static int loading_img = 2130838296;
        public static int ic_launcher = 2130838178;
        /**
         * btn_white_round and btn_white_round_press also appear in Color2 with other values
         * (2130837913 here against 2131230723 there), so the holder name decides which identifier
         * a lookup returns.
         */
        public static int btn_white_round = 2130837913;
        public static int btn_white_round_press = 2130837914;
        public static int btn_white_round_selector = 2130837915;
        public static int bg_night_drawable = 2130838592;
        public static int btn_round = 2130837834;
        /**
         * The name loadingnew is declared in Drawable3 as well, with 2130903076 instead of
         * 2130838298, so a static import on demand of both holders makes the simple name ambiguous
         * wherever it is used.
         */
        public static int loadingnew = 2130838298;
        public static int bg_corner_all = 2130837632;
        public static int bg_corner_bottom = 2130837633;
        public static int bar = 2130838591;
        public static int perview_option_btn_bg = 2130838357;
        public static int useless_photo_expand_status = 2130838575;
        public static int thumb_photo_select_bg = 2130838527;
        public static int small_photo_select_bg = 2130838430;
        public static int screenshot_photo_select_bg = 2130838403;
    }

    /**
     * Second drawable holder; none of its values repeats one in Drawable2, so moving a name
     * between the two holders changes the identifier callers receive.
     */
    public static final class Drawable3 {
        /**
         * Differs from Drawable2.loadingnew (2130838298); callers get this value only when they
         * name Drawable3.
         */
        public static int loadingnew = 2130903076;
        public static int handle = 2130903072;
        public static int btn_backclick = 2130903043;
        public static int btn_help = 2130903052;
        public static int btn_helpclick = 2130903053;
        public static int btn_back = 2130903042;
        public static int selected = 2130903088;
        public static int select = 2130903087;
        public static int smallrotationbg = 2130903090;
        public static int picselect = 2130903081;
        public static int warning = 2130903095;
        public static int btn_right = 2130903058;
        public static int help_after = 2130903073;
        public static int help_cover = 2130903075;
        public static int useless_photo_btn_checked = 2130903091;
        public static int useless_photo_btn_nor = 2130903092;
        public static int useless_photo_down_white = 2130903093;
        public static int useless_photo_right_white = 2130903094;
        public static int afterveiw = 2130903040;
        public static int help_before = 2130903074;
    }

    /**
     * Dimension identifiers. The declaration order is not the numeric order (header_height
     * 2131296263 comes before gap 2131296259), which has no effect because lookups are by field
     * name.
     */
    public static final class Dimen {
        public static int default_margin_between_lists = 2131296258;
        public static int header_height = 2131296263;
        public static int btn_height = 2131296264;
        public static int round_btn_radius = 2131296260;
        public static int header_right_size = 2131296262;
        public static int header_title_size = 2131296261;
        public static int gap = 2131296259;
        public static int activity_vertical_margin = 2131296257;
        public static int activity_horizontal_margin = 2131296256;
    }

    /**
     * Animation identifiers, paired by name as in and out variants: bounce_in/bounce_out,
     * dialog_push_top_in/out and dialog_push_bottom_in/out, with circle standing alone.
     */
    public static final class Anim {
        public static int bounce_in = 2131034120;
        public static int bounce_out = 2131034121;
        public static int dialog_push_bottom_in = 2131034124;
        public static int circle = 2131034122;
        public static int dialog_push_top_out = 2131034130;
        public static int dialog_push_bottom_out = 2131034125;
        public static int dialog_push_top_in = 2131034129;
    }

    /**
     * Inside ResourceIds the simple name Integer means this holder, not java.lang.Integer. Code
     * added to the outer class that needs the boxed type must write java.lang.Integer, and a file
     * that imports ResourceIds.Integer by name faces the same shadowing.
     */
    public static final class Integer {
        public static int listbuddies_speed = 2131361792;
    }

    /**
     * Color identifiers. Names such as small_photo_select_bg and thumb_photo_select_bg also exist
     * in Drawable2 with different values, so a color lookup and a drawable lookup of the same name
     * are not interchangeable.
     */
    public static final class Color2 {
        public static int transparent = 2131230720;
        public static int white = 2131230721;
        public static int blue_gray = 2131230722;
        public static int btn_white_round = 2131230723;
        public static int btn_white_round_press = 2131230724;
        public static int placeholder = 2131230725;
        public static int error = 2131230726;
        public static int color_title = 2131230727;
        public static int color_divider = 2131230728;
        public static int paopao = 2131230729;
        public static int bg_dialog = 2131230730;
        public static int preview_option_sel_color = 2131230731;
        public static int main_white_bg = 2131230732;
        public static int small_photo_select_bg = 2131230733;
        public static int screenshot_select_bg = 2131230734;
        public static int thumb_photo_select_bg = 2131230735;
    }

    /**
     * Like Integer, this holder shadows java.lang.String inside ResourceIds, so a field declared
     * there as String would have this holder as its type. Its entries are int identifiers, not
     * text.
     */
    public static final class String {
        public static int btn_bottom_share = 2131427359;
        public static int btn_cancel = 2131427360;
        /**
         * Id also declares btn_del_all with a different value (2131558723), so the fields of the
         * two holders are not interchangeable.
         */
        public static int btn_del_all = 2131427370;
        public static int btn_del_num = 2131427373;
        public static int btn_delete = 2131427394;
        public static int btn_fb = 2131427357;
        public static int btn_good = 2131427374;
        public static int btn_ignore = 2131427395;
        public static int btn_ignore_group = 2131427375;
        public static int btn_qq = 2131427354;
        public static int btn_qzone = 2131427355;
        public static int btn_sina = 2131427356;
        public static int btn_slim = 2131427348;
        public static int btn_slim_all = 2131427349;
        public static int btn_slim_num = 2131427362;
        public static int btn_stop = 2131427339;
        public static int btn_txt_similar = 2131427368;
        public static int btn_wx = 2131427353;
        public static int dialog_title_del = 2131427376;
        public static int dialog_title_ignore = 2131427382;
        public static int empty_similar_pic = 2131427369;
        public static int slim_help_fail = 2131427347;
        public static int tip_noextsdw = 2131427378;
        public static int tip_noextsdw_5 = 2131427377;
        public static int tip_noinstall = 2131427352;
        public static int txt_scan = 2131427328;
        public static int txt_unit = 2131427329;
        public static int txt_over = 2131427330;
        public static int txt_scan_good = 2131427331;
        public static int txt_scan_none = 2131427332;
        public static int txt_slimmed = 2131427333;
        public static int txt_deal = 2131427334;
        public static int txt_deal_num = 2131427358;
        public static int txt_scan_finish = 2131427335;
        public static int txt_share_ex = 2131427336;
        public static int txt_slim_ex = 2131427337;
        public static int txt_slim_warn = 2131427338;
        public static int txt_scan_num = 2131427340;
        public static int txt_select_all = 2131427361;
        public static int text_please = 2131427364;
        public static int txt_toslim = 2131427363;
        /**
         * txt_slim_before and txt_slim_after here are 2131427342 and 2131427344, while Id declares
         * the same names as 2131558738 and 2131558742.
         */
        public static int txt_slim_before = 2131427342;
        public static int txt_slim_after = 2131427344;
        public static int slim_help_title = 2131427341;
        public static int slim_help_tip = 2131427345;
        public static int txt_slim_know = 2131427346;
        public static int slim_help_cover = 2131427343;
        public static int txt_similar_none = 2131427365;
        public static int tip_select_one = 2131427371;
        public static int tip_share = 2131427351;
        public static int txt_similar_unit = 2131427366;
        public static int txt_delete = 2131427372;
        public static int txt_similar_over = 2131427367;
        public static int share_content = 2131427350;
        public static int txt_operation_failure = 2131427379;
        public static int key_internal_uri_extsdcard_photos = 2131427380;
        public static int key_internal_uri_extsdcard_input = 2131427381;
        public static int useless_photo = 2131427383;
        public static int clean_uesless_photo = 2131427384;
        public static int txt_scan_complete = 2131427385;
        public static int no_useless_photo = 2131427386;
        public static int txt_image_del = 2131427387;
        public static int all_useless_photo_deleted = 2131427388;
        public static int ignore_photo_complete = 2131427389;
        public static int useless_photo_empty = 2131427390;
        /**
         * small_photo_count is also an Id field (2131558750); this one is 2131427392, so the
         * qualifying holder must match the intended use.
         */
        public static int screenshot_photo_count = 2131427391;
        public static int small_photo_count = 2131427392;
        public static int thumb_photo_count = 2131427393;
    }

    /**
     * View identifiers. list_buddies_Layout and listBuddiesLayout are two separate fields with
     * different values (2131558725 and 2131558774), so the exact spelling picks the view.
     */
    public static final class Id {
        public static int layout_root = 2131558516;
        public static int layout_bottom = 2131558517;
        public static int iv_left = 2131558579;
        public static int layout_header = 2131558552;
        public static int tv_right = 2131558582;
        public static int tv_title = 2131558580;
        public static int iv_blurbg = 2131558714;
        public static int btn_state = 2131558715;
        public static int iv_right = 2131558584;
        public static int right = 2131558461;
        public static int left = 2131558460;
        public static int gridView = 2131558553;
        public static int tv_process = 2131558602;
        public static int viewpager = 2131558457;
        public static int title_layout = 2131558726;
        public static int layout_footer = 2131558717;
        public static int tv_media = 2131558718;
        public static int tv_lili = 2131558719;
        public static int iv_help = 2131558724;
        public static int layout_warn = 2131558716;
        public static int tv_search = 2131558633;
        public static int stickyGridHeadersGridView = 2131558720;
        public static int layout_del = 2131558721;
        public static int btn_del_all = 2131558723;
        public static int tv_state = 2131558722;
        public static int item_white = 2131558759;
        public static int list_buddies_Layout = 2131558725;
        public static int item_good = 2131558756;
        public static int item_iv_state = 2131558757;
        public static int layout_pic = 2131558754;
        public static int item_iv_pic = 2131558755;
        public static int scaleImageView = 2131558753;
        public static int photoView = 2131558752;
        public static int item_iv_select = 2131558758;
        public static int tv_num = 2131558727;
        public static int tv_unit = 2131558728;
        public static int tv_tip = 2131558729;
        public static int bottom_layout = 2131558730;
        public static int del_pic_btn = 2131558732;
        public static int ignore_select_pic = 2131558731;
        public static int item_tv_size = 2131558760;
        public static int iv_media = 2131558733;
        public static int header_tv = 2131558747;
        public static int header_tv_del = 2131558748;
        public static int divider = 2131558746;
        public static int iv_thumb = 2131558745;
        public static int small_photo_select_layout = 2131558749;
        public static int small_photo_select_all_checkbox = 2131558751;
        public static int small_photo_count = 2131558750;
        public static int layout_share = 2131558661;
        public static int layout_slim = 2131558659;
        public static int tv_cancle = 2131558735;
        public static int tv_info = 2131558734;
        public static int tv_del = 2131558736;
        public static int iv_help_before = 2131558737;
        public static int txt_slim_before = 2131558738;
        public static int tv_before_tip = 2131558764;
        public static int tv_before = 2131558765;
        public static int tv_help_before = 2131558739;
        public static int iv_help_after = 2131558740;
        public static int tv_help_after = 2131558743;
        public static int txt_slim_after = 2131558742;
        public static int iv_help_loading = 2131558741;
        public static int tv_ok = 2131558744;
        public static int iv_handle = 2131558780;
        public static int iv_afterview = 2131558779;
        public static int tv_slimsize = 2131558781;
        public static int iv_goto = 2131558777;
        public static int tv_slim_size = 2131558778;
        public static int tv_after = 2131558767;
        public static int tv_after_tip = 2131558766;
        public static int layout_right = 2131558768;
        public static int layout_slim_all = 2131558770;
        public static int btn_slim_all = 2131558771;
        public static int layout_gridview = 2131558769;
        public static int listBuddiesLayout = 2131558774;
        public static int layout_scan = 2131558775;
        public static int layout_num = 2131558776;
        public static int tv_good = 2131558773;
        public static int layout_none = 2131558772;
        public static int tv_progress = 2131558782;
        public static int list_left = 2131558761;
        public static int list_middle = 2131558762;
        public static int list_right = 2131558763;
    }
    /**
     * Style identifiers; the nine fields run one apart in declaration order, from 2131492864 to
     * 2131492872.
     */
    public static final class Style {
        public static int dialog_bounce = 2131492864;
        public static int DialogWithBounce = 2131492865;
        public static int MyDialog = 2131492866;
        public static int Theme_AppCompat_Light = 2131492867;
        public static int Base_Theme_AppCompat_Light = 2131492868;
        public static int Base_V7_Theme_AppCompat_Light = 2131492869;
        public static int Platform_AppCompat_Light = 2131492870;
        public static int AppBaseThemeLight = 2131492871;
        public static int AppThemeLight = 2131492872;
    }

    public static final class Layout {
        public static int cleaner_activity_big_detail = 2130968633;
        public static int cleaner_activity_big_photo = 2130968634;
        public static int cleaner_activity_preview = 2130968635;
        public static int cleaner_activity_similar_detail = 2130968636;
        public static int cleaner_activity_similar_photo = 2130968637;
        /**
         * Declared before cleaner_activity_useless_photo even though its value is one higher;
         * declaration order has no effect on the values.
         */
        public static int cleaner_activity_useless_photo_result = 2130968639;
        public static int cleaner_activity_useless_photo = 2130968638;
        public static int cleaner_dialog_confirm = 2130968640;
        public static int cleaner_dialog_help = 2130968641;
        public static int cleaner_dialog_process = 2130968642;
        public static int cleaner_item_buddy = 2130968643;
        public static int cleaner_item_header = 2130968644;
        public static int cleaner_item_header_useless = 2130968645;
        public static int cleaner_item_pager_pic = 2130968646;
        public static int cleaner_item_similar = 2130968647;
        public static int cleaner_item_slim = 2130968648;
        public static int cleaner_item_useless = 2130968649;
        public static int cleaner_listbuddies = 2130968650;
        public static int cleaner_public_bottom = 2130968651;
        public static int cleaner_public_divider = 2130968652;
        public static int cleaner_public_header = 2130968653;
        public static int cleaner_view_big_detail = 2130968654;
        public static int cleaner_view_big_none = 2130968655;
        public static int cleaner_view_big_scan = 2130968656;
        public static int cleaner_view_big_share = 2130968657;
        public static int cleaner_view_big_slim = 2130968658;
        public static int cleaner_view_similar_none = 2130968659;
        public static int cleaner_view_similar_scan = 2130968660;
        public static int main = 2130968791;
    }
    /**
     * Attribute identifiers. Styleable's arrays hold the same numbers as literals rather than
     * references to these fields, so reassigning a field here leaves those arrays unchanged.
     */
    public static final class Attr {
        // attributes of the ListBuddies and selector widgets
        public static int speed = 2130771969;
        public static int listsDivider = 2130771970;
        public static int listsDividerHeight = 2130771971;
        public static int autoScrollFaster = 2130771972;
        public static int scrollFaster = 2130771973;
        /**
         * Declared last yet has the lowest value in this holder; it is the only element of
         * Styleable.SelectorOptions.
         */
        public static int selectorColor = 2130771968;
    }

    /**
     * Holds attribute arrays and the index fields that address them. The array references are
     * final, but their elements and the index fields can still be changed by any code with access.
     */
    public static final class Styleable {
        /**
         * In order, the elements equal Attr.speed, listsDivider, listsDividerHeight,
         * autoScrollFaster and scrollFaster, and the ListBuddiesOptions_ index fields below rely
         * on that order. Reordering the array without renumbering them would make each index pick
         * the wrong attribute.
         */
        public static final int[] ListBuddiesOptions = { 2130771969,
            2130771970, 2130771971,
            2130771972, 2130771973 };
        /**
         * Index into ListBuddiesOptions: ListBuddiesOptions[ListBuddiesOptions_speed] is element
         * 0, 2130771969, which equals Attr.speed; likewise index 4 for scrollFaster yields
         * 2130771973.
         */
        public static int ListBuddiesOptions_speed = 0;
        public static int ListBuddiesOptions_listsDivider = 1;
        public static int ListBuddiesOptions_listsDividerHeight = 2;
        public static int ListBuddiesOptions_autoScrollFaster = 3;
        public static int ListBuddiesOptions_scrollFaster = 4;

        /**
         * One-element array whose only entry equals Attr.selectorColor, 2130771968.
         */
        public static final int[] SelectorOptions = { 2130771968 };
        /**
         * Set to 0, the only valid index of the one-element SelectorOptions array, so
         * SelectorOptions[SelectorOptions_selectorColor] yields the selectorColor value.
         */
        public static int SelectorOptions_selectorColor = 0;
    }
}
