/*
 * Maps resource names to integer identifiers, so other code can refer to a resource by field name
 * instead of by number. The names are grouped into one nested holder class per kind: attributes,
 * view ids, drawables, dimensions, styles, strings, layouts, styleable attribute sets, raw files,
 * colors and animations. Nothing here computes anything; each field is a public static int set
 * when its holder class is initialized. Outside Styleable, all values in one holder share their
 * upper four hex digits, for example 0x7f01 in Attr and 0x7f0d in Id. Styleable ties back to Attr:
 * its arrays list Attr values, and its index fields give positions inside those arrays.
 */
package com.torrorex.photo.collagewiz;

/**
 * Resource identifiers used by the collage and edit screens.
 */
public final class R2 {

    /**
     * Holds twelve attribute ids with consecutive values from 0x7f010006 to 0x7f010011. Each value
     * appears in exactly one Styleable array. Fields are listed alphabetically rather than by
     * value, so a field's slot in an array must be read from the Styleable index constants, not
     * from its place in this list.
     */
    public static final class Attr {
        /**
         * aspectRatioX (0x7f01000c) and aspectRatioY (0x7f01000d) are the third and fourth entries
         * of Styleable.CropImageView. Counting from zero, that is why CropImageView_aspectRatioX
         * is 2 and CropImageView_aspectRatioY is 3.
         */
        public static int aspectRatioX = 0x7f01000c;
        public static int aspectRatioY = 0x7f01000d;
        /**
         * fixAspectRatio (0x7f01000b) and guidelines (0x7f01000a) are the two lowest values in the
         * CropImageView set, so they take indexes 1 and 0 there, even though they are listed after
         * the aspect ratio fields here.
         */
        public static int fixAspectRatio = 0x7f01000b;
        public static int guidelines = 0x7f01000a;
        /**
         * imageResource (0x7f01000e) is the highest value in Styleable.CropImageView, so its index
         * constant is 4, the last slot of that five-entry array.
         */
        public static int imageResource = 0x7f01000e;
        /**
         * layoutManager, spanCount, reverseLayout and stackFromEnd have values 0x7f010006 to
         * 0x7f010009 and fill slots 1 to 4 of Styleable.RecyclerView in value order. Slot 0 of
         * that array holds a value that is not in this class.
         */
        public static int layoutManager = 0x7f010006;
        /**
         * popupWidth, yOffset and popupStyle are the three highest values, 0x7f01000f to
         * 0x7f010011. They form Styleable.edit_SeekBarHint in that value order, so popupStyle is
         * listed first here but has index 2 there.
         */
        public static int popupStyle = 0x7f010011;
        public static int popupWidth = 0x7f01000f;
        public static int reverseLayout = 0x7f010008;
        public static int spanCount = 0x7f010007;
        public static int stackFromEnd = 0x7f010009;
        public static int yOffset = 0x7f010010;
    }

