/*
 * Holds integer identifiers for animations, attributes, colors, dimensions, drawables, views,
 * layouts, raw files, strings, styles and styleable attributes. Each kind has its own nested
 * class, so callers write forms like R2.Layout.main or R2.Color2.edit_white. Nothing here computes
 * anything. The only links between members are that the Styleable arrays repeat the literal values
 * of Attr fields, and the Styleable index fields give positions in those arrays. Every field is a
 * public static non-final int, apart from the three final Styleable arrays, so values are read at
 * run time rather than inlined into callers, and any code can reassign them.
 */
package com.torrorex.photo.decorate;

/**
 * Declared final, so it cannot be subclassed. It has only nested classes and no instance members,
 * so nothing needs an instance, although the implicit public constructor still allows one. A name
 * can appear in several nested classes with different values, so the class qualifier alone decides
 * which identifier a caller gets.
 */
public final class R2 {

    /**
     * Because these fields are not final, they are not constant expressions in Java. No field here
     * or in the other nested classes can appear as a case label in a switch, so callers must
     * compare with if/else instead. The two values are 2131034131 for hide and 2131034132 for
     * show.
     */
    public static final class Anim {
        public static int edit_popup_hide = 2131034131;
        public static int edit_popup_show = 2131034132;
    }

    /**
     * The twelve values here run without a gap from 2130771974 (layoutManager) to 2130771985
     * (popupStyle), and no two fields share a value. The Styleable arrays below copy these numbers
     * as literals instead of referring to these fields. Changing a value here, or reassigning one
     * at run time, leaves those arrays untouched, so both places have to be edited together.
     */
    public static final class Attr {
        public static int aspectRatioX = 2130771980;
        public static int aspectRatioY = 2130771981;
        public static int fixAspectRatio = 2130771979;
        public static int guidelines = 2130771978;
        public static int imageResource = 2130771982;
        /**
         * This is the lowest value in Attr, and Styleable.RecyclerView holds it at index 1. It
         * sits behind an element that has no Attr field at all.
         */
        public static int layoutManager = 2130771974;
        public static int popupStyle = 2130771985;
        public static int popupWidth = 2130771983;
        public static int reverseLayout = 2130771976;
        public static int spanCount = 2130771975;
        public static int stackFromEnd = 2130771977;
        public static int yOffset = 2130771984;
    }

    /**
     * Several names here also exist in other nested classes with different numbers. For example,
     * decorate_download_bg_done is 2131230778 here but 2130837975 in Drawable2. Writing the wrong
     * class qualifier therefore compiles and yields a valid-looking but different identifier.
     */
    public static final class Color2 {
        public static int bg_crop = 2131230737;
        public static int black_tran_38 = 2131230782;
        public static int black_translucent = 2131230736;
        public static int decorate_black = 2131230773;
        public static int decorate_color_title = 2131230771;
        public static int decorate_decorate_main_bg_color = 2131230779;
        public static int decorate_download_bg_done = 2131230778;
        public static int decorate_download_bg_nor = 2131230776;
        public static int decorate_download_bg_press = 2131230777;
        public static int decorate_frame_bg_color = 2131230780;
        public static int decorate_hoz_text_color_nor = 2131230775;
        public static int decorate_thumb_select_color = 2131230774;
        public static int decorate_white = 2131230772;
        public static int drag_out_menu_bg = 2131230781;
        public static int edit_bg_content = 2131230750;
        public static int edit_bg_dialog = 2131230745;
        public static int edit_bg_draw = 2131230758;
        public static int edit_bg_edit = 2131230749;
        public static int edit_bg_setting_item_selected = 2131230744;
        public static int edit_black = 2131230747;
        public static int edit_btn_cancle_text = 2131230755;
        public static int edit_btn_clicked = 2131230748;
        public static int edit_color_divider = 2131230746;
        public static int edit_color_pwd_gesture_error = 2131230756;
        public static int edit_color_pwd_gesture_right = 2131230741;
        public static int edit_color_pwd_gesture_right_tran_20 = 2131230742;
        public static int edit_color_title = 2131230754;
        /**
         * The twelve edit_graffiti_ colors fill 2131230759 to 2131230770, one value apiece. They
         * run in the order white, gray, blue, green, deep_blue, purple, black, red, yellow,
         * yellowish, pink, brown rather than by name. Id's layout_ and view_ color entries follow
         * that same order.
         */
        public static int edit_graffiti_black = 2131230765;
        public static int edit_graffiti_blue = 2131230761;
        public static int edit_graffiti_brown = 2131230770;
        public static int edit_graffiti_deep_blue = 2131230763;
        public static int edit_graffiti_gray = 2131230760;
        public static int edit_graffiti_green = 2131230762;
        public static int edit_graffiti_pink = 2131230769;
        public static int edit_graffiti_purple = 2131230764;
        public static int edit_graffiti_red = 2131230766;
        public static int edit_graffiti_white = 2131230759;
        public static int edit_graffiti_yellow = 2131230767;
        public static int edit_graffiti_yellowish = 2131230768;
        public static int edit_mosaicblue = 2131230752;
        public static int edit_mosaicdark = 2131230753;
        public static int edit_paopao = 2131230757;
        public static int edit_transparent = 2131230740;
        public static int edit_transparent_half = 2131230743;
        public static int edit_txt_normal = 2131230738;
        public static int edit_white = 2131230739;
        public static int edit_white_transparent_1 = 2131230751;
        public static int sticker_black = 2131230785;
        public static int sticker_green = 2131230783;
        public static int sticker_grey = 2131230784;
        public static int sticker_white = 2131230786;
    }

