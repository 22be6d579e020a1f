/*
 * Maps symbolic names to fixed integer resource identifiers, grouped into nested classes by
 * resource kind: attributes, dimensions, drawables, layouts, raw files, strings, styles, colors,
 * view ids, styleables and animations. Every value is a literal written here, and nothing in this
 * class computes or checks it. Apart from the three Styleable arrays, every field is a non-final
 * public static int. Such a field is not a compile-time constant, so it cannot label a switch
 * case, and a reassignment anywhere is seen by every later reader. The Styleable arrays repeat
 * numbers from Attr as literals and pair them with index fields that pick positions inside those
 * arrays.
 */
package com.torrorex.photo.editor;

// Resource ids of the editor module.
public final class ResourceIds {

    /**
     * Twelve attribute ids fill 2130771974 through 2130771985 with no gaps or repeats. Declaration
     * order is not numeric: stackFromEnd (2130771977) is listed before reverseLayout (2130771976).
     * The Styleable arrays copy these numbers as literals, so changing a value here leaves those
     * arrays unchanged.
     */
    public static final class Attr {

        public static int layoutManager = 2130771974;
        public static int spanCount = 2130771975;
        public static int stackFromEnd =2130771977;
        public static int reverseLayout = 2130771976;
        /**
         * In this order, guidelines through imageResource (2130771978–2130771982) are exactly the
         * five elements of Styleable.CropImageView.
         */
        public static int guidelines = 2130771978;
        public static int fixAspectRatio = 2130771979;
        public static int aspectRatioX = 2130771980;
        public static int aspectRatioY = 2130771981;
        public static int imageResource = 2130771982;
        /**
         * In this order, popupWidth, yOffset and popupStyle (2130771983–2130771985) are the three
         * elements of Styleable.edit_SeekBarHint.
         */
        public static int popupWidth = 2130771983;
        public static int yOffset = 2130771984;
        public static int popupStyle = 2130771985;
    }

    /**
     * Three dimension ids span 2131296265–2131296267, but they are not declared in numeric order.
     * Use them only by name, never by position or offset.
     */
    public static final class Dimen {

        public static int edit_circle_diameter = 2131296267;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131296265;
        public static int edit_txt_size_normal = 2131296266;
    }

    /**
     * This is the largest group of ids. Names ending in select, click or _selector sit beside the
     * base image they vary, and the numbers are often one apart, but nothing here enforces that.
     */
    public static final class Drawable2 {

        /**
         * These four are declared together but are far apart in value (crayon 2130837957,
         * paintcopy 2130838355). Nearness in the source says nothing about nearness of ids.
         */
        public static int crayon = 2130837957;
        public static int marker = 2130838309;
        public static int paint = 2130838354;
        public static int paintcopy = 2130838355;

