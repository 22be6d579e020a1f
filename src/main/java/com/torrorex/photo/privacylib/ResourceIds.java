/*
 * Holds the integer resource identifiers of an Android app in one nested class per resource kind:
 * raw files, strings, styles, attribute arrays, mipmaps, layouts, view ids, dimensions, colours,
 * attributes, animations and drawables. Other code can then name a resource by a Java field
 * instead of a literal number. Nothing here runs logic except the Styleable arrays, which are
 * built from Attr values when Styleable is first initialized, so later changes to Attr fields
 * never reach those arrays. Every int field is public, static and not final, so any code can read
 * or reassign it, and each read fetches whatever value the field holds at that moment.
 */
package com.torrorex.photo.privacylib;

/**
 * Acts purely as a namespace: every nested class and field is static and is reached as, for
 * example, ResourceIds.Layout.main, so no instance is ever needed. The class is final and declares
 * no constructor, so Java gives it an implicit public one. Because one nested class is named
 * String, the simple name String anywhere inside this outer class means ResourceIds.String, not
 * java.lang.String, so any text-typed member added here must spell out java.lang.String.
 */
public final class ResourceIds {

    /**
     * Holds a single entry; like every nested class below, it is static and final, cannot be
     * subclassed, and is initialized the first time one of its fields is read.
     */
    public static final class Raw {
        /**
         * Because this field is not final, it is not a compile-time constant: javac does not
         * inline 2131165184 into callers, so a caller that reads it after some code reassigns it
         * sees the new value. For the same reason it cannot be a case label in a switch statement,
         * which needs constant expressions, and the same holds for every int field in this class
         * tree.
         */
        public static int tone_cuver_sample = 2131165184;
    }