    /**
     * Holds view and tag identifiers, all beginning with 0x7f0d. Ids are compared as plain ints,
     * so two fields with equal values would refer to the same view. Because the fields are not
     * final, they are not compile-time constants and cannot be used as switch case labels; compare
     * them with if/else instead.
     */
    public static final class Id {
        /**
         * CropImageView here is an int id, while Styleable.CropImageView is an int array. The two
         * share a name but are unrelated values, so the holder class must always be written out
         * when either is used.
         */
        public static int CropImageView = 0x7f0d0085;
        public static int CropOverlayView = 0x7f0d019e;
        public static int ImageView_image = 0x7f0d019d;
        public static int bar_contrast = 0x7f0d01d6;
        public static int bar_freckle = 0x7f0d01e8;
        public static int bar_light = 0x7f0d01d5;
        public static int bar_rotate = 0x7f0d01e3;
        public static int bar_whitening = 0x7f0d01e7;
        public static int bottom_layout = 0x7f0d014a;
        /**
         * btn_cancel here (0x7f0d0076) and Drawable2.btn_cancel (0x7f0200bb) have the same field
         * name but different values in different holders. Passing the wrong holder's field where a
         * view id is expected compiles without error.
         */
        public static int btn_cancel = 0x7f0d0076;
        public static int btn_empty = 0x7f0d01b6;
        public static int btn_horizontal = 0x7f0d01e5;
        public static int btn_irregular_reset = 0x7f0d0083;
        public static int btn_left = 0x7f0d00ce;
        public static int btn_ok = 0x7f0d0079;
        public static int btn_right = 0x7f0d01e4;
        public static int btn_vertical = 0x7f0d01e6;
        public static int canvas_layout = 0x7f0d0185;
        public static int close_button = 0x7f0d017f;
        public static int collage_base_item_view = 0x7f0d018c;
        public static int collage_download_frame_tv = 0x7f0d0190;
        public static int collage_foreground_iv = 0x7f0d018e;
        public static int collage_photo_frame_thumb_iv = 0x7f0d018f;
        public static int collage_tag_listener = 0x7f0d0003;
        public static int collage_template_thumbnail_iv = 0x7f0d018d;
        public static int crop_size_recyclerView = 0x7f0d01c6;
        public static int crop_size_thumb_iv = 0x7f0d019f;
        public static int download_frame_tv = 0x7f0d0194;
        public static int empty_hint_tv = 0x7f0d0186;
        public static int et_movie = 0x7f0d01b5;
        public static int filter_select = 0x7f0d01eb;
        /**
         * fixed and follow (0x7f0d0041, 0x7f0d0042) continue the run of off, on and onTouch
         * (0x7f0d003e to 0x7f0d0040). Together they form five consecutive values set apart from
         * the neighbouring widget ids.
         */
        public static int fixed = 0x7f0d0041;
        public static int follow = 0x7f0d0042;
        /**
         * fragment_changtu, fragment_chuangyi and fragment_jijian hold three consecutive values,
         * 0x7f0d0180 to 0x7f0d0182, but they are listed here in alphabetical order, which runs
         * opposite to their values.
         */
        public static int fragment_changtu = 0x7f0d0182;
        public static int fragment_chuangyi = 0x7f0d0181;
        public static int fragment_jijian = 0x7f0d0180;
        public static int gpuimage = 0x7f0d01c7;
        public static int imageContent = 0x7f0d01d9;
        public static int imageView = 0x7f0d0195;
        public static int image_iv = 0x7f0d01ea;
        public static int images_layout = 0x7f0d01c9;
        public static int irregular_crop = 0x7f0d0086;
        /**
         * item_touch_helper_previous_elevation, tag_listener_id and collage_tag_listener hold
         * 0x7f0d0000, 0x7f0d0001 and 0x7f0d0003, the lowest values in this class.
         */
        public static int item_touch_helper_previous_elevation = 0x7f0d0000;
        public static int iv_brush = 0x7f0d01cd;
        public static int iv_clean = 0x7f0d01d0;
        public static int iv_click = 0x7f0d00b9;
        public static int iv_color = 0x7f0d01cc;
        public static int iv_colorborad = 0x7f0d01e9;
        public static int iv_crop = 0x7f0d0213;
        public static int iv_fxbrush = 0x7f0d01ce;
        public static int iv_hide = 0x7f0d018b;
        public static int iv_image = 0x7f0d01e1;
        public static int iv_label = 0x7f0d011a;
        public static int iv_left = 0x7f0d00b3;
        public static int iv_mask = 0x7f0d0214;
        public static int iv_preview = 0x7f0d01d3;
        public static int iv_right = 0x7f0d00b8;
        public static int iv_rubber = 0x7f0d01cf;
        public static int iv_title = 0x7f0d018a;
        /**
         * lauyout_right (0x7f0d00b7) and layout_right (0x7f0d0170) are separate ids and cannot be
         * swapped for each other. The same holds for layout_bottom and layout_bottoom, and for
         * tv_cancel and tv_cancle, which also differ only by spelling.
         */
        public static int lauyout_right = 0x7f0d00b7;
        /**
         * The layout_ entries named after a color or shape each pair with a view_ entry that has
         * the same suffix. The view_ value is always the layout_ value plus one, for example
         * layout_black 0x7f0d01f9 and view_black 0x7f0d01fa.
         */
        public static int layout_black = 0x7f0d01f9;
        public static int layout_blue = 0x7f0d01f1;
        public static int layout_bottom = 0x7f0d0075;
        /**
         * layout_bottoom (0x7f0d01c8) and layout_rotate_bottoom (0x7f0d01e2) keep this spelling.
         * Any code that looks them up must use the name exactly as written.
         */
        public static int layout_bottoom = 0x7f0d01c8;
        public static int layout_brown = 0x7f0d0203;
        public static int layout_brush_select = 0x7f0d01ec;
        public static int layout_circle = 0x7f0d020a;
        public static int layout_content = 0x7f0d01da;
        public static int layout_deep_blue = 0x7f0d01f5;
        public static int layout_drawview = 0x7f0d01d1;
        public static int layout_function = 0x7f0d007a;
        public static int layout_fxbrush_select = 0x7f0d0205;
        public static int layout_gray = 0x7f0d01ef;
        public static int layout_green = 0x7f0d01f3;
        public static int layout_header = 0x7f0d0098;
        public static int layout_heart = 0x7f0d0208;
        public static int layout_image = 0x7f0d01dd;
        public static int layout_irregular = 0x7f0d0082;
        public static int layout_lip = 0x7f0d0210;
        public static int layout_main = 0x7f0d0087;
        public static int layout_paw = 0x7f0d020c;
        public static int layout_pink = 0x7f0d0201;
        public static int layout_preview = 0x7f0d01d2;
        public static int layout_purple = 0x7f0d01f7;
        public static int layout_red = 0x7f0d01fb;
        public static int layout_right = 0x7f0d0170;
        public static int layout_root = 0x7f0d0074;
        public static int layout_rotate_bottoom = 0x7f0d01e2;
        public static int layout_rotate_header = 0x7f0d01e0;
        public static int layout_search = 0x7f0d00cf;
        public static int layout_select = 0x7f0d01d4;
        public static int layout_size = 0x7f0d01ca;
        public static int layout_snow = 0x7f0d020e;
        public static int layout_star = 0x7f0d0206;
        public static int layout_text = 0x7f0d01de;
        public static int layout_tool = 0x7f0d01d8;
        public static int layout_white = 0x7f0d01ed;
        public static int layout_yellow = 0x7f0d01fd;
        public static int layout_yellowish = 0x7f0d01ff;
        public static int linearlayout_bottom = 0x7f0d01dc;
        public static int linearlayout_top = 0x7f0d01db;
        public static int load_content_tv = 0x7f0d0189;
        public static int off = 0x7f0d003e;
        public static int on = 0x7f0d003f;
        public static int onTouch = 0x7f0d0040;
        public static int photoView = 0x7f0d0160;
        public static int photo_frame_thumb_iv = 0x7f0d0193;
        public static int recyclerView = 0x7f0d0184;
        public static int root_layout = 0x7f0d0089;
        public static int rotation = 0x7f0d0192;
        public static int save_button = 0x7f0d0183;
        public static int saved_tip = 0x7f0d010b;
        public static int seekbar = 0x7f0d01cb;
        public static int select_pic = 0x7f0d0191;
        public static int share_collage_pic_btn = 0x7f0d0187;
        public static int share_collage_pic_layout = 0x7f0d010c;
        public static int share_crop_pic_btn = 0x7f0d010d;
        public static int tag_listener_id = 0x7f0d0001;
        public static int text = 0x7f0d0212;
        public static int thumb_collage_iv = 0x7f0d0188;
        public static int thumb_share_iv = 0x7f0d010e;
        public static int title_layout = 0x7f0d0146;
        public static int tv_cancel = 0x7f0d01b3;
        public static int tv_cancle = 0x7f0d014f;
        public static int tv_compare = 0x7f0d01d7;
        public static int tv_content = 0x7f0d00c7;
        public static int tv_irregular = 0x7f0d0078;
        public static int tv_irregular_hint = 0x7f0d0084;
        public static int tv_legth = 0x7f0d01b2;
        public static int tv_right = 0x7f0d00b6;
        public static int tv_save = 0x7f0d01b4;
        public static int tv_square = 0x7f0d0077;
        public static int tv_text = 0x7f0d01df;
        public static int tv_tip = 0x7f0d0149;
        public static int tv_title = 0x7f0d00b4;
        /**
         * The view_ entries have eighteen suffixes: twelve color names and six shape names. Each
         * value is one above its layout_ partner, for example view_star 0x7f0d0207 after
         * layout_star 0x7f0d0206. The twelve color suffixes are the same as the edit_graffiti_
         * names in Color2.
         */
        public static int view_black = 0x7f0d01fa;
        public static int view_blue = 0x7f0d01f2;
        public static int view_brown = 0x7f0d0204;
        public static int view_circle = 0x7f0d020b;
        public static int view_deep_blue = 0x7f0d01f6;
        public static int view_gray = 0x7f0d01f0;
        public static int view_green = 0x7f0d01f4;
        public static int view_heart = 0x7f0d0209;
        public static int view_lip = 0x7f0d0211;
        public static int view_paw = 0x7f0d020d;
        public static int view_pink = 0x7f0d0202;
        public static int view_purple = 0x7f0d01f8;
        public static int view_red = 0x7f0d01fc;
        public static int view_snow = 0x7f0d020f;
        public static int view_star = 0x7f0d0207;
        public static int view_white = 0x7f0d01ee;
        public static int view_yellow = 0x7f0d01fe;
        public static int view_yellowish = 0x7f0d0200;
    }