    /**
     * These fields hold identifiers, not sizes. A value such as 2131296266 for
     * edit_txt_size_normal has to go through a resource lookup before it means a length, so using
     * the raw int as a pixel count would give a huge, meaningless size.
     */
    public static final class Dimen {
        public static int activity_horizontal_margin = 2131296256;
        public static int activity_vertical_margin = 2131296257;
        public static int edit_circle_diameter = 2131296267;
        public static int edit_txt_size_normal = 2131296266;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131296265;
        public static int sticker_pop_focus_margin = 2131296268;
    }

    /**
     * Values mostly rise with the alphabetical order of the names, but not always. edit_bar,
     * edit_bg_night_drawable, edit_loading, menu_bg_nor, menu_bg_sel and decorate_image_loading
     * take 2130838593 to 2130838598, above every name around them. So one drawable identifier
     * cannot be derived from another by arithmetic; each must be read from its own field.
     */
    public static final class Drawable2 {
        public static int amaro_map = 2130837621;
        public static int beautiful = 2130837629;
        public static int bg_white_radiu = 2130837645;
        public static int blackboard = 2130837646;
        public static int brannan_blowout = 2130837651;
        public static int brannan_contrast = 2130837652;
        public static int brannan_luma = 2130837653;
        public static int brannan_process = 2130837654;
        public static int brannan_screen = 2130837655;
        /**
         * Each _nor entry here is followed by its select counterpart at the next value, for
         * example 2130837663 and 2130837664. The same holds for cut_11 through cut_43 and for free
         * and freeselect. Still, only the names link each pair; no code in this class relies on
         * the offset.
         */
        public static int btn_169_nor = 2130837663;
        public static int btn_169select = 2130837664;
        public static int btn_45_nor = 2130837665;
        public static int btn_45select = 2130837666;
        public static int btn_54_nor = 2130837667;
        public static int btn_54select = 2130837668;
        public static int btn_916_nor = 2130837669;
        public static int btn_916select = 2130837670;
        public static int btn_anticlockwise = 2130837676;
        public static int btn_back = 2130837681;
        public static int btn_back_selector = 2130837682;
        public static int btn_backclick = 2130837685;
        public static int btn_brush = 2130837687;
        public static int btn_brush_selector = 2130837689;
        public static int btn_brushdelect = 2130837690;
        public static int btn_cancel = 2130837691;
        public static int btn_clockwise = 2130837698;
        public static int btn_contrast = 2130837702;
        public static int btn_contrast_selector = 2130837703;
        public static int btn_contrastclick = 2130837704;
        /**
         * The ten btn_cut_ selectors take 2130837710 to 2130837719 without a gap, in name order
         * from btn_cut_169_selector to btn_cut_free_selector.
         */
        public static int btn_cut_169_selector = 2130837710;
        public static int btn_cut_1_1_selector = 2130837711;
        public static int btn_cut_2_3_selector = 2130837712;
        public static int btn_cut_3_2_selector = 2130837713;
        public static int btn_cut_3_4_selector = 2130837714;
        public static int btn_cut_45_selector = 2130837715;
        public static int btn_cut_4_3_selector = 2130837716;
        public static int btn_cut_54_selector = 2130837717;
        public static int btn_cut_916_selector = 2130837718;
        public static int btn_cut_free_selector = 2130837719;
        public static int btn_deltext = 2130837726;
        public static int btn_fxbrush = 2130837748;
        public static int btn_fxbrush_selector = 2130837749;
        public static int btn_fxbrushselect = 2130837750;
        public static int btn_horizontal = 2130837768;
        public static int btn_movie_cancel = 2130837794;
        public static int btn_movie_cancel_selector = 2130837795;
        public static int btn_movie_cancelclick = 2130837796;
        public static int btn_movie_ok_selector = 2130837799;
        public static int btn_movie_save = 2130837800;
        public static int btn_movie_saveclick = 2130837801;
        public static int btn_ok = 2130837809;
        public static int btn_ok_selector = 2130837810;
        public static int btn_okclick = 2130837812;
        public static int btn_recut = 2130837823;
        public static int btn_recut_selector = 2130837824;
        public static int btn_recutclick = 2130837825;
        public static int btn_revoke = 2130837826;
        public static int btn_rubber = 2130837835;
        public static int btn_rubber_selector = 2130837836;
        public static int btn_rubberselect = 2130837837;
        public static int btn_start = 2130837866;
        public static int btn_start_bg = 2130837867;
        public static int btn_startclick = 2130837868;
        public static int btn_vertical = 2130837905;
        public static int btn_white = 2130837912;
        public static int btn_white_selector = 2130837916;
        public static int btn_whiteclick = 2130837917;
        public static int colour = 2130837952;
        public static int colourborad = 2130837953;
        public static int crayon = 2130837957;
        public static int cut_11 = 2130837958;
        public static int cut_11select = 2130837959;
        public static int cut_23 = 2130837960;
        public static int cut_23select = 2130837961;
        public static int cut_32 = 2130837962;
        public static int cut_32select = 2130837963;
        public static int cut_34 = 2130837964;
        public static int cut_34select = 2130837965;
        public static int cut_43 = 2130837966;
        public static int cut_43select = 2130837967;
        public static int decorate_btn_add_hide_selector = 2130837970;
        public static int decorate_btn_back_selector = 2130837971;
        public static int decorate_btn_ok_selector = 2130837972;
        public static int decorate_btn_white = 2130837973;
        public static int decorate_btn_whiteclick = 2130837974;
        public static int decorate_download_bg_done = 2130837975;
        public static int decorate_download_bg_nor = 2130837976;
        public static int decorate_download_bg_press = 2130837977;
        public static int decorate_download_btn_bg = 2130837978;
        public static int decorate_icon = 2130837979;
        public static int decorate_image_loading = 2130838598;
        public static int decorate_thumb_selected_shape = 2130837980;
        public static int earlybird_blowout = 2130837989;
        public static int earlybird_curves = 2130837990;
        public static int earlybird_map = 2130837991;
        public static int earlybird_overlay_map = 2130837992;
        public static int edge_burn = 2130837993;
        public static int edit_bar = 2130838593;
        public static int edit_bg_night_drawable = 2130838594;
        public static int edit_loading = 2130838595;
        public static int eraser = 2130837994;
        public static int eraser1 = 2130837995;
        public static int eraser2 = 2130837996;
        /**
         * The seventeen filter_ entries run from 2130838008 (filter_amaro) to 2130838024
         * (filter_xproii), one step per name in alphabetical order. The other entries prefixed by
         * filter names, such as amaro_map or hefe_metal, lie elsewhere in the range.
         */
        public static int filter_amaro = 2130838008;
        public static int filter_brannan = 2130838009;
        public static int filter_early_bird = 2130838010;
        public static int filter_hefe = 2130838011;
        public static int filter_hudson = 2130838012;
        public static int filter_in1977 = 2130838013;
        public static int filter_inkwell = 2130838014;
        public static int filter_lomofi = 2130838015;
        public static int filter_lord_kelvin = 2130838016;
        public static int filter_normal = 2130838017;
        public static int filter_rise = 2130838018;
        public static int filter_sierra = 2130838019;
        public static int filter_sutro = 2130838020;
        public static int filter_toaster = 2130838021;
        public static int filter_valencia = 2130838022;
        public static int filter_walden = 2130838023;
        public static int filter_xproii = 2130838024;
        public static int free = 2130838107;
        public static int freeselect = 2130838108;
        public static int graffic_color = 2130838118;
        public static int hefe_gradient_map = 2130838124;
        public static int hefe_map = 2130838125;
        public static int hefe_metal = 2130838126;
        public static int hefe_soft_light = 2130838127;
        public static int hudson_background = 2130838140;
        public static int hudson_map = 2130838141;
        public static int ic_launcher = 2130838178;
        public static int icon_filter_selected = 2130838278;
        public static int inkwell_map = 2130838280;
        public static int kelvin_map = 2130838289;
        public static int loading_img = 2130838296;
        public static int loadingnew = 2130838298;
        public static int lomo_map = 2130838305;
        public static int lookup_amatorka = 2130838306;
        public static int main_bg = 2130838307;
        public static int marker = 2130838309;
        public static int menu_bg_nor = 2130838596;
        public static int menu_bg_sel = 2130838597;
        public static int menu_item_bg = 2130838317;
        /**
         * The _en and _zh pairs are separate drawables with adjacent values. Nothing in this class
         * depends on locale, so choosing between them is up to the caller.
         */
        public static int more_frame_en = 2130838325;
        public static int more_frame_zh = 2130838326;
        public static int more_sticker_en = 2130838327;
        public static int more_sticker_zh = 2130838328;
        public static int nashville_map = 2130838333;
        public static int nblowout = 2130838334;
        public static int nmap = 2130838338;
        public static int num_length = 2130838342;
        public static int overlay_map = 2130838351;
        public static int paint = 2130838354;
        public static int paintcopy = 2130838355;
        public static int rise_map = 2130838400;
        public static int searchbg_new = 2130838408;
        public static int seekbar_tip = 2130838409;
        public static int sierra_map = 2130838426;
        public static int sierra_vignette = 2130838427;
        public static int slide = 2130838428;
        public static int slidebg = 2130838429;
        public static int smallrotationbg = 2130838431;
        public static int soft_light = 2130838432;
        public static int stamp0bubble = 2130838436;
        public static int stamp0dots = 2130838437;
        /**
         * stamp1_1 to stamp1_4 and stamp1_thumb are consecutive, 2130838440 to 2130838444, then
         * stamp1bubble and stamp1dots take 2130838445 and 2130838446. stamp2_1 jumps to
         * 2130838449, so stepping from one stamp group to the next by a fixed offset lands on
         * values that are not declared here.
         */
        public static int stamp1_1 = 2130838440;
        public static int stamp1_2 = 2130838441;
        public static int stamp1_3 = 2130838442;
        public static int stamp1_4 = 2130838443;
        public static int stamp1_thumb = 2130838444;
        public static int stamp1bubble = 2130838445;
        public static int stamp1dots = 2130838446;
        public static int stamp2_1 = 2130838449;
        public static int stamp2_2 = 2130838450;
        public static int stamp2_3 = 2130838451;
        public static int stamp2_4 = 2130838452;
        public static int stamp2_thumb = 2130838453;
        public static int stamp2bubble = 2130838454;
        public static int stamp2dots = 2130838455;
        public static int stamp3_1 = 2130838458;
        public static int stamp3_2 = 2130838459;
        public static int stamp3_3 = 2130838460;
        public static int stamp3_4 = 2130838461;
        public static int stamp3_thumb = 2130838462;
        public static int stamp3bubble = 2130838463;
        public static int stamp3dots = 2130838464;
        /**
         * Groups 4, 5 and 6 have no bubble or dots entries. From stamp4_1 at 2130838467 through
         * stamp6_thumb at 2130838481, their fifteen values run without a gap, and stampselect
         * follows at 2130838482.
         */
        public static int stamp4_1 = 2130838467;
        public static int stamp4_2 = 2130838468;
        public static int stamp4_3 = 2130838469;
        public static int stamp4_4 = 2130838470;
        public static int stamp4_thumb = 2130838471;
        public static int stamp5_1 = 2130838472;
        public static int stamp5_2 = 2130838473;
        public static int stamp5_3 = 2130838474;
        public static int stamp5_4 = 2130838475;
        public static int stamp5_thumb = 2130838476;
        public static int stamp6_1 = 2130838477;
        public static int stamp6_2 = 2130838478;
        public static int stamp6_3 = 2130838479;
        public static int stamp6_4 = 2130838480;
        public static int stamp6_thumb = 2130838481;
        public static int stampselect = 2130838482;
        public static int sticker_focus_border = 2130838488;
        public static int sticker_focus_close = 2130838489;
        public static int sticker_focus_convert = 2130838490;
        public static int sticker_focus_rotate = 2130838491;
        public static int sticker_grass = 2130838492;
        public static int sticker_launcher = 2130838493;
        public static int sutro_curves = 2130838496;
        public static int sutro_edge_burn = 2130838497;
        public static int sutro_metal = 2130838498;
        public static int toaster_color_shift = 2130838535;
        public static int toaster_curves = 2130838536;
        public static int toaster_metal = 2130838537;
        public static int toaster_overlay_map_warm = 2130838538;
        public static int toaster_soft_light = 2130838539;
        public static int valencia_gradient_map = 2130838577;
        public static int valencia_map = 2130838578;
        public static int vignette_map = 2130838579;
        public static int walden_map = 2130838580;
        public static int xpro_map = 2130838589;
    }