    /**
     * Entries are listed by name, not by value, so neighbouring lines are not neighbouring ids:
     * btn_cancel (2131427360) is the smallest value here and btn_bottom_del (2131427596) the
     * largest, with every other entry between them. Inside ResourceIds this class hides
     * java.lang.String, which matters only for code written within the outer class.
     */
    public static final class String {
        public static int Screenshots_name = 2131427539;
        public static int btn_bottom_del = 2131427596;
        /**
         * The simple name btn_cancel also exists as Id.btn_cancel (2131558518) and
         * Drawable2.btn_cancel (2130837691), each a different number, so the enclosing class name
         * is what selects the resource. Swapping the class still compiles but yields an id of the
         * wrong kind.
         */
        public static int btn_cancel = 2131427360;
        public static int btn_canclehide = 2131427595;
        public static int btn_collage = 2131427583;
        public static int btn_del = 2131427547;
        public static int btn_privacy = 2131427544;
        public static int btn_recycle = 2131427594;
        public static int btn_reduction = 2131427546;
        public static int btn_sure = 2131427542;
        public static int camera_name = 2131427538;
        public static int collage_app_name = 2131427478;
        public static int collage_btn = 2131427482;
        public static int collage_complete = 2131427494;
        public static int collage_creative = 2131427480;
        public static int collage_down_loading = 2131427505;
        public static int collage_download = 2131427502;
        public static int collage_downloaded = 2131427501;
        public static int collage_donot_find_sd_card = 2131427484;
        public static int collage_failed_load_template = 2131427483;
        public static int collage_long_pic = 2131427481;
        public static int collage_network_error = 2131427499;
        public static int collage_network_frame_resource_destroyed = 2131427500;
        public static int collage_network_template_download_failed = 2131427503;
        public static int collage_network_template_empty_hint = 2131427498;
        public static int collage_no_write_access_to_save = 2131427485;
        public static int collage_picture_saved = 2131427491;
        public static int collage_picture_saved_failed = 2131427487;
        public static int collage_post_rotate = 2131427489;
        public static int collage_reselect_pic = 2131427488;
        /**
         * Entries with collage_ and edit_ prefixes often repeat a suffix, such as collage_save_tip
         * (2131427486) and edit_save_tip (2131427440), or collage_complete (2131427494) and
         * collagewiz_collage_complete (2131427507). These are separate resources with separate
         * ids, so changing one leaves the other untouched.
         */
        public static int collage_save_tip = 2131427486;
        public static int collage_saved = 2131427506;
        public static int collage_share_it = 2131427493;
        public static int collage_simple = 2131427479;
        public static int collage_template_more = 2131427504;
        public static int collage_tip_no_share = 2131427495;
        public static int collage_tip_share = 2131427497;
        public static int collage_tip_share_failed = 2131427496;
        public static int collage_txt_loading = 2131427490;
        public static int collagewiz_collage_complete = 2131427507;
        public static int collagewiz_collage_saved = 2131427492;
        public static int dialog_btn_del = 2131427548;
        public static int dialog_image_move_folder_num = 2131427540;
        public static int dialog_title_del = 2131427376;
        public static int dialog_title_del_finish = 2131427551;
        public static int dialog_title_del_img_video = 2131427549;
        public static int dialog_title_del_video = 2131427550;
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
        public static int find_back_now = 2131427533;
        public static int hide_pic_add_text = 2131427534;
        public static int hide_pic_list_choose_button_text = 2131427543;
        public static int invade_empty = 2131427575;
        public static int invade_text = 2131427576;
        public static int key_internal_uri_extsdcard_input = 2131427381;
        public static int key_internal_uri_extsdcard_photos = 2131427380;
        public static int password_confirm_text = 2131427522;
        public static int password_content_error_text = 2131427525;
        public static int password_content_input_text = 2131427529;
        public static int password_content_please_sure_text = 2131427527;
        public static int password_content_reset_text = 2131427521;
        public static int password_content_set_text = 2131427526;
        /**
         * Digit strings are not contiguous from zero: password_num_1 to password_num_9 run from
         * 2131427510 to 2131427518, and password_num_0 comes after them at 2131427519. Computing
         * password_num_0 + n therefore gives a wrong id; for n = 3 it gives 2131427522, which is
         * password_confirm_text. Look each digit up by its own field, or treat 0 separately.
         */
        public static int password_num_0 = 2131427519;
        public static int password_num_1 = 2131427510;
        public static int password_num_2 = 2131427511;
        public static int password_num_3 = 2131427512;
        public static int password_num_4 = 2131427513;
        public static int password_num_5 = 2131427514;
        public static int password_num_6 = 2131427515;
        public static int password_num_7 = 2131427516;
        public static int password_num_8 = 2131427517;
        public static int password_num_9 = 2131427518;
        public static int password_out_time_text = 2131427530;
        public static int password_same_fake_password_text = 2131427523;
        public static int password_same_password_text = 2131427524;
        public static int password_validate_error_text = 2131427528;
        public static int photo_index_str = 2131427582;
        public static int question_two_answer = 2131427532;
        public static int select_collage_picture_tip = 2131427584;
        public static int set_pwd_change_pwd_text = 2131427554;
        public static int set_pwd_fake_pwd_remark = 2131427557;
        public static int set_pwd_fake_pwd_text = 2131427556;
        public static int set_pwd_invade_remark = 2131427559;
        public static int set_pwd_invade_text = 2131427558;
        /**
         * The five question strings do form one run, 2131427565 through 2131427569 for question0
         * to question4, so question0 plus an index from 0 to 4 lands on the matching field while
         * these literals stay as written. set_pwd_question_text, at 2131427555, lies outside that
         * run and is not part of it.
         */
        public static int set_pwd_question0_text = 2131427565;
        public static int set_pwd_question1_text = 2131427566;
        public static int set_pwd_question2_text = 2131427567;
        public static int set_pwd_question3_text = 2131427568;
        public static int set_pwd_question4_text = 2131427569;
        public static int set_pwd_question_text = 2131427555;
        public static int set_question_answer_text = 2131427562;
        public static int set_question_cue_text = 2131427563;
        public static int set_question_no_answer_text = 2131427572;
        public static int set_question_question_text = 2131427561;
        public static int set_question_title_text = 2131427564;
        public static int text_chosed_num = 2131427545;
        public static int tip_delpoto = 2131427591;
        /**
         * tip_noextsdw (2131427378) and tip_noextsdw_5 (2131427377) are separate from
         * edit_tip_noextsdw (2131427415) and edit_tip_noextsdw_5 (2131427416). The _5 variant has
         * the smaller value in this pair but the larger value in the edit_ pair, so neither can be
         * derived from the other by an offset.
         */
        public static int tip_noextsdw = 2131427378;
        public static int tip_noextsdw_5 = 2131427377;
        public static int tip_select_one = 2131427371;
        public static int title_edit = 2131427535;
        public static int title_hide_empty = 2131427531;
        public static int title_invate_empty = 2131427574;
        public static int title_private_setting = 2131427560;
        public static int title_retrieve_finish = 2131427579;
        public static int title_retrieve_ok = 2131427577;
        public static int title_retrieve_photo = 2131427580;
        public static int title_retrieve_process = 2131427578;
        public static int toast_public_album_empty = 2131427586;
        public static int txt_all_pictures = 2131427537;
        public static int txt_diff_time_day = 2131427593;
        public static int txt_hide = 2131427508;
        public static int txt_hide_del_cue = 2131427552;
        public static int txt_loading = 2131427541;
        public static int txt_new = 2131427536;
        public static int txt_none_del = 2131427592;
        public static int txt_operation_failure = 2131427379;
        public static int txt_privacy_set = 2131427509;
        public static int txt_pwd_num_edit = 2131427520;
        public static int txt_pwd_reset = 2131427573;
        public static int txt_pwd_reset_lable = 2131427585;
        public static int txt_reset_num = 2131427590;
        public static int txt_reset_sure = 2131427587;
        public static int txt_reset_sure_error = 2131427589;
        public static int txt_reset_sure_error_num = 2131427588;
        public static int txt_retrieve_cue = 2131427581;
        public static int txt_useness = 2131427553;
        public static int validate_question_answer_error_text = 2131427571;
        public static int validate_question_title_text = 2131427570;
    }

    /**
     * Eight style ids, all between 2131492866 (MyDialog) and 2131492882 (spinner_style).
     * Declaration order is by name, so MyDialog, the smallest, is listed third.
     */
    public static final class Style {
        public static int AppBaseTheme = 2131492873;
        public static int AppTheme = 2131492874;
        public static int MyDialog = 2131492866;
        /**
         * collageAppThemeLight (2131492880) is one below collageAppBaseThemeLight (2131492881),
         * while AppBaseTheme (2131492873) is one below AppTheme (2131492874), so the base and
         * non-base ordering flips between the two families. Neither name can be found from the
         * other by adding or subtracting one.
         */
        public static int collageAppBaseThemeLight = 2131492881;
        public static int collageAppThemeLight = 2131492880;
        public static int edit_MyDialog = 2131492875;
        public static int edit_fade_animation = 2131492876;
        public static int spinner_style = 2131492882;
    }