    /**
     * Holds image resource ids, all prefixed 0x7f02. The names come in families: plain and select
     * state pairs, btn_*_selector entries, filter_ entries, texture entries named after filters,
     * and numbered stamp sets. Fields are sorted by name, so related ids are not always next to
     * each other in value; collage_image_loading (0x7f020447), for example, is far above its
     * alphabetical neighbours.
     */
    public static final class Drawable2 {
        public static int amaro_map = 0x7f020075;
        public static int beautiful = 0x7f02007d;
        public static int bg_white_radiu = 0x7f02008d;
        public static int blackboard = 0x7f02008e;
        public static int brannan_blowout = 0x7f020093;
        public static int brannan_contrast = 0x7f020094;
        public static int brannan_luma = 0x7f020095;
        public static int brannan_process = 0x7f020096;
        public static int brannan_screen = 0x7f020097;
        /**
         * There are nine crop ratios, and each has a plain id and a select id. Ratios 169, 45, 54
         * and 916 use btn_*_nor and btn_*select here, while 11, 23, 32, 34 and 43 use cut_* and
         * cut_*select further down. Together with free and freeselect, this gives one pair for
         * each of the ten btn_cut_*_selector entries.
         */
        public static int btn_169_nor = 0x7f02009f;
        public static int btn_169select = 0x7f0200a0;
        public static int btn_45_nor = 0x7f0200a1;
        public static int btn_45select = 0x7f0200a2;
        public static int btn_54_nor = 0x7f0200a3;
        public static int btn_54select = 0x7f0200a4;
        public static int btn_916_nor = 0x7f0200a5;
        public static int btn_916select = 0x7f0200a6;
        public static int btn_anticlockwise = 0x7f0200ac;
        public static int btn_back = 0x7f0200b1;
        /**
         * Several buttons come as three related ids: a base image, a click or select image, and a
         * _selector id, for example btn_back, btn_backclick and btn_back_selector. Each is a
         * separate value, so replacing one does not change the others.
         */
        public static int btn_back_selector = 0x7f0200b2;
        public static int btn_backclick = 0x7f0200b5;
        public static int btn_brush = 0x7f0200b7;
        public static int btn_brush_selector = 0x7f0200b9;
        public static int btn_brushdelect = 0x7f0200ba;
        public static int btn_cancel = 0x7f0200bb;
        public static int btn_clockwise = 0x7f0200c2;
        public static int btn_contrast = 0x7f0200c6;
        public static int btn_contrast_selector = 0x7f0200c7;
        public static int btn_contrastclick = 0x7f0200c8;
        /**
         * There are ten btn_cut_ selector ids: nine ratios plus free. Their value order
         * (0x7f0200ce to 0x7f0200d7) follows the alphabetical name order.
         */
        public static int btn_cut_169_selector = 0x7f0200ce;
        public static int btn_cut_1_1_selector = 0x7f0200cf;
        public static int btn_cut_2_3_selector = 0x7f0200d0;
        public static int btn_cut_3_2_selector = 0x7f0200d1;
        public static int btn_cut_3_4_selector = 0x7f0200d2;
        public static int btn_cut_45_selector = 0x7f0200d3;
        public static int btn_cut_4_3_selector = 0x7f0200d4;
        public static int btn_cut_54_selector = 0x7f0200d5;
        public static int btn_cut_916_selector = 0x7f0200d6;
        public static int btn_cut_free_selector = 0x7f0200d7;
        public static int btn_deltext = 0x7f0200de;
        public static int btn_fxbrush = 0x7f0200f4;
        public static int btn_fxbrush_selector = 0x7f0200f5;
        public static int btn_fxbrushselect = 0x7f0200f6;
        public static int btn_horizontal = 0x7f020108;
        public static int btn_movie_cancel = 0x7f020122;
        public static int btn_movie_cancel_selector = 0x7f020123;
        public static int btn_movie_cancelclick = 0x7f020124;
        public static int btn_movie_ok_selector = 0x7f020127;
        public static int btn_movie_save = 0x7f020128;
        public static int btn_movie_saveclick = 0x7f020129;
        public static int btn_ok = 0x7f020131;
        public static int btn_ok_selector = 0x7f020132;
        public static int btn_okclick = 0x7f020134;
        public static int btn_recut = 0x7f02013f;
        public static int btn_recut_selector = 0x7f020140;
        public static int btn_recutclick = 0x7f020141;
        public static int btn_revoke = 0x7f020142;
        public static int btn_rubber = 0x7f02014b;
        public static int btn_rubber_selector = 0x7f02014c;
        public static int btn_rubberselect = 0x7f02014d;
        public static int btn_vertical = 0x7f020191;
        public static int btn_white = 0x7f020198;
        public static int btn_white_selector = 0x7f02019c;
        public static int btn_whiteclick = 0x7f02019d;
        public static int collage_btn_add_hide_selector = 0x7f0201ac;
        public static int collage_btn_back = 0x7f0201ad;
        public static int collage_btn_back_selector = 0x7f0201ae;
        public static int collage_btn_backclick = 0x7f0201af;
        public static int collage_btn_cancel = 0x7f0201b0;
        public static int collage_btn_ok = 0x7f0201b1;
        public static int collage_btn_ok_selector = 0x7f0201b2;
        public static int collage_btn_okclick = 0x7f0201b3;
        public static int collage_btn_white = 0x7f0201b4;
        public static int collage_btn_whiteclick = 0x7f0201b5;
        public static int collage_download_bg_done = 0x7f0201b6;
        public static int collage_download_bg_nor = 0x7f0201b7;
        public static int collage_download_bg_press = 0x7f0201b8;
        public static int collage_download_btn_bg = 0x7f0201b9;
        /**
         * collage_image_loading (0x7f020447) is listed alphabetically between
         * collage_download_btn_bg (0x7f0201b9) and collage_loading (0x7f0201ba), but its value is
         * near the top of this class.
         */
        public static int collage_image_loading = 0x7f020447;
        public static int collage_loading = 0x7f0201ba;
        public static int collage_loadingnew = 0x7f0201bb;
        public static int collage_popup_window_bg = 0x7f0201bc;
        public static int collage_smallrotationbg = 0x7f0201bd;
        public static int colour = 0x7f0201c0;
        public static int colourborad = 0x7f0201c1;
        public static int crayon = 0x7f0201c5;
        public static int cut_11 = 0x7f0201c6;
        public static int cut_11select = 0x7f0201c7;
        public static int cut_23 = 0x7f0201c8;
        public static int cut_23select = 0x7f0201c9;
        public static int cut_32 = 0x7f0201ca;
        public static int cut_32select = 0x7f0201cb;
        public static int cut_34 = 0x7f0201cc;
        public static int cut_34select = 0x7f0201cd;
        public static int cut_43 = 0x7f0201ce;
        public static int cut_43select = 0x7f0201cf;
        public static int earlybird_blowout = 0x7f0201e5;
        public static int earlybird_curves = 0x7f0201e6;
        public static int earlybird_map = 0x7f0201e7;
        public static int earlybird_overlay_map = 0x7f0201e8;
        public static int edge_burn = 0x7f0201e9;
        public static int edit_bar = 0x7f020441;
        public static int edit_bg_night_drawable = 0x7f020442;
        public static int edit_loading = 0x7f020443;
        public static int eraser = 0x7f0201ea;
        public static int eraser1 = 0x7f0201eb;
        public static int eraser2 = 0x7f0201ec;
        /**
         * There are seventeen filter_ entries. Most share a name stem with texture entries, such
         * as amaro_map, the five brannan_ ids or the toaster_ group, sometimes shortened, as with
         * lomofi and lomo_map. filter_normal and filter_in1977 have no matching texture names in
         * this class.
         */
        public static int filter_amaro = 0x7f0201f8;
        public static int filter_brannan = 0x7f0201f9;
        public static int filter_early_bird = 0x7f0201fa;
        public static int filter_hefe = 0x7f0201fb;
        public static int filter_hudson = 0x7f0201fc;
        public static int filter_in1977 = 0x7f0201fd;
        public static int filter_inkwell = 0x7f0201fe;
        public static int filter_lomofi = 0x7f0201ff;
        public static int filter_lord_kelvin = 0x7f020200;
        public static int filter_normal = 0x7f020201;
        public static int filter_rise = 0x7f020202;
        public static int filter_sierra = 0x7f020203;
        public static int filter_sutro = 0x7f020204;
        public static int filter_toaster = 0x7f020205;
        public static int filter_valencia = 0x7f020206;
        public static int filter_walden = 0x7f020207;
        public static int filter_xproii = 0x7f020208;
        public static int free = 0x7f02025b;
        public static int freeselect = 0x7f02025c;
        public static int graffic_color = 0x7f020266;
        public static int hefe_gradient_map = 0x7f02026c;
        public static int hefe_map = 0x7f02026d;
        public static int hefe_metal = 0x7f02026e;
        public static int hefe_soft_light = 0x7f02026f;
        public static int hudson_background = 0x7f02027c;
        public static int hudson_map = 0x7f02027d;
        public static int ic_launcher = 0x7f0202a2;
        public static int icon_filter_selected = 0x7f020306;
        public static int inkwell_map = 0x7f020308;
        public static int kelvin_map = 0x7f020311;
        public static int loading_img = 0x7f020318;
        public static int loadingnew = 0x7f02031a;
        public static int lomo_map = 0x7f020321;
        public static int lookup_amatorka = 0x7f020322;
        public static int marker = 0x7f020325;
        public static int more_template_en = 0x7f020339;
        public static int more_template_zh = 0x7f02033a;
        public static int nashville_map = 0x7f02033d;
        public static int nblowout = 0x7f02033e;
        public static int nmap = 0x7f020342;
        public static int num_length = 0x7f020346;
        public static int overlay_map = 0x7f02034f;
        public static int paint = 0x7f020352;
        public static int paintcopy = 0x7f020353;
        public static int rise_map = 0x7f020380;
        public static int searchbg_new = 0x7f020388;
        public static int seekbar_tip = 0x7f020389;
        public static int sierra_map = 0x7f02039a;
        public static int sierra_vignette = 0x7f02039b;
        public static int slide = 0x7f02039c;
        public static int slidebg = 0x7f02039d;
        public static int smallrotationbg = 0x7f02039f;
        public static int soft_light = 0x7f0203a0;
        /**
         * Stamp ids come in sets. Set 0 has only bubble and dots. Sets 1 to 3 each have four
         * numbered frames, a _thumb, a bubble and a dots id. Sets 4 to 6 have only the four frames
         * and a _thumb.
         */
        public static int stamp0bubble = 0x7f0203a4;
        public static int stamp0dots = 0x7f0203a5;
        public static int stamp1_1 = 0x7f0203a8;
        public static int stamp1_2 = 0x7f0203a9;
        public static int stamp1_3 = 0x7f0203aa;
        public static int stamp1_4 = 0x7f0203ab;
        public static int stamp1_thumb = 0x7f0203ac;
        public static int stamp1bubble = 0x7f0203ad;
        public static int stamp1dots = 0x7f0203ae;
        public static int stamp2_1 = 0x7f0203b1;
        public static int stamp2_2 = 0x7f0203b2;
        public static int stamp2_3 = 0x7f0203b3;
        public static int stamp2_4 = 0x7f0203b4;
        public static int stamp2_thumb = 0x7f0203b5;
        public static int stamp2bubble = 0x7f0203b6;
        public static int stamp2dots = 0x7f0203b7;
        public static int stamp3_1 = 0x7f0203ba;
        public static int stamp3_2 = 0x7f0203bb;
        public static int stamp3_3 = 0x7f0203bc;
        public static int stamp3_4 = 0x7f0203bd;
        public static int stamp3_thumb = 0x7f0203be;
        public static int stamp3bubble = 0x7f0203bf;
        public static int stamp3dots = 0x7f0203c0;
        public static int stamp4_1 = 0x7f0203c3;
        public static int stamp4_2 = 0x7f0203c4;
        public static int stamp4_3 = 0x7f0203c5;
        public static int stamp4_4 = 0x7f0203c6;
        public static int stamp4_thumb = 0x7f0203c7;
        public static int stamp5_1 = 0x7f0203c8;
        public static int stamp5_2 = 0x7f0203c9;
        public static int stamp5_3 = 0x7f0203ca;
        public static int stamp5_4 = 0x7f0203cb;
        public static int stamp5_thumb = 0x7f0203cc;
        public static int stamp6_1 = 0x7f0203cd;
        public static int stamp6_2 = 0x7f0203ce;
        public static int stamp6_3 = 0x7f0203cf;
        public static int stamp6_4 = 0x7f0203d0;
        public static int stamp6_thumb = 0x7f0203d1;
        public static int stampselect = 0x7f0203d2;
        public static int sutro_curves = 0x7f0203e0;
        public static int sutro_edge_burn = 0x7f0203e1;
        public static int sutro_metal = 0x7f0203e2;
        public static int thumb_selected_shape = 0x7f020400;
        public static int toaster_color_shift = 0x7f020407;
        public static int toaster_curves = 0x7f020408;
        public static int toaster_metal = 0x7f020409;
        public static int toaster_overlay_map_warm = 0x7f02040a;
        public static int toaster_soft_light = 0x7f02040b;
        public static int valencia_gradient_map = 0x7f020431;
        public static int valencia_map = 0x7f020432;
        public static int vignette_map = 0x7f020433;
        public static int walden_map = 0x7f020434;
        public static int xpro_map = 0x7f02043d;
    }