        /**
         * The ten btn_cut_*_selector ids that follow run consecutively from 2130837710
         * (btn_cut_169_selector) to 2130837719 (btn_cut_free_selector) in declared order.
         * btn_cancel and btn_ok lie outside that run.
         */
        public static int btn_cancel = 2130837691;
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
        public static int btn_ok = 2130837809;
        public static int slide = 2130838428;
        /**
         * The seventeen filter_* ids fill 2130838008–2130838024 with no gaps, but the declared
         * order is not numeric. For example, filter_normal is 2130838017 and filter_amaro is
         * 2130838008. Code that steps through filters has to follow this field list, not
         * arithmetic on the values.
         */
        public static int filter_normal = 2130838017;// 原
        public static int filter_amaro = 2130838008;// 琥珀
        public static int filter_brannan = 2130838009;// 布雷南
        public static int filter_early_bird = 2130838010;// 早鸟
        public static int filter_lomofi = 2130838015;// 罗莫
        public static int filter_hudson = 2130838012;// 哈德森
        public static int filter_inkwell = 2130838014;// 墨水
        public static int filter_hefe = 2130838011;// 赫菲
        public static int filter_lord_kelvin = 2130838016;// 开尔文
        public static int filter_rise = 2130838018;// 日出
        public static int filter_sierra = 2130838019;// 塞拉
        public static int filter_sutro = 2130838020;// 遂罗
        public static int filter_toaster = 2130838021;// 烤面包
        public static int filter_valencia = 2130838022;// 巴伦西亚
        public static int filter_walden = 2130838023;// 瓦尔登
        public static int filter_xproii = 2130838024;// 亚瑟勃钜
        public static int filter_in1977 = 2130838013;// 1977
        /**
         * Each cut_NN id is followed by its cut_NNselect at the next number. cut_11 is 2130837958
         * and its select is 2130837959, and the pattern continues through cut_43 at 2130837966 and
         * 2130837967.
         */
        public static int cut_11 = 2130837958;// 1 1
        public static int cut_11select = 2130837959;
        public static int cut_23 = 2130837960;// 2 3
        public static int cut_23select = 2130837961;
        public static int cut_32 = 2130837962;// 3 2
        public static int cut_32select = 2130837963;
        public static int cut_34 = 2130837964;// 3 4
        public static int cut_34select = 2130837965;
        public static int cut_43 = 2130837966;// 4 3
        public static int cut_43select = 2130837967;
        public static int colour = 2130837952;
        public static int colourborad = 2130837953;
        public static int bg_white_radiu = 2130837645;
        public static int nmap = 2130838338;
        public static int nblowout = 2130838334;
        public static int edit_loading = 2130838595;
        public static int seekbar_tip = 2130838409;
        public static int edit_bar = 2130838593;
        public static int edit_bg_night_drawable = 2130838594;
        public static int num_length = 2130838342;
        public static int btn_white = 2130837912;
        public static int btn_anticlockwise = 2130837676;
        public static int btn_clockwise = 2130837698;
        public static int btn_vertical = 2130837905;
        public static int btn_horizontal = 2130837768;
        public static int searchbg_new = 2130838408;
        public static int slidebg = 2130838429;
        public static int smallrotationbg = 2130838431;
        public static int loadingnew = 2130838298;
        /**
         * Each *_nor id is odd and its *select partner is one higher, e.g. btn_169_nor 2130837663
         * and btn_169select 2130837664. The 169, 45, 54 and 916 sets have no cut_ pair above. The
         * 11, 23, 32, 34 and 43 sets have no btn_*_nor pair.
         */
        public static int btn_169_nor = 2130837663;
        public static int btn_45_nor = 2130837665;
        public static int btn_54_nor = 2130837667;
        public static int btn_916_nor = 2130837669;
        public static int btn_169select = 2130837664;
        public static int btn_45select = 2130837666;
        public static int btn_54select = 2130837668;
        public static int btn_916select = 2130837670;
        /**
         * From here, drawables are grouped by the filter name they start with. Some filters have
         * several: brannan_* and toaster_* have five each, hefe_* and earlybird_* four each.
         * Others, such as lomo_map, have one. Order within the block is not numeric.
         */
        public static int amaro_map = 2130837621;
        public static int overlay_map = 2130838351;
        public static int brannan_blowout = 2130837651;
        public static int brannan_luma = 2130837653;
        public static int brannan_process = 2130837654;
        public static int brannan_screen = 2130837655;
        public static int brannan_contrast = 2130837652;
        public static int earlybird_curves = 2130837990;
        public static int earlybird_blowout = 2130837989;
        public static int earlybird_map = 2130837991;
        public static int earlybird_overlay_map = 2130837992;
        public static int lomo_map = 2130838305;

        public static int edge_burn = 2130837993;
        public static int hefe_map = 2130838125;
        public static int hefe_gradient_map = 2130838124;
        public static int hefe_soft_light = 2130838127;
        public static int hefe_metal = 2130838126;
        public static int hudson_background = 2130838140;
        public static int hudson_map = 2130838141;
        public static int inkwell_map = 2130838280;
        public static int kelvin_map = 2130838289;
        /**
         * nashville_map, like blackboard, vignette_map, lookup_amatorka and soft_light below, has
         * no matching filter_* thumbnail in this class.
         */
        public static int nashville_map = 2130838333;

