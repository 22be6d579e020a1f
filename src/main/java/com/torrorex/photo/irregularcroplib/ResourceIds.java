/*
 * Central table of Android resource identifiers. The activities and the dialog pass these values
 * to setContentView, findViewById, Toast.makeText, getColor and similar framework calls. Each
 * nested class groups one kind of resource, and every value must match the identifier the packaged
 * resource carries, or a lookup returns the wrong resource or throws. Apart from the styleable
 * array, the fields are plain non-final statics, so they are not compile-time constants and cannot
 * be switch case labels. That is why the click handlers compare them in if/else chains.
 */
package com.torrorex.photo.irregularcroplib;

public final class ResourceIds {

    /**
     * Attribute set for the crop image view, together with the position of each attribute inside
     * it.
     */
    public static final class Styleable {
        /**
         * Holds five attribute identifiers, each equal to one AttrRes value: entry 0 equals
         * AttrRes.guidelines and entry 4 equals AttrRes.imageResource. Reordering the array
         * without updating the indices below would make each index read a different attribute.
         */
        public static final int[] CropImageView = new int[]{
                2130771978, 2130771979, 2130771980, 2130771981, 2130771982
        };
        /**
         * Index 2 selects the third entry, the same value as AttrRes.aspectRatioX. Every index
         * here stays within 0 to 4 for this five-element array.
         */
        public static int CropImageView_aspectRatioX = 2;
        public static int CropImageView_aspectRatioY = 3;
        /**
         * Index 1 is the second entry, which holds the same value as AttrRes.fixAspectRatio.
         */
        public static int CropImageView_fixAspectRatio = 1;
        public static int CropImageView_guidelines = 0;
        /**
         * Index 4 is the last valid position and matches AttrRes.imageResource.
         */
        public static int CropImageView_imageResource = 4;
    }

    public static final class StyleRes {
        public static int AppBaseTheme = 2131492873;
        public static int AppTheme = 2131492874;
        public static int MyDialog = 2131492866;
    }

    /**
     * String resources used as message and title text. For example, CropActivity shows
     * txt_save_fail when a save yields no path, and ShareActivity shows tip_no_share when it finds
     * no share target.
     */
    public final static class StringRes {
        public static int app_name = 2131427597;
        public static int btn_reset = 2131427625;
        public static int crop_saved = 2131427632;
        public static int share_it = 2131427633;
        public static int share_pic = 2131427634;
        public static int tip_no_share = 2131427635;
        public static int tip_share = 2131427351;
        public static int txt_crop = 2131427629;
        public static int txt_irregular = 2131427628;
        public static int txt_irregular_empty = 2131427631;
        public static int txt_irregular_hint = 2131427630;
        public static int txt_preview_fail = 2131427636;
        public static int txt_save_fail = 2131427626;
        public static int txt_square = 2131427627;
    }

    /**
     * Layout identifiers. The two activities inflate activity_crop and activity_share in onCreate,
     * and ProgressDialog.onCreate inflates progress_dialog.
     */
    public final static class LayoutRes {
        public static int activity_crop = 2130968600;
        public static int activity_share = 2130968616;
        public static int crop_image_view = 2130968673;
        public static int dialog_beautiful = 2130968688;
        public static int main = 2130968791;
        public static int progress_dialog = 2130968807;
        public static int public_header = 2130968810;
        public static int public_irregular_crop = 2130968813;
    }