    /**
     * Each int[] here lists attribute ids, and each int beside it is a position in that array,
     * named array_attribute. For example, CropImageView[CropImageView_aspectRatioX] is
     * CropImageView[2], which is Attr.aspectRatioX. The array references are final but their
     * elements are not, and positions are plain numbers, so adding, removing or reordering an
     * element means renumbering every position constant after it. Initializing this class reads
     * Attr, which triggers Attr's own initialization first.
     */
    public static final class Styleable {
        /**
         * Its five Attr values are in ascending numeric order, from 2130771978 (guidelines) up to
         * 2130771982 (imageResource), matching positions 0 to 4. A new attribute keeps that order
         * only if it is placed by value, and it then shifts the position of every element after
         * it.
         */
        public static final int[] CropImageView = {Attr.guidelines, Attr.fixAspectRatio, Attr.aspectRatioX, Attr.aspectRatioY, Attr.imageResource};
        /**
         * The position constants are declared by name rather than by position, so this block reads
         * 2, 3, 1, 0, 4. To find the attribute at a position, read the array on the line above,
         * not the order of these lines.
         */
        public static int CropImageView_aspectRatioX = 2;
        public static int CropImageView_aspectRatioY = 3;
        public static int CropImageView_fixAspectRatio = 1;
        /**
         * These positions are not final either; reassigning one, for example setting
         * CropImageView_guidelines to 1, makes any later lookup through it reach fixAspectRatio
         * instead of guidelines.
         */
        public static int CropImageView_guidelines = 0;
        public static int CropImageView_imageResource = 4;
        /**
         * Two entries in ascending order: gifSource (2130771987) at position 0 and isOpaque
         * (2130771988) at position 1.
         */
        public static final int[] GifTextureView = {Attr.gifSource, Attr.isOpaque};
        public static int GifTextureView_gifSource = 0;
        public static int GifTextureView_isOpaque = 1;
        /**
         * A one-element array, so GifView_freezesAnimation can only be 0; any larger value used to
         * index this array would throw ArrayIndexOutOfBoundsException.
         */
        public static final int[] GifView = {Attr.freezesAnimation};
        public static int GifView_freezesAnimation = 0;
        /**
         * Also a one-element array: LockPatternView_aspect is 0 and points at Attr.aspect
         * (2130771986).
         */
        public static final int[] LockPatternView = {Attr.aspect};
        public static int LockPatternView_aspect = 0;
        /**
         * Mixes a platform attribute with app attributes. android.R.attr.orientation sits at
         * position 0, and its position constant is the one carrying the android_ prefix.
         * Attr.layoutManager, spanCount, reverseLayout and stackFromEnd (2130771974 to 2130771977,
         * ascending) fill positions 1 to 4. Unlike the Attr fields, android.R.attr.orientation is
         * a final constant of the Android SDK, so its value is fixed when the code is compiled.
         */
        public static final int[] RecyclerView = {android.R.attr.orientation, Attr.layoutManager, Attr.spanCount, Attr.reverseLayout, Attr.stackFromEnd};
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_layoutManager = 1;
        public static int RecyclerView_reverseLayout = 3;
        public static int RecyclerView_spanCount = 2;
        public static int RecyclerView_stackFromEnd = 4;
        /**
         * Three entries in value order: popupWidth (2130771983) at 0, yOffset (2130771984) at 1
         * and popupStyle (2130771985) at 2. The constants below list popupStyle first because they
         * are ordered by name.
         */
        public static final int[] edit_SeekBarHint = {Attr.popupWidth, Attr.yOffset, Attr.popupStyle};
        public static int edit_SeekBarHint_popupStyle = 2;
        public static int edit_SeekBarHint_popupWidth = 0;
        public static int edit_SeekBarHint_yOffset = 1;
    }

    /**
     * Several simple names here also exist in Drawable2 with different values. For example,
     * btn_back is 2130903042 here and 2130837681 there, and btn_del is 2130903045 here, 2130837720
     * in Drawable2 and 2131427547 in String, so code must pick the class that matches the lookup
     * it performs. Values are not contiguous: btn_forgetcnclick is 2130903051 and the next entry,
     * btn_num, is 2130903054.
     */
    public static final class Mipmap {
        public static int breakbig = 2130903041;
        public static int btn_back = 2130903042;
        /**
         * Within this class, each click variant sits exactly one above its plain entry, such as
         * btn_back 2130903042 and btn_backclick 2130903043, or btn_ok 2130903056 and btn_okclick
         * 2130903057. Drawable2 does not follow this, with btn_back at 2130837681 and
         * btn_backclick at 2130837685, so a click id should always be named, never computed by
         * adding one.
         */
        public static int btn_backclick = 2130903043;
        public static int btn_creatselect = 2130903044;
        public static int btn_del = 2130903045;
        public static int btn_delnum = 2130903046;
        public static int btn_delnumclick = 2130903047;
        public static int btn_forget = 2130903048;
        public static int btn_forgetclick = 2130903049;
        public static int btn_forgetcn = 2130903050;
        public static int btn_forgetcnclick = 2130903051;
        public static int btn_num = 2130903054;
        public static int btn_numclick = 2130903055;
        public static int btn_ok = 2130903056;
        public static int btn_okclick = 2130903057;
        public static int btn_select = 2130903059;
        public static int btn_selectall = 2130903060;
        public static int btn_setok = 2130903061;
        public static int btn_setokclick = 2130903062;
        public static int btn_setting = 2130903063;
        public static int btn_unlock = 2130903064;
        public static int btn_white = 2130903065;
        public static int btn_whiteclick = 2130903066;
        public static int complet = 2130903067;
        public static int default_image = 2130903068;
        public static int down = 2130903069;
        public static int falsepw = 2130903070;
        public static int gif = 2130903071;
        public static int nopeople = 2130903077;
        public static int num = 2130903078;
        public static int numenter = 2130903079;
        public static int photo = 2130903080;
        public static int picselect = 2130903081;
        public static int play = 2130903082;
        public static int privacy_empty = 2130903083;
        public static int pwprotect = 2130903084;
        public static int right = 2130903085;
        public static int sdcard = 2130903086;
        public static int setpw = 2130903089;
        /**
         * smallrotationbg here (2130903090) differs from Drawable2.smallrotationbg (2130837949 is
         * Drawable2.collage_smallrotationbg, 2130838431 is Drawable2.smallrotationbg), so three
         * fields with near-identical names hold three unrelated numbers.
         */
        public static int smallrotationbg = 2130903090;
    }