        public static int rise_map = 2130838400;
        public static int blackboard = 2130837646;
        public static int vignette_map = 2130838579;
        public static int sierra_map = 2130838426;
        public static int sierra_vignette = 2130838427;
        public static int lookup_amatorka = 2130838306;
        public static int soft_light = 2130838432;
        public static int sutro_metal = 2130838498;
        public static int sutro_edge_burn = 2130838497;
        public static int sutro_curves = 2130838496;
        public static int toaster_metal = 2130838537;
        public static int toaster_soft_light = 2130838539;
        public static int toaster_curves = 2130838536;
        public static int toaster_color_shift = 2130838535;
        public static int toaster_overlay_map_warm = 2130838538;

        public static int valencia_map = 2130838578;
        public static int valencia_gradient_map = 2130838577;
        public static int walden_map = 2130838580;
        public static int xpro_map = 2130838589;
        
        
        public static int graffic_color = 2130838118;// 涂鸦色卡
        public static int icon_filter_selected = 2130838278;
        /**
         * eraser, eraser1 and eraser2 are consecutive, 2130837994 through 2130837996.
         */
        public static int eraser = 2130837994;
        public static int eraser1 = 2130837995;
        public static int eraser2 = 2130837996;

        public static int beautiful = 2130837629;
        public static int btn_back = 2130837681;
        public static int btn_back_selector = 2130837682;
        public static int btn_backclick = 2130837685;

        /**
         * Button images come as a base id, a _selector id and a click or select variant, but the
         * sets are not uniform. btn_brush has btn_brushdelect instead of a click variant, and
         * btn_movie_save has no _selector. A name built from a pattern can therefore hit a field
         * that does not exist.
         */
        public static int btn_brush = 2130837687;
        public static int btn_brush_selector = 2130837689;
        public static int btn_brushdelect = 2130837690;
        public static int btn_contrast = 2130837702;
        public static int btn_contrast_selector = 2130837703;
        public static int btn_contrastclick = 2130837704;
        public static int btn_deltext = 2130837726;

        public static int btn_fxbrush = 2130837748;
        public static int btn_fxbrush_selector = 2130837749;
        public static int btn_fxbrushselect = 2130837750;

        public static int btn_movie_cancel = 2130837794;
        public static int btn_movie_cancel_selector = 2130837795;
        public static int btn_movie_cancelclick = 2130837796;
        public static int btn_movie_ok_selector = 2130837799;
        public static int btn_movie_save = 2130837800;
        public static int btn_movie_saveclick = 2130837801;
        public static int btn_ok_selector = 2130837810;
        public static int btn_okclick = 2130837812;
        public static int btn_recut = 2130837823;
        public static int btn_recut_selector = 2130837824;
        public static int btn_recutclick = 2130837825;
        public static int btn_revoke = 2130837826;
        public static int btn_rubber = 2130837835;
        public static int btn_rubber_selector = 2130837836;
        public static int btn_rubberselect = 2130837837;
        public static int btn_white_selector = 2130837916;
        public static int btn_whiteclick = 2130837917;
        /**
         * stamp0 has only bubble and dots. stamp1 through stamp6 each have _1 to _4 plus _thumb,
         * and only stamp1 to stamp3 add bubble and dots. Ids are consecutive inside a set, but
         * some sets have gaps between them, e.g. stamp1dots 2130838446 to stamp2_1 2130838449. An
         * id in one set cannot be computed from another.
         */
        public static int stamp0bubble = 2130838436;
        public static int stamp0dots = 2130838437;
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
        public static int loading_img = 2130838296;

        public static int free = 2130838107;
        public static int freeselect = 2130838108;