    /**
     * View identifiers used both with findViewById and to match View.getId() in the click
     * handlers. If two clickable views shared a value, both would be routed to whichever if branch
     * tests it first.
     */
    public final static class IdRes {
        public static int CropImageView = 2131558533;
        public static int CropOverlayView = 2131558814;
        public static int ImageView_image = 2131558813;
        public static int btn_cancel = 2131558518;
        public static int btn_cut_1_1 = 2131558525;
        public static int btn_cut_2_3 = 2131558526;
        public static int btn_cut_3_2 = 2131558527;
        public static int btn_cut_3_4 = 2131558528;
        public static int btn_cut_4_3 = 2131558529;
        public static int btn_cut_free = 2131558524;
        public static int btn_irregular_reset = 2131558531;
        public static int btn_ok = 2131558521;
        public static int irregular_crop = 2131558534;
        public static int layout_bottom = 2131558517;
        public static int layout_function = 2131558522;
        public static int layout_header = 2131558552;
        public static int layout_irregular = 2131558530;
        public static int layout_root = 2131558516;
        public static int layout_square = 2131558523;
        public static int off = 2131558462;
        public static int on = 2131558463;
        public static int onTouch = 2131558464;
        public static int tv_irregular = 2131558520;
        public static int tv_irregular_hint = 2131558532;
        public static int tv_square = 2131558519;
        public static int tv_title = 2131558580;
        public static int saved_tip = 2131558667;
        public static int share_collage_pic_layout = 2131558668;
        public static int share_crop_pic_btn = 2131558669;
        public static int thumb_share_iv = 2131558670;
        public static int iv_left = 2131558579;
        public static int iv_right = 2131558584;
        public static int lauyout_right = 2131558583;
        public static int iv_title = 2131558794;
        public static int iv_label = 2131558682;
        public static int tv_right = 2131558582;
        public static int iv_click = 2131558585;
        public static int iv_crop = 2131558931;
        public static int iv_hide = 2131558795;
        public static int iv_mask = 2131558932;
        public static int iv_preview = 2131558867;
        public static int tv_tip = 2131558729;
    }

    /**
     * Drawable identifiers; ShareActivity uses btn_back_selector as the header's back icon.
     */
    public final static class DrawableRes {
        public static int bar = 2130838591;
        public static int beautiful = 2130837629;
        public static int bg_night_drawable = 2130838592;
        public static int btn_back = 2130837681;
        public static int btn_back_selector = 2130837682;
        public static int btn_backclick = 2130837685;
        public static int btn_cancel = 2130837691;
        public static int btn_cut_1_1_selector = 2130837711;
        public static int btn_cut_2_3_selector = 2130837712;
        public static int btn_cut_3_2_selector = 2130837713;
        public static int btn_cut_3_4_selector = 2130837714;
        public static int btn_cut_4_3_selector = 2130837716;
        public static int btn_cut_free_selector = 2130837719;
        public static int btn_ok = 2130837809;
        public static int btn_ok_selector = 2130837810;
        public static int btn_okclick = 2130837812;
        public static int btn_recut = 2130837823;
        public static int btn_recut_selector = 2130837824;
        public static int btn_recutclick = 2130837825;
        public static int btn_white = 2130837912;
        public static int btn_white_selector = 2130837916;
        public static int btn_whiteclick = 2130837917;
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
        public static int free = 2130838107;
        public static int freeselect = 2130838108;
        public static int ic_launcher = 2130838178;
        public static int loading = 2130838600;
        public static int loading_img = 2130838296;
        public static int loading_new = 2130838297;
        public static int loadingnew = 2130838298;
        public static int smallrotationbg = 2130838431;
    }

    public final static class DimenRes {
        public static int txt_size_normal = 2131296269;
    }

    /**
     * Color resource identifiers. CropActivity resolves btn_clicked and white through
     * getResources().getColor to highlight the active mode tab, and ShareActivity passes white to
     * setBackgroundResource for its header.
     */
    public final static class ColorRes {
        public static int bg_content = 2131230805;
        public static int bg_crop = 2131230737;
        public static int bg_dialog = 2131230730;
        public static int bg_setting_item_selected = 2131230803;
        public static int black = 2131230807;
        public static int black_translucent = 2131230736;
        public static int btn_clicked = 2131230812;
        public static int color_divider = 2131230728;
        public static int color_pwd_gesture_right = 2131230800;
        public static int color_pwd_gesture_right_tran_20 = 2131230801;
        public static int transparent = 2131230720;
        public static int transparent_half = 2131230802;
        public static int txt_normal = 2131230799;
        public static int white = 2131230721;
        public static int white_transparent_1 = 2131230813;
    }

    /**
     * Attribute identifiers, each repeated as an entry of Styleable.CropImageView, so a value
     * changed here must be changed there too.
     */
    public final static class AttrRes {
        public static int aspectRatioX = 2130771980;
        public static int aspectRatioY = 2130771981;
        public static int fixAspectRatio = 2130771979;
        public static int guidelines = 2130771978;
        public static int imageResource = 2130771982;
    }


}