    /**
     * View identifiers, looked up by field name. Several names differ by a single letter and map
     * to unrelated values, such as tv_cancel 2131558835 and tv_cancle 2131558735, or layout_bottom
     * 2131558517 and layout_bottoom 2131558856. The exact spelling therefore decides which view is
     * found.
     */
    public static final class Id {
        public static int CropImageView = 2131558533;
        public static int CropOverlayView = 2131558814;
        public static int ImageView_image = 2131558813;
        public static int bar_contrast = 2131558870;
        public static int bar_freckle = 2131558888;
        public static int bar_light = 2131558869;
        public static int bar_rotate = 2131558883;
        public static int bar_whitening = 2131558887;
        public static int base_item_view = 2131558821;
        public static int bottom_layout = 2131558730;
        public static int btn_cancel = 2131558518;
        public static int btn_empty = 2131558838;
        public static int btn_horizontal = 2131558885;
        public static int btn_irregular_reset = 2131558531;
        public static int btn_left = 2131558606;
        public static int btn_ok = 2131558521;
        public static int btn_right = 2131558884;
        public static int btn_vertical = 2131558886;
        public static int canvas_layout = 2131558789;
        public static int close_button = 2131558783;
        public static int collageView = 2131558819;
        public static int content_layout = 2131558618;
        public static int crop_size_recyclerView = 2131558854;
        public static int crop_size_thumb_iv = 2131558815;
        public static int decorate_tag_listener = 2131558402;
        public static int download_frame_tv = 2131558804;
        public static int drawer_view = 2131559057;
        public static int empty_hint_tv = 2131558790;
        public static int et_movie = 2131558837;
        public static int filter_select = 2131558891;
        public static int fixed = 2131558465;
        public static int follow = 2131558466;
        public static int foreground_iv = 2131558823;
        public static int fragment_bubble = 2131558817;
        public static int fragment_decals = 2131558818;
        public static int fragment_photo_frame = 2131558816;
        public static int gpuimage = 2131558855;
        public static int imageContent = 2131558873;
        public static int image_iv = 2131558890;
        public static int images_layout = 2131558857;
        public static int irregular_crop = 2131558534;
        /**
         * This entry, tag_listener_id and decorate_tag_listener hold the three lowest values in
         * Id, 2131558400 to 2131558402, in that order.
         */
        public static int item_touch_helper_previous_elevation = 2131558400;
        public static int iv_back = 2131558831;
        public static int iv_border = 2131559208;
        public static int iv_brush = 2131558861;
        public static int iv_clean = 2131558864;
        public static int iv_click = 2131558585;
        public static int iv_close = 2131559051;
        public static int iv_color = 2131558860;
        public static int iv_colorborad = 2131558889;
        public static int iv_convert = 2131559210;
        public static int iv_crop = 2131558931;
        public static int iv_fxbrush = 2131558862;
        public static int iv_hide = 2131558795;
        public static int iv_image = 2131558881;
        public static int iv_label = 2131558682;
        public static int iv_left = 2131558579;
        public static int iv_mask = 2131558932;
        public static int iv_pao = 2131559209;
        public static int iv_preview = 2131558867;
        public static int iv_right = 2131558584;
        public static int iv_rubber = 2131558863;
        public static int iv_scale = 2131559211;
        public static int iv_thumb = 2131558745;
        public static int iv_title = 2131558794;
        public static int lauyout_right = 2131558583;
        /**
         * Each color layout_ entry sits exactly one below its view_ partner, for example
         * layout_black 2131558905 and view_black 2131558906. Together the twelve pairs fill
         * 2131558893 to 2131558916, with layout_brush_select just before them at 2131558892. The
         * pairing still holds by name only, so look each one up by its field.
         */
        public static int layout_black = 2131558905;
        public static int layout_blue = 2131558897;
        public static int layout_bottom = 2131558517;
        public static int layout_bottoom = 2131558856;
        public static int layout_brown = 2131558915;
        public static int layout_brush_select = 2131558892;
        /**
         * The six shape entries, circle, heart, lip, paw, snow and star, use the same pattern of
         * layout_ one below view_. They fill 2131558918 to 2131558929, with layout_fxbrush_select
         * at 2131558917 between them and the color pairs.
         */
        public static int layout_circle = 2131558922;
        public static int layout_content = 2131558874;
        public static int layout_deep_blue = 2131558901;
        public static int layout_drawview = 2131558865;
        public static int layout_focus = 2131559207;
        public static int layout_function = 2131558522;
        public static int layout_fxbrush_select = 2131558917;
        public static int layout_gray = 2131558895;
        public static int layout_green = 2131558899;
        public static int layout_header = 2131558552;
        public static int layout_heart = 2131558920;
        public static int layout_image = 2131558877;
        public static int layout_irregular = 2131558530;
        public static int layout_lip = 2131558928;
        public static int layout_main = 2131558535;
        public static int layout_paw = 2131558924;
        public static int layout_pink = 2131558913;
        public static int layout_pop = 2131559206;
        public static int layout_preview = 2131558866;
        public static int layout_purple = 2131558903;
        public static int layout_red = 2131558907;
        public static int layout_root = 2131558516;
        public static int layout_rotate_bottoom = 2131558882;
        public static int layout_rotate_header = 2131558880;
        public static int layout_search = 2131558607;
        public static int layout_select = 2131558868;
        public static int layout_size = 2131558858;
        public static int layout_snow = 2131558926;
        public static int layout_star = 2131558918;
        public static int layout_text = 2131558878;
        public static int layout_tool = 2131558872;
        public static int layout_white = 2131558893;
        public static int layout_yellow = 2131558909;
        public static int layout_yellowish = 2131558911;
        public static int left_menu_layout = 2131558591;
        public static int linearlayout_bottom = 2131558876;
        public static int linearlayout_top = 2131558875;
        public static int load_content_tv = 2131558793;
        public static int main_layout = 2131559058;
        public static int menu_app_name_tv = 2131558829;
        public static int menu_icon_iv = 2131558828;
        public static int menu_item_base_layout = 2131558824;
        public static int menu_item_icon_iv = 2131558825;
        public static int menu_item_name_tv = 2131558826;
        public static int menu_list_rv = 2131558830;
        public static int off = 2131558462;
        public static int on = 2131558463;
        public static int onTouch = 2131558464;
        public static int photoView = 2131558752;
        public static int photo_frame_fiv = 2131558820;
        public static int photo_frame_thumb_iv = 2131558803;
        public static int recyclerView = 2131558788;
        public static int rv_res = 2131559205;
        public static int save_button = 2131558787;
        public static int saved_tip = 2131558667;
        public static int seekbar = 2131558859;
        public static int share_collage_pic_btn = 2131558791;
        public static int share_collage_pic_layout = 2131558668;
        public static int share_crop_pic_btn = 2131558669;
        public static int start_make_tv = 2131559059;
        public static int tag_listener_id = 2131558401;
        public static int template_thumbnail_iv = 2131558822;
        public static int text = 2131558930;
        public static int thumb_collage_iv = 2131558792;
        public static int thumb_share_iv = 2131558670;
        public static int title_layout = 2131558726;
        public static int top_menu_layout = 2131558827;
        public static int tv_cancel = 2131558835;
        public static int tv_cancle = 2131558735;
        public static int tv_compare = 2131558871;
        public static int tv_content = 2131558599;
        public static int tv_irregular = 2131558520;
        public static int tv_irregular_hint = 2131558532;
        public static int tv_legth = 2131558834;
        public static int tv_right = 2131558582;
        public static int tv_save = 2131558836;
        public static int tv_square = 2131558519;
        public static int tv_text = 2131558879;
        public static int tv_tip = 2131558729;
        public static int tv_title = 2131558580;
        public static int view_black = 2131558906;
        public static int view_blue = 2131558898;
        public static int view_brown = 2131558916;
        public static int view_circle = 2131558923;
        public static int view_deep_blue = 2131558902;
        public static int view_gray = 2131558896;
        public static int view_green = 2131558900;
        public static int view_heart = 2131558921;
        public static int view_lip = 2131558929;
        public static int view_paw = 2131558925;
        public static int view_pink = 2131558914;
        public static int view_purple = 2131558904;
        public static int view_red = 2131558908;
        public static int view_snow = 2131558927;
        public static int view_star = 2131558919;
        public static int view_white = 2131558894;
        public static int view_yellow = 2131558910;
        public static int view_yellowish = 2131558912;
        public static int vp_sticker = 2131559204;
    }