    /**
     * Listing order here matches value order: each entry is larger than the one before, from
     * activity_invade (2130968602) to spinner_checked_text (2130968824). There are wide gaps, such
     * as 2130968614 for activity_set_question followed by 2130968661 for collage_activity_layout.
     */
    public static final class Layout {
        public static int activity_invade = 2130968602;
        public static int activity_lock = 2130968604;
        public static int activity_media = 2130968605;
        public static int activity_mediapager = 2130968606;
        public static int activity_privacy = 2130968607;
        public static int activity_pwd_reset = 2130968608;
        public static int activity_recycle = 2130968610;
        public static int activity_retrieve = 2130968611;
        public static int activity_set_pwd = 2130968613;
        public static int activity_set_question = 2130968614;
        public static int collage_activity_layout = 2130968661;
        public static int collage_activity_more_template_layout = 2130968662;
        public static int collage_activity_share_layout = 2130968663;
        public static int collage_dialog_loading = 2130968664;
        public static int collage_header_layout = 2130968665;
        public static int collage_local_template_item_layout = 2130968666;
        public static int collage_net_templete_item_layout = 2130968667;
        public static int collage_selct_pic_window_layout = 2130968668;
        public static int collage_template_item_layout = 2130968669;
        public static int collage_text_item_layout = 2130968670;
        /**
         * crop_image_view here is a layout id (2130968673), distinct from Id.CropImageView
         * (2131558533) and from the attribute array Styleable.CropImageView. The three names
         * differ only in case or enclosing class, so each use should be checked for the class it
         * needs.
         */
        public static int crop_image_view = 2130968673;
        public static int crop_size_item_layout = 2130968674;
        public static int dialog_del = 2130968689;
        public static int dialog_loading = 2130968693;
        public static int dialog_process = 2130968697;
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
        public static int item_folder_select = 2130968773;
        public static int item_gridview = 2130968774;
        public static int item_gridview_recycle = 2130968775;
        public static int item_pager_pic = 2130968778;
        public static int item_reset = 2130968779;
        public static int main = 2130968791;
        public static int public_header = 2130968810;
        public static int public_tooler = 2130968817;
        public static int spinner_checked_text = 2130968824;
    }