        public static int ic_launcher = 2130838178;
    }

    /**
     * crop_image_view and crop_size_item_layout are 2130968673 and 2130968674. edit_activity_crop
     * through edit_public_irregular_crop are 21 consecutive ids, 2130968699–2130968719, in
     * declared order. main (2130968791) stands apart.
     */
    public static final class Layout {

        public static int crop_image_view = 2130968673;
        public static int crop_size_item_layout = 2130968674;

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
        public static int main = 2130968791;
    }

    public static final class Raw {

        public static int tone_cuver_sample = 2131165184;
    }

    /**
     * Because this nested class is named String, an unqualified String anywhere inside ResourceIds
     * means this class, not java.lang.String. A text-typed field added to ResourceIds would need
     * java.lang.String written out. Its 48 ids fill 2131427396–2131427443 with no gaps or repeats,
     * in an order unrelated to declaration. edit_btn_reset (2131427396) is the lowest and
     * edit_txt_loading (2131427443) the highest.
     */
    public static final class String {

         public static int edit_btn_contrast =2131427413;
         public static int edit_tip_no_share =2131427407;
         public static int edit_tip_share =2131427406;
         public static int edit_big = 2131427436;
         public static int edit_btn_cancel =2131427419;
         public static int edit_btn_save =2131427420;
         public static int edit_btn_save_cue =2131427418;
         public static int edit_crop_saved =2131427403;
         public static int edit_donot_find_sd_card =2131427438;
         public static int edit_no_write_access_to_save_collage =2131427439;
         public static int edit_picture_saved =2131427441;
         public static int edit_picture_saved_failed =2131427442;
         public static int edit_save_tip =2131427440;
         public static int edit_share_it =2131427404;
         public static int edit_share_pic =2131427405;
         public static int edit_small =2131427435;
         public static int edit_title_draw =2131427437;
         
         public static int edit_txt_light_title = 2131427414;
         
         public static int edit_btn_reset=2131427396;
         public static int edit_txt_irregular =2131427399;
         public static int edit_txt_square =2131427398;
         public static int edit_txt_save_fail = 2131427397;
         public static int edit_txt_light = 2131427411;
         public static int edit_txt_contrast = 2131427412;
         public static int edit_txt_crop =2131427400;
         
         public static int edit_txt_irregular_hint =2131427401;
         public static int edit_txt_irregular_empty =2131427402;
        public static int edit_txt_lable_edit = 2131427425;
        public static int edit_txt_movie_edit =2131427426;
        public static int edit_txt_movie_title =2131427424;
        public static int edit_txt_preview_fail =2131427408;
        public static int edit_txt_sort_filter = 2131427409;
        public static int edit_txt_angle = 2131427428;
        public static int edit_txt_illegal_char = 2131427427;
        public static int edit_txt_loading = 2131427443;

        public static int edit_txt_beautiful = 2131427433;
        public static int edit_txt_bottom_beautiful = 2131427432;
        public static int edit_txt_freckle = 2131427431;
        public static int edit_txt_mosaic = 2131427434;

        public static int edit_txt_sort_rotate = 2131427429;
        public static int edit_txt_whitening = 2131427430;
        public static int edit_txt_movie_drag = 2131427421;
        public static int edit_tip_noextsdw = 2131427415;
        public static int edit_tip_noextsdw_5 = 2131427416;
        public static int edit_txt_image_captions_hint=2131427422;
        public static int edit_txt_subtitle_edit_no = 2131427423;
        public static int edit_txt_operation_failure = 2131427417;
        public static int edit_txt_saving = 2131427410;
    }

    /**
     * MyDialog (2131492866) stands apart from the consecutive run AppBaseTheme, AppTheme,
     * edit_MyDialog and edit_fade_animation (2131492873–2131492876).
     */
    public static final class Style {