    /**
     * Identifiers of layouts to inflate. The edit_ entries run from edit_activity_crop at
     * 2130968699 to edit_public_irregular_crop at 2130968719, covering all twenty-one edit_
     * layouts without a gap. The ten decorate_ entries fill 2130968676 to 2130968685, and the six
     * sticker_ entries fill 2130968826 to 2130968831.
     */
    public static final class Layout {
        public static int crop_image_view = 2130968673;
        public static int crop_size_item_layout = 2130968674;
        public static int decorate_activity_more_frame = 2130968676;
        public static int decorate_activity_photo_frame = 2130968677;
        public static int decorate_activity_share_layout = 2130968678;
        public static int decorate_dialog_loading = 2130968679;
        public static int decorate_fragment_photo_frame = 2130968680;
        public static int decorate_frame_template_item_layout = 2130968681;
        public static int decorate_menu_item_layout = 2130968682;
        public static int decorate_menu_layout = 2130968683;
        public static int decorate_photo_frame_item_layout = 2130968684;
        public static int decorate_public_simple_title_layout = 2130968685;
        public static int edit_activity_crop = 2130968699;
        public static int edit_activity_filter = 2130968700;
        public static int edit_activity_graffiti = 2130968701;
        public static int edit_activity_light = 2130968702;
        public static int edit_activity_mosaic = 2130968703;
        public static int edit_activity_movie = 2130968704;
        public static int edit_activity_rotate = 2130968705;
        public static int edit_activity_share = 2130968706;
        public static int edit_activity_skin = 2130968707;
        public static int edit_dialog_beautiful = 2130968708;
        public static int edit_dialog_color = 2130968709;
        public static int edit_dialog_edit_movie = 2130968710;
        public static int edit_dialog_loading = 2130968711;
        public static int edit_dialog_save_cue = 2130968712;
        public static int edit_item_image = 2130968713;
        public static int edit_layout_brush_select = 2130968714;
        public static int edit_layout_fxbrush_select = 2130968715;
        public static int edit_popup = 2130968716;
        public static int edit_progress_dialog = 2130968717;
        public static int edit_public_header = 2130968718;
        public static int edit_public_irregular_crop = 2130968719;
        public static int home_activity_layout = 2130968765;
        public static int home_main_layout = 2130968766;
        public static int main = 2130968791;
        public static int sticker_activity_res = 2130968826;
        public static int sticker_activity_sticker = 2130968827;
        public static int sticker_fragment_sticker = 2130968828;
        public static int sticker_item_res = 2130968829;
        public static int sticker_layout_focus = 2130968830;
        public static int sticker_main = 2130968831;
    }