    /**
     * Holds dimension ids prefixed 0x7f09. edit_txt_size_normal (0x7f09000a) is listed after
     * edit_circle_diameter (0x7f09000b) by name but comes before it by value, which shows that
     * list order does not follow value order.
     */
    public static final class Dimen {
        public static int activity_horizontal_margin = 0x7f090000;
        public static int activity_vertical_margin = 0x7f090001;
        public static int edit_circle_diameter = 0x7f09000b;
        public static int edit_txt_size_normal = 0x7f09000a;
        public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f090009;
    }

    /**
     * Holds theme and style ids prefixed 0x7f0c. MyDialog and edit_MyDialog are separate entries
     * with different values (0x7f0c0002 and 0x7f0c000b).
     */
    public static final class Style {
        public static int AppBaseTheme = 0x7f0c0009;
        public static int AppTheme = 0x7f0c000a;
        public static int MyDialog = 0x7f0c0002;
        public static int collageAppBaseThemeLight = 0x7f0c0011;
        public static int collageAppThemeLight = 0x7f0c0010;
        public static int edit_MyDialog = 0x7f0c000b;
        public static int edit_fade_animation = 0x7f0c000c;
    }

    /**
     * This nested class is named String, so inside R2, and in any file that imports R2.String, a
     * plain String refers to this holder rather than java.lang.String. Text types there must be
     * written as java.lang.String. Entries are split by prefix into collage_, collagewiz_ and
     * edit_ groups.
     */
    public static final class String {
        public static int collage_app_name = 0x7f0b0096;
        public static int collage_btn = 0x7f0b009a;
        public static int collage_complete = 0x7f0b00a6;
        public static int collage_creative = 0x7f0b0098;
        public static int collage_donot_find_sd_card = 0x7f0b009c;
        public static int collage_down_loading = 0x7f0b00b1;
        public static int collage_download = 0x7f0b00ae;
        public static int collage_downloaded = 0x7f0b00ad;
        public static int collage_failed_load_template = 0x7f0b009b;
        public static int collage_long_pic = 0x7f0b0099;
        public static int collage_network_error = 0x7f0b00ab;
        public static int collage_network_frame_resource_destroyed = 0x7f0b00ac;
        public static int collage_network_template_download_failed = 0x7f0b00af;
        public static int collage_network_template_empty_hint = 0x7f0b00aa;
        public static int collage_no_write_access_to_save = 0x7f0b009d;
        public static int collage_picture_saved = 0x7f0b00a3;
        public static int collage_picture_saved_failed = 0x7f0b009f;
        public static int collage_post_rotate = 0x7f0b00a1;
        public static int collage_reselect_pic = 0x7f0b00a0;
        public static int collage_save_tip = 0x7f0b009e;
        public static int collage_saved = 0x7f0b00b2;
        public static int collage_share_it = 0x7f0b00a5;
        public static int collage_simple = 0x7f0b0097;
        public static int collage_template_more = 0x7f0b00b0;
        public static int collage_tip_no_share = 0x7f0b00a7;
        public static int collage_tip_share = 0x7f0b00a9;
        public static int collage_tip_share_failed = 0x7f0b00a8;
        public static int collage_txt_loading = 0x7f0b00a2;
        /**
         * collagewiz_collage_complete and collagewiz_collage_saved are separate ids from
         * collage_complete and collage_saved, with different values. Choosing between the two
         * prefixes selects different text entries.
         */
        public static int collagewiz_collage_complete = 0x7f0b00b3;
        public static int collagewiz_collage_saved = 0x7f0b00a4;
        /**
         * The edit_ group starts here. The edit_txt_ and edit_btn_ names interleave
         * alphabetically, so value order within the group does not follow this list.
         */
        public static int edit_big = 0x7f0b006c;
        public static int edit_btn_cancel = 0x7f0b005b;
        public static int edit_btn_contrast = 0x7f0b0055;
        public static int edit_btn_reset = 0x7f0b0044;
        public static int edit_btn_save = 0x7f0b005c;
        public static int edit_btn_save_cue = 0x7f0b005a;
        public static int edit_crop_saved = 0x7f0b004b;
        public static int edit_donot_find_sd_card = 0x7f0b006e;
        public static int edit_no_write_access_to_save_collage = 0x7f0b006f;
        public static int edit_picture_saved = 0x7f0b0071;
        public static int edit_picture_saved_failed = 0x7f0b0072;
        public static int edit_save_tip = 0x7f0b0070;
        public static int edit_share_it = 0x7f0b004c;
        public static int edit_share_pic = 0x7f0b004d;
        public static int edit_small = 0x7f0b006b;
        public static int edit_tip_no_share = 0x7f0b004f;
        public static int edit_tip_noextsdw = 0x7f0b0057;
        public static int edit_tip_noextsdw_5 = 0x7f0b0058;
        public static int edit_tip_share = 0x7f0b004e;
        public static int edit_title_draw = 0x7f0b006d;
        public static int edit_txt_angle = 0x7f0b0064;
        public static int edit_txt_beautiful = 0x7f0b0069;
        public static int edit_txt_bottom_beautiful = 0x7f0b0068;
        public static int edit_txt_contrast = 0x7f0b0054;
        public static int edit_txt_crop = 0x7f0b0048;
        public static int edit_txt_freckle = 0x7f0b0067;
        public static int edit_txt_illegal_char = 0x7f0b0063;
        public static int edit_txt_image_captions_hint = 0x7f0b005e;
        public static int edit_txt_irregular = 0x7f0b0047;
        public static int edit_txt_irregular_empty = 0x7f0b004a;
        public static int edit_txt_irregular_hint = 0x7f0b0049;
        public static int edit_txt_lable_edit = 0x7f0b0061;
        public static int edit_txt_light = 0x7f0b0053;
        public static int edit_txt_light_title = 0x7f0b0056;
        public static int edit_txt_loading = 0x7f0b0073;
        public static int edit_txt_mosaic = 0x7f0b006a;
        public static int edit_txt_movie_drag = 0x7f0b005d;
        public static int edit_txt_movie_edit = 0x7f0b0062;
        public static int edit_txt_movie_title = 0x7f0b0060;
        public static int edit_txt_operation_failure = 0x7f0b0059;
        public static int edit_txt_preview_fail = 0x7f0b0050;
        public static int edit_txt_save_fail = 0x7f0b0045;
        public static int edit_txt_saving = 0x7f0b0052;
        public static int edit_txt_sort_filter = 0x7f0b0051;
        public static int edit_txt_sort_rotate = 0x7f0b0065;
        public static int edit_txt_square = 0x7f0b0046;
        public static int edit_txt_subtitle_edit_no = 0x7f0b005f;
        public static int edit_txt_whitening = 0x7f0b0066;
    }