        public static int AppBaseTheme = 2131492873;
        public static int AppTheme = 2131492874;
        public static int MyDialog = 2131492866;
        public static int edit_MyDialog = 2131492875;
        public static int edit_fade_animation=2131492876;
    }

    /**
     * Thirty-five color ids fill 2131230736–2131230770 without gaps. Declaration order is mixed
     * except for the graffiti block.
     */
    public static final class Color2 {
        public static int black_translucent = 2131230736;
        public static int edit_bg_content = 2131230750;
        public static int edit_bg_setting_item_selected = 2131230744;
        public static int edit_bg_dialog = 2131230745;
        public static int edit_bg_edit = 2131230749;
        public static int edit_bg_draw=2131230758;
        public static int edit_color_title=2131230754;
        public static int edit_btn_cancle_text=2131230755;

        public static int edit_btn_clicked = 2131230748;
        public static int edit_black = 2131230747;
        public static int edit_color_divider = 2131230746;
        public static int edit_mosaicblue = 2131230752;
        public static int edit_mosaicdark = 2131230753;

        public static int edit_white_transparent_1 = 2131230751;

        public static int edit_paopao=2131230757;
        /**
         * The twelve edit_graffiti_* colors are consecutive, from white (2131230759) to brown
         * (2131230770). Their order matches the numeric order of the layout_/view_ color pairs in
         * Id: white, gray, blue, green, deep blue, purple, black, red, yellow, yellowish, pink,
         * brown. Any table that pairs them by index stays aligned only while both orders are kept.
         */
        public static int edit_graffiti_white=2131230759;
        public static int edit_graffiti_gray=2131230760;
        public static int edit_graffiti_blue=2131230761;
        public static int edit_graffiti_green=2131230762;
        public static int edit_graffiti_deep_blue=2131230763;
        public static int edit_graffiti_purple=2131230764;
        public static int edit_graffiti_black=2131230765;
        public static int edit_graffiti_red=2131230766;
        public static int edit_graffiti_yellow=2131230767;
        public static int edit_graffiti_yellowish=2131230768;
        public static int edit_graffiti_pink=2131230769;
        public static int edit_graffiti_brown=2131230770;
        
        public static int edit_color_pwd_gesture_right=2131230741;
        public static int edit_color_pwd_gesture_right_tran_20=2131230742;
        public static int edit_transparent_half = 2131230743;
        public static int edit_color_pwd_gesture_error=2131230756;
        public static int edit_txt_normal = 2131230738;
        public static int edit_transparent = 2131230740;
        public static int edit_white = 2131230739;

        public static int bg_crop = 2131230737;
    }

    /**
     * Several names here also exist in Drawable2 with different values. btn_cancel, btn_ok,
     * btn_vertical and btn_horizontal are examples, and Id.btn_cancel is 2131558518 while
     * Drawable2.btn_cancel is 2130837691. The enclosing class chosen decides which number a name
     * means.
     */
    public static final class Id {

        public static int iv_left =2131558579;
        public static int lauyout_right =2131558583;
        public static int tv_right =2131558582;
        public static int iv_click =2131558585;
        public static int tv_content =2131558599;

        public static int tv_title =2131558580;
        public static int iv_right =2131558584;
        public static int layout_search =2131558607;

        public static int CropImageView = 2131558533;
        public static int CropOverlayView = 2131558814;

        public static int btn_cancel = 2131558518;
        public static int btn_ok = 2131558521;
        public static int btn_irregular_reset = 2131558531;
        public static int crop_size_thumb_iv = 2131558815;
        public static int crop_size_recyclerView = 2131558854;
        public static int ImageView_image = 2131558813;
        public static int irregular_crop = 2131558534;

        public static int layout_bottom = 2131558517;
        public static int layout_function = 2131558522;
        public static int layout_irregular = 2131558530;


        /**
         * These two are the lowest ids in Id, 2131558400 and 2131558401. As elsewhere, declaration
         * order in Id does not follow value order.
         */
        public static int item_touch_helper_previous_elevation = 2131558400;
        public static int tag_listener_id = 2131558401;