    /**
     * View ids, all between 2131558400 (item_touch_helper_previous_elevation) and 2131559190
     * (tv_reduction). The two capitalised names come first, and the rest follow by name, so value
     * order cannot be read from line order.
     */
    public static final class Id {
        public static int ImageView_image = 2131558813;
        /**
         * Id.CropImageView is an int view id while Styleable.CropImageView is an int[], so the
         * same simple name has two types. Always qualify it with its class, because statically
         * importing both nested classes on demand would make the bare name ambiguous wherever it
         * is used.
         */
        public static int CropImageView = 2131558533;
        public static int CropOverlayView = 2131558814;
        public static int activity_set_question_answer_edittext = 2131558651;
        public static int activity_set_question_quesiton_spinner = 2131558649;
        public static int activity_set_question_submit_button = 2131558653;
        public static int bar_contrast = 2131558870;
        public static int bar_freckle = 2131558888;
        public static int bar_light = 2131558869;
        public static int bar_rotate = 2131558883;
        public static int bar_whitening = 2131558887;
        public static int bottom_layout = 2131558730;
        public static int btn_add_privacy = 2131558575;
        public static int btn_cancel = 2131558518;
        public static int btn_check = 2131558592;
        public static int btn_empty = 2131558838;
        public static int btn_feedback = 2131558547;
        public static int btn_horizontal = 2131558885;
        public static int btn_irregular_reset = 2131558531;
        public static int btn_left = 2131558606;
        /**
         * The keypad ids break the digit sequence: btn_num1 to btn_num9 are 2131558561 to
         * 2131558569, btn_num_forget is 2131558570 and btn_num0 is 2131558571. So btn_num0 + 1
         * gives 2131558572, which is btn_num_del, not btn_num1. Map each digit to its own field
         * explicitly.
         */
        public static int btn_num0 = 2131558571;
        public static int btn_num1 = 2131558561;
        public static int btn_num2 = 2131558562;
        public static int btn_num3 = 2131558563;
        public static int btn_num4 = 2131558564;
        public static int btn_num5 = 2131558565;
        public static int btn_num6 = 2131558566;
        public static int btn_num7 = 2131558567;
        public static int btn_num8 = 2131558568;
        public static int btn_num9 = 2131558569;
        public static int btn_num_del = 2131558572;
        public static int btn_num_forget = 2131558570;
        public static int btn_ok = 2131558521;
        public static int btn_recommend = 2131558594;
        public static int btn_retrieve = 2131558590;
        public static int btn_right = 2131558884;
        public static int btn_share = 2131558593;
        public static int btn_sure = 2131558596;
        public static int btn_vertical = 2131558886;
        public static int camera_view = 2131558573;
        public static int canvas_layout = 2131558789;
        public static int change_pwd_imageview = 2131558635;
        public static int change_pwd_relativelayout = 2131558634;
        public static int click_remove = 2131558407;
        public static int close_button = 2131558783;
        public static int collage_base_item_view = 2131558796;
        public static int collage_download_frame_tv = 2131558800;
        public static int collage_foreground_iv = 2131558798;
        public static int collage_photo_frame_thumb_iv = 2131558799;
        public static int collage_tag_listener = 2131558403;
        public static int collage_template_thumbnail_iv = 2131558797;
        public static int crop_size_recyclerView = 2131558854;
        public static int crop_size_thumb_iv = 2131558815;
        public static int download_frame_tv = 2131558804;
        public static int drag_handle = 2131558406;
        public static int drawer_layout = 2131558586;
        public static int empty_hint_tv = 2131558790;
        public static int et_movie = 2131558837;
        public static int fake_pwd_imageview = 2131558641;
        public static int fake_pwd_relativelayout = 2131558640;
        public static int filter_select = 2131558891;
        public static int fixed = 2131558465;
        public static int follow = 2131558466;
        public static int fragment_changtu = 2131558786;
        public static int fragment_chuangyi = 2131558785;
        public static int fragment_jijian = 2131558784;
        public static int gifImageView = 2131559084;
        public static int gpuimage = 2131558855;
        public static int gridView = 2131558553;
        public static int gv_privacy = 2131558587;
        public static int has_selected_pic_tip = 2131558576;
        public static int imageContent = 2131558873;
        public static int imageView = 2131558805;
        public static int image_iv = 2131558890;
        public static int images_layout = 2131558857;
        public static int invade_gridview = 2131558551;
        public static int invade_imageview = 2131558645;
        public static int invade_relativelayout = 2131558644;
        public static int irregular_crop = 2131558534;
        public static int item_iv_pic = 2131558755;
        public static int item_iv_select = 2131558758;
        public static int item_touch_helper_previous_elevation = 2131558400;
        public static int item_tv_size = 2131558760;
        public static int iv_brush = 2131558861;
        public static int iv_catalog = 2131558581;
        public static int iv_clean = 2131558864;
        public static int iv_click = 2131558585;
        public static int iv_color = 2131558860;
        public static int iv_colorborad = 2131558889;
        public static int iv_crop = 2131558931;
        public static int iv_del = 2131558674;
        public static int iv_empty = 2131558549;
        public static int iv_fxbrush = 2131558862;
        public static int iv_gif = 2131559077;
        public static int iv_hide = 2131558795;
        public static int iv_image = 2131558881;
        public static int iv_label = 2131558682;
        public static int iv_left = 2131558579;
        public static int iv_mask = 2131558932;
        public static int iv_media = 2131558733;
        public static int iv_play = 2131559074;
        public static int iv_preview = 2131558867;
        public static int iv_reduction = 2131559189;
        public static int iv_right = 2131558584;
        public static int iv_rubber = 2131558863;
        public static int iv_sdcard = 2131559076;
        public static int iv_select = 2131559073;
        public static int iv_title = 2131558794;
        public static int iv_useness = 2131559086;
        public static int lauyout_right = 2131558583;
        public static int layout_add_privacy = 2131558574;
        /**
         * For every colour and shape panel here, the view_ id is exactly one above the layout_ id
         * with the same suffix, for example layout_red 2131558907 and view_red 2131558908, or
         * layout_star 2131558918 and view_star 2131558919. This holds for all eighteen pairs, but
         * nothing in the code ties the two together, so each view_ field should be named rather
         * than derived by adding one.
         */
        public static int layout_black = 2131558905;
        public static int layout_blue = 2131558897;
        public static int layout_bottom = 2131558517;
        public static int layout_bottoom = 2131558856;
        public static int layout_brown = 2131558915;
        public static int layout_brush_select = 2131558892;
        public static int layout_catalog = 2131558577;
        public static int layout_circle = 2131558922;
        public static int layout_content = 2131558874;
        public static int layout_deep_blue = 2131558901;
        public static int layout_del = 2131558721;
        public static int layout_drawview = 2131558865;
        public static int layout_empty = 2131558548;
        public static int layout_freq = 2131559078;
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
        public static int layout_pic = 2131558754;
        public static int layout_pink = 2131558913;
        public static int layout_preview = 2131558866;
        public static int layout_purple = 2131558903;
        public static int layout_pwd = 2131558556;
        public static int layout_red = 2131558907;
        public static int layout_reduction = 2131559188;
        public static int layout_retrieve_finish = 2131558603;
        public static int layout_retrieving = 2131558588;
        public static int layout_right = 2131558768;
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
        public static int layout_tooler = 2131558600;
        public static int layout_useness = 2131559085;
        public static int layout_white = 2131558893;
        public static int layout_yellow = 2131558909;
        public static int layout_yellowish = 2131558911;
        public static int left_menu_layout = 2131558591;
        public static int linearlayout_bottom = 2131558876;
        public static int linearlayout_top = 2131558875;
        public static int load_content_tv = 2131558793;
        public static int lockHeight = 2131558467;
        public static int lockWidth = 2131558468;
        public static int lv_fold = 2131558578;
        /**
         * off, on, onTouch, fixed, follow, lockHeight, lockWidth and square form one unbroken run
         * from 2131558462 to 2131558469, even though the name order scatters them across this
         * class.
         */
        public static int off = 2131558462;
        public static int on = 2131558463;
        public static int onTouch = 2131558464;
        public static int photoView = 2131558752;
        public static int photo_frame_thumb_iv = 2131558803;
        public static int privacy_photoView = 2131559083;
        public static int pwd_question_imageview = 2131558638;
        public static int pwd_question_relativelayout = 2131558637;
        public static int recycle_gridview = 2131558601;
        public static int recyclerView = 2131558788;
        public static int root_layout = 2131558537;
        public static int rotation = 2131558802;
        public static int save_button = 2131558787;
        public static int saved_tip = 2131558667;
        public static int scaleImageView = 2131558753;
        public static int seekbar = 2131558859;
        public static int select_pic = 2131558801;
        public static int share_collage_pic_btn = 2131558791;
        public static int share_collage_pic_layout = 2131558668;
        public static int share_crop_pic_btn = 2131558669;
        public static int square = 2131558469;
        public static int tag_first = 2131558404;
        public static int tag_listener = 2131558405;
        public static int tag_listener_id = 2131558401;
        public static int tag_view_click_listener = 2131558410;
        public static int tag_view_holder = 2131558411;
        public static int tag_view_holder_one = 2131558408;
        public static int tag_view_holder_two = 2131558409;
        public static int text = 2131558930;
        public static int thumb_collage_iv = 2131558792;
        public static int thumb_share_iv = 2131558670;
        public static int title_layout = 2131558726;
        public static int tv_answer = 2131558650;
        public static int tv_cancel = 2131558835;
        public static int tv_cancle = 2131558735;
        public static int tv_compare = 2131558871;
        public static int tv_content = 2131558599;
        public static int tv_cue = 2131558652;
        public static int tv_del = 2131558736;
        public static int tv_empty = 2131558550;
        public static int tv_fake_cue = 2131558643;
        public static int tv_finish = 2131558604;
        public static int tv_freq = 2131559079;
        public static int tv_info = 2131558734;
        public static int tv_invade_cue = 2131558647;
        public static int tv_irregular = 2131558520;
        public static int tv_irregular_hint = 2131558532;
        public static int tv_legth = 2131558834;
        public static int tv_name = 2131558656;
        public static int tv_num = 2131558727;
        public static int tv_num_title = 2131558555;
        public static int tv_process = 2131558602;
        public static int tv_question = 2131558648;
        public static int tv_reduction = 2131559190;
        public static int tv_reset_lable = 2131558595;
        public static int tv_retrieve = 2131558589;
        public static int tv_right = 2131558582;
        public static int tv_save = 2131558836;
        public static int tv_set_pwd_change_pwd = 2131558636;
        public static int tv_set_pwd_fake_pwd = 2131558642;
        public static int tv_set_pwd_invade = 2131558646;
        public static int tv_set_pwd_question = 2131558639;
        public static int tv_square = 2131558519;
        public static int tv_text = 2131558879;
        public static int tv_tip = 2131558729;
        public static int tv_title = 2131558580;
        public static int tv_useness = 2131559087;
        public static int view_black = 2131558906;
        public static int view_blue = 2131558898;
        public static int view_brown = 2131558916;
        public static int view_circle = 2131558923;
        public static int view_deep_blue = 2131558902;
        public static int view_gray = 2131558896;
        public static int view_green = 2131558900;
        public static int view_heart = 2131558921;
        public static int view_lip = 2131558929;
        /**
         * Unlike the btn_num keys, the four view_num ids are a clean run: view_num0 to view_num3
         * are 2131558557 to 2131558560, so view_num0 + i for i from 0 to 3 matches the field with
         * suffix i, as long as these literals stay as written.
         */
        public static int view_num0 = 2131558557;
        public static int view_num1 = 2131558558;
        public static int view_num2 = 2131558559;
        public static int view_num3 = 2131558560;
        public static int view_paw = 2131558925;
        public static int view_pink = 2131558914;
        public static int view_purple = 2131558904;
        public static int view_red = 2131558908;
        public static int view_snow = 2131558927;
        public static int view_star = 2131558919;
        public static int view_white = 2131558894;
        public static int view_yellow = 2131558910;
        public static int view_yellowish = 2131558912;
        public static int viewpager = 2131558457;
    }