    /**
     * Holds layout ids prefixed 0x7f04, grouped by the collage_, crop_ and edit_ prefixes, plus
     * main. main (0x7f0400d7) has the highest value and is listed last.
     */
    public static final class Layout {
        public static int collage_activity_layout = 0x7f040055;
        public static int collage_activity_more_template_layout = 0x7f040056;
        public static int collage_activity_share_layout = 0x7f040057;
        public static int collage_dialog_loading = 0x7f040058;
        public static int collage_header_layout = 0x7f040059;
        public static int collage_local_template_item_layout = 0x7f04005a;
        public static int collage_net_templete_item_layout = 0x7f04005b;
        public static int collage_selct_pic_window_layout = 0x7f04005c;
        public static int collage_template_item_layout = 0x7f04005d;
        public static int collage_text_item_layout = 0x7f04005e;
        public static int crop_image_view = 0x7f040061;
        public static int crop_size_item_layout = 0x7f040062;
        public static int edit_activity_crop = 0x7f04007b;
        public static int edit_activity_filter = 0x7f04007c;
        public static int edit_activity_graffiti = 0x7f04007d;
        public static int edit_activity_light = 0x7f04007e;
        public static int edit_activity_mosaic = 0x7f04007f;
        public static int edit_activity_movie = 0x7f040080;
        public static int edit_activity_rotate = 0x7f040081;
        public static int edit_activity_share = 0x7f040082;
        public static int edit_activity_skin = 0x7f040083;
        public static int edit_dialog_beautiful = 0x7f040084;
        public static int edit_dialog_color = 0x7f040085;
        public static int edit_dialog_edit_movie = 0x7f040086;
        public static int edit_dialog_loading = 0x7f040087;
        public static int edit_dialog_save_cue = 0x7f040088;
        public static int edit_item_image = 0x7f040089;
        public static int edit_layout_brush_select = 0x7f04008a;
        public static int edit_layout_fxbrush_select = 0x7f04008b;
        public static int edit_popup = 0x7f04008c;
        public static int edit_progress_dialog = 0x7f04008d;
        public static int edit_public_header = 0x7f04008e;
        public static int edit_public_irregular_crop = 0x7f04008f;
        public static int main = 0x7f0400d7;
    }