        public static int btn_left = 2131558606;

        /**
         * off, on, onTouch, fixed and follow are consecutive, 2131558462 through 2131558466.
         */
        public static int off = 2131558462;
        public static int on = 2131558463;
        public static int onTouch = 2131558464;
        public static int fixed = 2131558465;
        public static int follow = 2131558466;

        /**
         * Every layout_<color> and layout_<shape> entry has a view_ twin exactly one higher.
         * layout_white 2131558893 pairs with view_white 2131558894, layout_red 2131558907 with
         * view_red 2131558908, and layout_star 2131558918 with view_star 2131558919. The pairs run
         * without gaps from 2131558893 to 2131558929. The one exception in that range is
         * layout_fxbrush_select at 2131558917.
         */
        public static int layout_white = 2131558893;//白

        public static int saved_tip = 2131558667;
        public static int thumb_share_iv = 2131558670;

        public static int share_collage_pic_layout = 2131558668;
        public static int share_crop_pic_btn = 2131558669;

        public static int photoView = 2131558752;

        public static int layout_header = 2131558552;
        public static int tv_square = 2131558519;
        public static int tv_irregular = 2131558520;
        public static int tv_irregular_hint = 2131558532;

        public static int layout_main = 2131558535;
        public static int iv_hide = 2131558795;
        public static int iv_title = 2131558794;
        public static int iv_label = 2131558682;
        public static int tv_text = 2131558879;
        public static int tv_tip = 2131558729;
        public static int load_content_tv = 2131558793;

        public static int layout_root=2131558516;
        public static int layout_tool=2131558872;
        
        public static int imageContent=2131558873;
        
        public static int linearlayout_top=2131558875;
        public static int linearlayout_bottom=2131558876;
        
        public static int layout_content=2131558874;
        
        public static int layout_image=2131558877;
        public static int layout_text=2131558878;
        public static int layout_bottoom=2131558856;
        public static int iv_image=2131558881;
        public static int seekbar=2131558859;
        public static int layout_size=2131558858;
        public static int gpuimage=2131558855;
        
        /**
         * iv_color through iv_clean are consecutive (2131558860–2131558864), except iv_colorborad,
         * which is 2131558889.
         */
        public static int iv_color=2131558860;
        public static int iv_colorborad=2131558889;
        public static int iv_brush=2131558861;
        public static int iv_fxbrush=2131558862;
        public static int iv_rubber=2131558863;
        public static int iv_clean=2131558864;
        
        public static int tv_legth=2131558834;
        public static int tv_cancel=2131558835;
        public static int tv_save=2131558836;
        
        public static int iv_preview=2131558867;
        public static int layout_preview=2131558866;
        public static int layout_drawview=2131558865;
        public static int layout_select=2131558868;
        public static int layout_brush_select=2131558892; 
        public static int tv_compare=2131558871;
 
        public static int layout_fxbrush_select=2131558917;
        
        public static int btn_empty=2131558838;
        public static int filter_select=2131558891;
        public static int image_iv=2131558890;
        
        public static int layout_red=2131558907;
        public static int et_movie=2131558837;

        public static int tv_cancle=2131558735;
        
        
        public static int images_layout=2131558857;
        
        public static int iv_mask=2131558932;
        // 涂鸦
        
        public static int layout_black=2131558905;//黑
        public static int layout_blue=2131558897;//蓝
        public static int layout_brown=2131558915;//棕
        public static int layout_circle=2131558922;
        public static int layout_deep_blue=2131558901;//深蓝
        
        public static int layout_gray=2131558895;//灰
        public static int layout_green=2131558899;//绿
        public static int layout_heart=2131558920;
        public static int layout_lip=2131558928;
        public static int layout_paw=2131558924;
        public static int layout_pink=2131558913;//粉
        public static int layout_purple=2131558903;//紫
      