    /**
     * Six dimension ids between 2131296256 and 2131296269, declared by name: edit_txt_size_normal
     * (2131296266) follows edit_circle_diameter (2131296267).
     */
    public static final class Dimen {
        public static int activity_horizontal_margin = 2131296256;
        public static int activity_vertical_margin = 2131296257;
        public static int edit_circle_diameter = 2131296267;
        public static int edit_txt_size_normal = 2131296266;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131296265;
        public static int txt_size_normal = 2131296269;
    }

    /**
     * Colour ids, from 2131230720 (transparent) to 2131230808 (tab_selected). Entries roughly
     * follow value order but not strictly: collage_white (2131230789) precedes collage_black
     * (2131230788). edit_transparent_half, declared last, is 2131230743, which falls between
     * edit_color_pwd_gesture_right_tran_20 and edit_bg_setting_item_selected. Scan the whole class
     * when matching a number seen at runtime.
     */
    public static final class Color2 {
        public static int transparent = 2131230720;
        /**
         * Plain, edit_ and collage_ variants with the same suffix are distinct ids: white is
         * 2131230721, edit_white 2131230739 and collage_white 2131230789. Likewise,
         * color_pwd_gesture_right (2131230800) and edit_color_pwd_gesture_right (2131230741) are
         * separate entries.
         */
        public static int white = 2131230721;
        public static int error = 2131230726;
        public static int placeholder = 2131230725;
        public static int color_divider = 2131230728;
        public static int paopao = 2131230729;
        public static int bg_dialog = 2131230730;
        public static int main_white_bg = 2131230732;
        public static int bg_crop = 2131230737;
        public static int black_translucent = 2131230736;
        public static int edit_txt_normal = 2131230738;
        public static int edit_white = 2131230739;
        public static int edit_transparent = 2131230740;
        public static int edit_color_pwd_gesture_right = 2131230741;
        public static int edit_color_pwd_gesture_right_tran_20 = 2131230742;
        public static int edit_bg_setting_item_selected = 2131230744;
        public static int edit_bg_dialog = 2131230745;
        public static int edit_color_divider = 2131230746;
        public static int edit_black = 2131230747;
        public static int edit_btn_clicked = 2131230748;
        public static int edit_bg_edit = 2131230749;
        public static int edit_bg_content = 2131230750;
        public static int edit_white_transparent_1 = 2131230751;
        public static int edit_mosaicblue = 2131230752;
        public static int edit_mosaicdark = 2131230753;
        public static int edit_color_title = 2131230754;
        public static int edit_btn_cancle_text = 2131230755;
        public static int edit_color_pwd_gesture_error = 2131230756;
        public static int edit_paopao = 2131230757;
        public static int edit_bg_draw = 2131230758;
        /**
         * The twelve edit_graffiti_ colours run contiguously from 2131230759 (white) to 2131230770
         * (brown) in the order listed. That is the same order as the twelve colour layout_ panels
         * in Id, from layout_white to layout_brown.
         */
        public static int edit_graffiti_white = 2131230759;
        public static int edit_graffiti_gray = 2131230760;
        public static int edit_graffiti_blue = 2131230761;
        public static int edit_graffiti_green = 2131230762;
        public static int edit_graffiti_deep_blue = 2131230763;
        public static int edit_graffiti_purple = 2131230764;
        public static int edit_graffiti_black = 2131230765;
        public static int edit_graffiti_red = 2131230766;
        public static int edit_graffiti_yellow = 2131230767;
        public static int edit_graffiti_yellowish = 2131230768;
        public static int edit_graffiti_pink = 2131230769;
        public static int edit_graffiti_brown = 2131230770;
        public static int collage_white = 2131230789;
        public static int collage_black = 2131230788;
        public static int collage_color_title = 2131230787;
        public static int collage_tab_select_color = 2131230790;
        public static int collage_select_popup_window_bg = 2131230791;
        public static int collage_transparent = 2131230792;
        public static int collage_white_transparent_1 = 2131230793;
        public static int collage_main_white_bg = 2131230794;
        public static int collage_hoz_text_color_nor = 2131230795;
        public static int collage_download_bg_done = 2131230796;
        public static int collage_download_bg_nor = 2131230797;
        public static int collage_download_bg_press = 2131230798;
        public static int txt_normal = 2131230799;
        public static int color_pwd_gesture_right = 2131230800;
        public static int color_pwd_gesture_right_tran_20 = 2131230801;
        public static int transparent_half = 2131230802;
        public static int bg_setting_item_selected = 2131230803;
        public static int black_tran_75 = 2131230804;
        public static int bg_content = 2131230805;
        public static int privacy_media_page_bg_color = 2131230806;
        public static int black = 2131230807;
        public static int tab_selected = 2131230808;
        public static int edit_transparent_half = 2131230743;
    }