    public static final class Raw {
        public static int tone_cuver_sample = 2131165184;
    }

    /**
     * Because this nested class is named String, it shadows java.lang.String anywhere inside R2's
     * body, so a field declared there as plain String would have this class as its type. A
     * single-type import of R2.String does the same in any other file. Its members are
     * identifiers, not text; the text itself comes from a resource lookup.
     */
    public static final class String {
        public static int decorate_app_name = 2131427444;
        public static int decorate_bubble = 2131427448;
        public static int decorate_complete = 2131427473;
        public static int decorate_decals = 2131427447;
        /**
         * The decorate_ and edit_ prefixes repeat several names with different values. For
         * example, decorate_picture_saved is 2131427459 while edit_picture_saved is 2131427441,
         * and decorate_donot_find_sd_card is 2131427454 while edit_donot_find_sd_card is
         * 2131427438. So the prefix picks which entry a caller shows.
         */
        public static int decorate_donot_find_sd_card = 2131427454;
        public static int decorate_down_loading = 2131427464;
        public static int decorate_download = 2131427453;
        public static int decorate_downloaded = 2131427452;
        public static int decorate_frame_load_failed = 2131427460;
        public static int decorate_frame_more = 2131427463;
        public static int decorate_main_title = 2131427445;
        public static int decorate_network_error = 2131427451;
        public static int decorate_network_frame_download_failed = 2131427462;
        public static int decorate_network_frame_empty_hint = 2131427450;
        public static int decorate_network_frame_resource_destroyed = 2131427461;
        public static int decorate_no_write_access_to_save_collage = 2131427455;
        public static int decorate_photo_frame = 2131427446;
        public static int decorate_pic_empty_tip = 2131427449;
        public static int decorate_picture_saved = 2131427459;
        public static int decorate_picture_saved_failed = 2131427457;
        public static int decorate_request_frame_failed = 2131427465;
        public static int decorate_save_tip = 2131427456;
        public static int decorate_saved = 2131427475;
        public static int decorate_share_it = 2131427474;
        public static int decorate_tip_share = 2131427466;
        public static int decorate_txt_loading = 2131427458;
        public static int edit_big = 2131427436;
        public static int edit_btn_cancel = 2131427419;
        public static int edit_btn_contrast = 2131427413;
        public static int edit_btn_reset = 2131427396;
        public static int edit_btn_save = 2131427420;
        public static int edit_btn_save_cue = 2131427418;
        public static int edit_crop_saved = 2131427403;
        public static int edit_donot_find_sd_card = 2131427438;
        public static int edit_no_write_access_to_save_collage = 2131427439;
        public static int edit_picture_saved = 2131427441;
        public static int edit_picture_saved_failed = 2131427442;
        public static int edit_save_tip = 2131427440;
        public static int edit_share_it = 2131427404;
        public static int edit_share_pic = 2131427405;
        public static int edit_small = 2131427435;
        public static int edit_tip_no_share = 2131427407;
        public static int edit_tip_noextsdw = 2131427415;
        public static int edit_tip_noextsdw_5 = 2131427416;
        public static int edit_tip_share = 2131427406;
        public static int edit_title_draw = 2131427437;
        public static int edit_txt_angle = 2131427428;
        public static int edit_txt_beautiful = 2131427433;
        public static int edit_txt_bottom_beautiful = 2131427432;
        public static int edit_txt_contrast = 2131427412;
        public static int edit_txt_crop = 2131427400;
        public static int edit_txt_freckle = 2131427431;
        public static int edit_txt_illegal_char = 2131427427;
        public static int edit_txt_image_captions_hint = 2131427422;
        public static int edit_txt_irregular = 2131427399;
        public static int edit_txt_irregular_empty = 2131427402;
        public static int edit_txt_irregular_hint = 2131427401;
        public static int edit_txt_lable_edit = 2131427425;
        public static int edit_txt_light = 2131427411;
        public static int edit_txt_light_title = 2131427414;
        public static int edit_txt_loading = 2131427443;
        public static int edit_txt_mosaic = 2131427434;
        public static int edit_txt_movie_drag = 2131427421;
        public static int edit_txt_movie_edit = 2131427426;
        public static int edit_txt_movie_title = 2131427424;
        public static int edit_txt_operation_failure = 2131427417;
        public static int edit_txt_preview_fail = 2131427408;
        public static int edit_txt_save_fail = 2131427397;
        public static int edit_txt_saving = 2131427410;
        public static int edit_txt_sort_filter = 2131427409;
        public static int edit_txt_sort_rotate = 2131427429;
        public static int edit_txt_square = 2131427398;
        public static int edit_txt_subtitle_edit_no = 2131427423;
        public static int edit_txt_whitening = 2131427430;
        public static int menu_check_update = 2131427469;
        public static int menu_feedback = 2131427471;
        public static int menu_recommend = 2131427472;
        public static int menu_settings = 2131427468;
        public static int menu_share_us = 2131427470;
        public static int share_failed = 2131427476;
        public static int start_make = 2131427467;
        public static int sticker_name = 2131427477;
    }