        public static int layout_snow=2131558926;
        public static int layout_star=2131558918;
        
        public static int layout_yellow=2131558909;//黄
        public static int layout_yellowish=2131558911;//橙
        
        
        
        public static int view_black=2131558906;
        public static int view_blue=2131558898;
        public static int view_brown=2131558916;
        public static int view_circle=2131558923;
        public static int view_deep_blue=2131558902;
        
        public static int view_gray=2131558896;
        public static int view_green=2131558900;
        public static int view_heart=2131558921;
        public static int view_lip=2131558929;
        public static int view_paw=2131558925;
        public static int view_pink=2131558914;
        public static int view_purple=2131558904;
        public static int view_red=2131558908;
        public static int view_snow=2131558927;
        public static int view_star=2131558919;
        public static int view_white=2131558894;
        public static int view_yellow=2131558910;
        public static int view_yellowish=2131558912;
        
        public static int text=2131558930;
        public static int layout_rotate_bottoom = 2131558882;
        public static int layout_rotate_header = 2131558880;
        public static int iv_crop = 2131558931;
        /**
         * The bar_* ids are not consecutive. bar_light (2131558869) and bar_contrast (2131558870)
         * sit just before tv_compare (2131558871). bar_rotate (2131558883) comes just before
         * btn_right, btn_horizontal and btn_vertical (884–886). bar_whitening and bar_freckle are
         * 887 and 888.
         */
        public static int bar_contrast = 2131558870;
        public static int bar_freckle = 2131558888;
        public static int bar_light = 2131558869;
        public static int bar_rotate = 2131558883;
        public static int bar_whitening = 2131558887;
        public static int btn_horizontal = 2131558885;
        public static int btn_right = 2131558884;
        public static int btn_vertical = 2131558886;
    }

    /**
     * Each array lists attribute numbers in ascending order, and each index field is a position in
     * its array. CropImageView_aspectRatioX = 2 selects 2130771980, the same number as
     * Attr.aspectRatioX. Inserting or reordering an element shifts every later position, so the
     * index fields must be renumbered with it. The arrays are final, but their elements are not,
     * so writing to an element changes it for every user.
     */
    public static final class Styleable {
        public static final int[] CropImageView = {2130771978, 2130771979, 2130771980, 2130771981, 2130771982};
        public static int CropImageView_aspectRatioX = 2;
        public static int CropImageView_aspectRatioY = 3;
        public static int CropImageView_fixAspectRatio = 1;
        public static int CropImageView_guidelines = 0;
        public static int CropImageView_imageResource = 4;
        /**
         * Position 0 holds 16842948, which has no Attr field in this class. Positions 1 to 4 hold
         * Attr.layoutManager, spanCount, reverseLayout and stackFromEnd. So
         * RecyclerView_reverseLayout = 3 picks 2130771976, even though Attr declares stackFromEnd
         * first.
         */
        public static final int[] RecyclerView = {16842948, 2130771974, 2130771975, 2130771976, 2130771977};
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_layoutManager = 1;
        public static int RecyclerView_reverseLayout = 3;
        public static int RecyclerView_spanCount = 2;
        public static int RecyclerView_stackFromEnd = 4;
        /**
         * popupWidth, yOffset and popupStyle sit at positions 0, 1 and 2. The three index fields
         * below match, though they are declared in a different order.
         */
        public static final int[] edit_SeekBarHint = {2130771983, 2130771984, 2130771985};
        public static int edit_SeekBarHint_popupStyle = 2;
        public static int edit_SeekBarHint_popupWidth = 0;
        public static int edit_SeekBarHint_yOffset = 1;
    }

    /**
     * The two animation ids are consecutive: edit_popup_hide is 2131034131 and edit_popup_show is
     * 2131034132.
     */
    public static final class Anim {
        public static int edit_popup_hide = 2131034131;
        public static int edit_popup_show = 2131034132;
    }
}