    /**
     * Sixteen attribute ids, from 2130771974 (layoutManager) to 2130771989 (freezesAnimation),
     * each of which appears in exactly one Styleable array. Styleable copies them when it is
     * initialized, so reassigning a field here before that point changes the array, and
     * reassigning it afterwards does not.
     */
    public static final class Attr {
        public static int aspect = 2130771986;
        public static int aspectRatioX = 2130771980;
        public static int aspectRatioY = 2130771981;
        public static int fixAspectRatio = 2130771979;
        public static int freezesAnimation = 2130771989;
        public static int gifSource = 2130771987;
        public static int guidelines = 2130771978;
        public static int imageResource = 2130771982;
        public static int isOpaque = 2130771988;
        public static int layoutManager = 2130771974;
        public static int popupStyle = 2130771985;
        public static int popupWidth = 2130771983;
        public static int reverseLayout = 2130771976;
        public static int spanCount = 2130771975;
        public static int stackFromEnd = 2130771977;
        public static int yOffset = 2130771984;
    }

    /**
     * Nine animation ids that form one unbroken run, 2131034124 to 2131034132, in declaration
     * order, with each in/out pair adjacent, such as dialog_push_top_in 2131034129 and
     * dialog_push_top_out 2131034130.
     */
    public static final class Anim {
        public static int dialog_push_bottom_in = 2131034124;
        public static int dialog_push_bottom_out = 2131034125;
        public static int dialog_push_left_in = 2131034126;
        public static int dialog_push_right_in = 2131034127;
        public static int dialog_push_right_out = 2131034128;
        public static int dialog_push_top_in = 2131034129;
        public static int dialog_push_top_out = 2131034130;
        public static int edit_popup_hide = 2131034131;
        public static int edit_popup_show = 2131034132;
    }