    /**
     * Each int array here lists attribute ids in ascending numeric order. Each index constant
     * below it is the zero-based position of one attribute inside that array. The array and its
     * index constants must change together: inserting a value into an array moves every later
     * position up by one.
     */
    public static final class Styleable {
        /**
         * The five entries are Attr.guidelines, fixAspectRatio, aspectRatioX, aspectRatioY and
         * imageResource, in that order. final only fixes the array reference; its elements can
         * still be overwritten at run time.
         */
        public static final int[] CropImageView = {
                0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e
        };
        /**
         * For example, CropImageView[2] is 0x7f01000c, which equals Attr.aspectRatioX, so this
         * constant is 2. The other four constants follow the same pattern, with positions 0 to 4.
         */
        public static int CropImageView_aspectRatioX = 0x00000002;
        public static int CropImageView_aspectRatioY = 0x00000003;
        public static int CropImageView_fixAspectRatio = 0x00000001;
        public static int CropImageView_guidelines = 0x00000000;
        public static int CropImageView_imageResource = 0x00000004;

        /**
         * The array holds four Attr values, 0x7f010006 to 0x7f010009, after one smaller value,
         * 0x010100c4, that does not appear in Attr. Keeping ascending order places that value at
         * position 0.
         */
        public static final int[] RecyclerView = {
                0x010100c4, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009
        };
        /**
         * Index 0 points to the array's first entry, the one value that does not come from Attr.
         * The four entries from Attr take positions 1 to 4.
         */
        public static int RecyclerView_android_orientation = 0x00000000;
        public static int RecyclerView_layoutManager = 0x00000001;
        /**
         * RecyclerView[3] is 0x7f010008, which equals Attr.reverseLayout, and RecyclerView[2] is
         * 0x7f010007, which equals Attr.spanCount. That is why these two constants are 3 and 2,
         * even though reverseLayout is listed first.
         */
        public static int RecyclerView_reverseLayout = 0x00000003;
        public static int RecyclerView_spanCount = 0x00000002;
        public static int RecyclerView_stackFromEnd = 0x00000004;