    /**
     * MyDialog, decorate_MyDialog and edit_MyDialog are three distinct style identifiers:
     * 2131492866, 2131492879 and 2131492875. The prefix, not the shared suffix, selects which
     * style a caller applies.
     */
    public static final class Style {
        public static int AppBaseTheme = 2131492873;
        public static int AppTheme = 2131492874;
        public static int MyDialog = 2131492866;
        public static int decorate_AppBaseThemeLight = 2131492878;
        public static int decorate_AppThemeLight = 2131492877;
        public static int decorate_MyDialog = 2131492879;
        public static int edit_MyDialog = 2131492875;
        public static int edit_fade_animation = 2131492876;
    }

    /**
     * Each array lists attribute identifiers in ascending numeric order. Each companion int, named
     * array_attribute, gives the position of one attribute within its array. The array references
     * are final, but their elements and the index fields can still be changed by any code. Adding
     * an attribute means inserting its value in order and renumbering every index after the
     * insertion point.
     */
    public static final class Styleable {
        /**
         * Holds the same five values as Attr.guidelines, fixAspectRatio, aspectRatioX,
         * aspectRatioY and imageResource, 2130771978 to 2130771982. For example,
         * CropImageView_aspectRatioX is 2, and CropImageView[2] is 2130771980, which equals
         * Attr.aspectRatioX.
         */
        public static final int[] CropImageView = {2130771978, 2130771979, 2130771980, 2130771981, 2130771982};
        public static int CropImageView_aspectRatioX = 2;
        public static int CropImageView_aspectRatioY = 3;
        public static int CropImageView_fixAspectRatio = 1;
        /**
         * Index 0, because guidelines has the smallest value of the five, 2130771978.
         * imageResource, the largest at 2130771982, gets index 4.
         */
        public static int CropImageView_guidelines = 0;
        public static int CropImageView_imageResource = 4;
        /**
         * Index 0 holds 16842948, a value not declared in Attr and far below the others, so
         * ascending order puts it first. The remaining four elements match Attr.layoutManager,
         * spanCount, reverseLayout and stackFromEnd, 2130771974 to 2130771977.
         */
        public static final int[] RecyclerView = {16842948, 2130771974, 2130771975, 2130771976, 2130771977};
        /**
         * Points at 16842948, the only element in the three arrays with no Attr counterpart, so no
         * Attr field can be used to cross-check it.
         */
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_layoutManager = 1;
        public static int RecyclerView_reverseLayout = 3;
        /**
         * Worked check: RecyclerView_spanCount is 2, and RecyclerView[2] is 2130771975, equal to
         * Attr.spanCount. reverseLayout at 3 and stackFromEnd at 4 follow because their Attr
         * values are one and two higher.
         */
        public static int RecyclerView_spanCount = 2;
        public static int RecyclerView_stackFromEnd = 4;
        /**
         * Holds Attr.popupWidth, yOffset and popupStyle, 2130771983 to 2130771985, in that order.
         * So edit_SeekBarHint_yOffset is 1, and edit_SeekBarHint[1] is 2130771984, equal to
         * Attr.yOffset.
         */
        public static final int[] edit_SeekBarHint = {2130771983, 2130771984, 2130771985};
        /**
         * Index 2, the last position, because popupStyle's value, 2130771985, is the largest of
         * the three. This holds even though popupStyle is the first of the index fields listed
         * here.
         */
        public static int edit_SeekBarHint_popupStyle = 2;
        public static int edit_SeekBarHint_popupWidth = 0;
        public static int edit_SeekBarHint_yOffset = 1;
    }
}