    /**
     * Drawable ids, declared by name. Ten of them take the values 2130838591 to 2130838603: bar,
     * bg_night_drawable, edit_bar, edit_bg_night_drawable, edit_loading, collage_image_loading,
     * loading, placeholder_video, error_video and privacy_image_loading. All of these are above
     * xpro_map (2130838589), the largest of the rest, so their place in the list says nothing
     * about their value.
     */
    public static final class Drawable2 {
        public static int amaro_map = 2130837621;
        public static int bar = 2130838591;
        public static int beautiful = 2130837629;
        public static int bg_night_drawable = 2130838592;
        public static int bg_setting_item_selector = 2130837641;
        public static int bg_white_radiu = 2130837645;
        public static int blackboard = 2130837646;
        public static int brannan_blowout = 2130837651;
        public static int brannan_contrast = 2130837652;
        public static int brannan_luma = 2130837653;
        public static int brannan_process = 2130837654;
        public static int brannan_screen = 2130837655;
        public static int breakpic = 2130837657;
        public static int btn_169_nor = 2130837663;
        public static int btn_169select = 2130837664;
        public static int btn_45_nor = 2130837665;
        public static int btn_45select = 2130837666;
        public static int btn_54_nor = 2130837667;
        public static int btn_54select = 2130837668;
        public static int btn_916_nor = 2130837669;
        public static int btn_916select = 2130837670;
        public static int btn_add_hide_selector = 2130837671;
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
        public static int btn_creatnew = 2130837707;
        /**
         * The ten btn_cut_ selectors are contiguous in declaration order, from
         * btn_cut_169_selector (2130837710) to btn_cut_free_selector (2130837719).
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
        public static int btn_del = 2130837720;
        public static int btn_deltext = 2130837726;
        public static int btn_fxbrush = 2130837748;
        public static int btn_fxbrush_selector = 2130837749;
        public static int btn_fxbrushselect = 2130837750;
        public static int btn_horizontal = 2130837768;
        public static int btn_lock_del_num_selector = 2130837783;
        public static int btn_lock_forget_cn_num_selector = 2130837784;
        public static int btn_lock_forget_en_num_selector = 2130837785;
        public static int btn_lock_num_selector = 2130837786;
        public static int btn_movie_cancel = 2130837794;
        public static int btn_movie_cancel_selector = 2130837795;
        public static int btn_movie_cancelclick = 2130837796;
        public static int btn_movie_ok_selector = 2130837799;
        public static int btn_movie_save = 2130837800;
        public static int btn_movie_saveclick = 2130837801;
        public static int btn_ok = 2130837809;
        public static int btn_ok_selector = 2130837810;
        public static int btn_ok_set_selector = 2130837811;
        public static int btn_okclick = 2130837812;
        public static int btn_recut = 2130837823;
        public static int btn_recut_selector = 2130837824;
        public static int btn_recutclick = 2130837825;
        public static int btn_revoke = 2130837826;
        public static int btn_rubber = 2130837835;
        public static int btn_rubber_selector = 2130837836;
        public static int btn_rubberselect = 2130837837;
        public static int btn_select = 2130837846;
        public static int btn_selectall = 2130837848;
        public static int btn_unlock = 2130837896;
        public static int btn_vertical = 2130837905;
        public static int btn_white = 2130837912;
        public static int btn_white_selector = 2130837916;
        public static int btn_whiteclick = 2130837917;
        public static int collage_btn_add_hide_selector = 2130837932;
        public static int collage_btn_back = 2130837933;
        public static int collage_btn_back_selector = 2130837934;
        public static int collage_btn_backclick = 2130837935;
        public static int collage_btn_cancel = 2130837936;
        public static int collage_btn_ok = 2130837937;
        public static int collage_btn_ok_selector = 2130837938;
        public static int collage_btn_okclick = 2130837939;
        public static int collage_btn_white = 2130837940;
        public static int collage_btn_whiteclick = 2130837941;
        public static int collage_download_bg_done = 2130837942;
        public static int collage_download_bg_nor = 2130837943;
        public static int collage_download_bg_press = 2130837944;
        public static int collage_download_btn_bg = 2130837945;
        public static int collage_loading = 2130837946;
        public static int collage_loadingnew = 2130837947;
        public static int collage_popup_window_bg = 2130837948;
        public static int collage_smallrotationbg = 2130837949;
        public static int colour = 2130837952;
        public static int colourborad = 2130837953;
        public static int crayon = 2130837957;
        /**
         * Each cut_ image and its select variant are adjacent, from cut_11 (2130837958) with
         * cut_11select (2130837959) up to cut_43 (2130837966) with cut_43select (2130837967). The
         * btn_..._nor and btn_..select pairs above do the same, spanning 2130837663 to 2130837670.
         */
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
        public static int error_video = 2130838602;
        /**
         * The seventeen filter_ entries form an unbroken run in declaration order, from
         * filter_amaro (2130838008) to filter_xproii (2130838024), with filter_normal at
         * 2130838017. Entries sharing their prefixes, such as the _map and _curves names, are
         * separate fields elsewhere in the list with unrelated values.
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
        public static int find_back_bg = 2130838092;
        public static int find_back_bg_nor = 2130838093;
        public static int find_back_sel = 2130838094;
        public static int free = 2130838107;
        public static int freeselect = 2130838108;
        public static int graffic_color = 2130838118;
        public static int hefe_gradient_map = 2130838124;
        public static int hefe_map = 2130838125;
        public static int hefe_metal = 2130838126;
        public static int hefe_soft_light = 2130838127;
        public static int hide_empty = 2130838139;
        public static int hudson_background = 2130838140;
        public static int hudson_map = 2130838141;
        public static int ic_launcher = 2130838178;
        public static int icon_filter_selected = 2130838278;
        public static int inkwell_map = 2130838280;
        public static int kelvin_map = 2130838289;
        public static int loading = 2130838600;
        public static int loading_img = 2130838296;
        public static int loadingnew = 2130838298;
        public static int lomo_map = 2130838305;
        public static int lookup_amatorka = 2130838306;
        public static int marker = 2130838309;
        public static int more_template_en = 2130838329;
        public static int more_template_zh = 2130838330;
        public static int nashville_map = 2130838333;
        public static int nblowout = 2130838334;
        public static int nmap = 2130838338;
        public static int num_length = 2130838342;
        public static int overlay_map = 2130838351;
        public static int paint = 2130838354;
        public static int paintcopy = 2130838355;
        public static int picselect = 2130838363;
        public static int placeholder_video = 2130838601;
        public static int privacy_image_loading = 2130838603;
        public static int rise_map = 2130838400;
        public static int searchbg_new = 2130838408;
        public static int seekbar_tip = 2130838409;
        public static int selected_pic_num_bg = 2130838412;
        public static int sierra_map = 2130838426;
        public static int sierra_vignette = 2130838427;
        public static int slide = 2130838428;
        public static int slidebg = 2130838429;
        public static int smallrotationbg = 2130838431;
        public static int soft_light = 2130838432;
        public static int stamp0bubble = 2130838436;
        public static int stamp0dots = 2130838437;
        /**
         * Each numbered stamp set from 1 to 6 has four numbered entries plus a thumb in one run:
         * stamp1_1 to stamp1_4 are 2130838440 to 2130838443 and stamp1_thumb is 2130838444. Sets 4
         * to 6 follow each other without gaps from 2130838467 to 2130838481. Bubble and dots
         * entries exist only for sets 0 to 3, and set 0 has only those two.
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
        public static int sutro_curves = 2130838496;
        public static int sutro_edge_burn = 2130838497;
        public static int sutro_metal = 2130838498;
        public static int thumb_selected_shape = 2130838528;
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
        /**
         * Declared last, although its value, 2130838599, lies inside the high group described at
         * the top of this class, between edit_loading (2130838595) and loading (2130838600).
         */
        public static int collage_image_loading = 2130838599;
    }
}