        /**
         * The array holds Attr.popupWidth, yOffset and popupStyle in ascending value order,
         * 0x7f01000f to 0x7f010011.
         */
        public static final int[] edit_SeekBarHint = {
                0x7f01000f, 0x7f010010, 0x7f010011
        };
        /**
         * edit_SeekBarHint[2] is 0x7f010011, which equals Attr.popupStyle, so this constant is 2.
         * popupWidth is 0 and yOffset is 1, matching the two lower values.
         */
        public static int edit_SeekBarHint_popupStyle = 0x00000002;
        public static int edit_SeekBarHint_popupWidth = 0x00000000;
        public static int edit_SeekBarHint_yOffset = 0x00000001;

    }

    /**
     * Holds a single raw resource id, 0x7f070000. Its value is the lowest possible under its
     * 0x7f07 prefix.
     */
    public static final class Raw {
        public static int tone_cuver_sample = 0x7f070000;
    }

    /**
     * Holds color ids prefixed 0x7f08, in two groups separated by a blank line. The first group
     * holds the collage_ entries plus bg_crop and black_translucent, from 0x7f080010 to
     * 0x7f08004e. The second group holds the edit_ entries, from 0x7f080012 to 0x7f080032.
     */
    public static final class Color2 {
        public static int bg_crop = 0x7f080011;
        public static int black_translucent = 0x7f080010;
        public static int collage_black = 0x7f080044;
        public static int collage_color_title = 0x7f080043;
        /**
         * collage_download_bg_done, _nor and _press here are color ids. Drawable2 has image ids
         * with the same three names, but the values differ, for example 0x7f08004c here and
         * 0x7f0201b6 in Drawable2.
         */
        public static int collage_download_bg_done = 0x7f08004c;
        public static int collage_download_bg_nor = 0x7f08004d;
        public static int collage_download_bg_press = 0x7f08004e;
        public static int collage_hoz_text_color_nor = 0x7f08004b;
        public static int collage_main_white_bg = 0x7f08004a;
        public static int collage_select_popup_window_bg = 0x7f080047;
        public static int collage_tab_select_color = 0x7f080046;
        public static int collage_transparent = 0x7f080048;
        public static int collage_white = 0x7f080045;
        public static int collage_white_transparent_1 = 0x7f080049;

        public static int edit_bg_content = 0x7f08001e;
        public static int edit_bg_dialog = 0x7f080019;
        public static int edit_bg_draw = 0x7f080026;
        public static int edit_bg_edit = 0x7f08001d;
        public static int edit_bg_setting_item_selected = 0x7f080018;
        public static int edit_black = 0x7f08001b;
        public static int edit_btn_cancle_text = 0x7f080023;
        public static int edit_btn_clicked = 0x7f08001c;
        public static int edit_color_divider = 0x7f08001a;
        public static int edit_color_pwd_gesture_error = 0x7f080024;
        public static int edit_color_pwd_gesture_right = 0x7f080015;
        public static int edit_color_pwd_gesture_right_tran_20 = 0x7f080016;
        public static int edit_color_title = 0x7f080022;
        /**
         * There are twelve edit_graffiti_ colors. Their names match the twelve color suffixes of
         * the layout_ and view_ pairs in Id, but the values come from a different range.
         */
        public static int edit_graffiti_black = 0x7f08002d;
        public static int edit_graffiti_blue = 0x7f080029;
        public static int edit_graffiti_brown = 0x7f080032;
        public static int edit_graffiti_deep_blue = 0x7f08002b;
        public static int edit_graffiti_gray = 0x7f080028;
        public static int edit_graffiti_green = 0x7f08002a;
        public static int edit_graffiti_pink = 0x7f080031;
        public static int edit_graffiti_purple = 0x7f08002c;
        public static int edit_graffiti_red = 0x7f08002e;
        public static int edit_graffiti_white = 0x7f080027;
        public static int edit_graffiti_yellow = 0x7f08002f;
        public static int edit_graffiti_yellowish = 0x7f080030;
        public static int edit_mosaicblue = 0x7f080020;
        public static int edit_mosaicdark = 0x7f080021;
        public static int edit_paopao = 0x7f080025;
        public static int edit_transparent = 0x7f080014;
        public static int edit_transparent_half = 0x7f080017;
        public static int edit_txt_normal = 0x7f080012;
        public static int edit_white = 0x7f080013;
        public static int edit_white_transparent_1 = 0x7f08001f;
    }

    /**
     * Holds animation ids prefixed 0x7f05. edit_popup_hide (0x7f050013) and edit_popup_show
     * (0x7f050014) are consecutive values and are separate resources.
     */
    public static final class Anim {
        public static int edit_popup_hide = 0x7f050013;
        public static int edit_popup_show = 0x7f050014;
    }
}
