package com.torrorex.photo.albumjourney;

public final class R {
    public static final class string {
        public static int app_name = 2131427597;
        public static int guid_three_bottom = 2131427620;
        public static int guid_two_bottom_one = 2131427618;
        public static int guid_two_top = 2131427619;
        public static int journey_guid_end_bottom_one = 2131427603;
        public static int journey_guid_end_bottom_three = 2131427605;
        public static int journey_guid_end_bottom_two = 2131427604;
        public static int journey_guid_first_bottom_one = 2131427601;
        public static int journey_guid_first_top = 2131427600;
        public static int journey_guid_four_bottom_one = 2131427607;
        public static int journey_guid_four_bottom_two = 2131427606;
        public static int journey_guid_four_middle = 2131427608;
        public static int journey_guid_location_text1 = 2131427611;
        public static int journey_guid_location_text2 = 2131427612;
        public static int journey_guid_oneday_text1 = 2131427610;
        public static int journey_guid_oneday_text2 = 2131427609;
        public static int journey_guid_six_bottom_one = 2131427613;
        public static int journey_guid_six_bottom_two = 2131427614;
        public static int journey_guid_skip = 2131427599;
        public static int journey_picture_saved_failed = 2131427623;
        public static int journey_picture_saving = 2131427624;
        public static int journey_share_content = 2131427621;
        public static int journey_tip_share = 2131427622;
        public static int journey_txt_guid_recall = 2131427616;
        public static int journey_txt_guid_roam = 2131427615;
        public static int journey_txt_image_share = 2131427602;
        public static int journey_txt_loading = 2131427598;
        public static int pic_library_no_image_text = 2131427617;
    }

    public static final class layout {
        public static int fragment_photo_taken_date_analysis = 2130968761;
        public static int fragment_total_storage = 2130968762;
        public static int journey_activity_guide2 = 2130968781;
        public static int journey_dialog_loading = 2130968782;
        public static int journey_fragment_analysis_end = 2130968783;
        public static int journey_fragment_base_guide = 2130968784;
        public static int journey_fragment_total_photo = 2130968785;
        public static int journey_fragment_welcome = 2130968786;
        public static int journey_guide_title_layout = 2130968787;
        public static int journey_photo_ui_one = 2130968788;
        public static int journey_photo_ui_two = 2130968789;
        public static int main = 2130968791;
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131296256;
        public static int activity_vertical_margin = 2131296257;
        public static int circle_diameter = 2131296298;
        public static int divider_height = 2131296271;
        public static int dp_eight = 2131296317;
        public static int dp_eleven = 2131296320;
        public static int dp_eleven_one = 2131296321;
        public static int dp_fifteen = 2131296323;
        public static int dp_five = 2131296314;
        public static int dp_four = 2131296313;
        public static int dp_fourteen = 2131296322;
        public static int dp_nine = 2131296318;
        public static int dp_one = 2131296310;
        public static int dp_seven = 2131296316;
        public static int dp_six = 2131296315;
        public static int dp_ten = 2131296319;
        public static int dp_thirteen = 2131296281;
        public static int dp_three = 2131296312;
        public static int dp_twelve = 2131296280;
        public static int dp_two = 2131296311;
        public static int gap = 2131296259;
        public static int guid_bottom_down_size = 2131296299;
        public static int guid_bottom_font_size = 2131296301;
        public static int guid_first_photo_left_one = 2131296307;
        public static int guid_first_photo_left_three = 2131296309;
        public static int guid_first_photo_left_two = 2131296308;
        public static int guid_first_photo_top_four = 2131296306;
        public static int guid_first_photo_top_one = 2131296303;
        public static int guid_first_photo_top_three = 2131296305;
        public static int guid_first_photo_top_two = 2131296304;
        public static int guid_middle_font_size = 2131296302;
        public static int guid_top_font_size = 2131296300;
        public static int hd_action_pad = 2131296292;
        public static int hd_tabs_height = 2131296297;
        public static int hd_tabs_pad = 2131296295;
        public static int hd_tabs_side = 2131296296;
        public static int hd_tabs_size = 2131296294;
        public static int hd_tabs_top = 2131296293;
        public static int hd_title_height = 2131296291;
        public static int header_right_size = 2131296262;
        public static int header_title_size = 2131296261;
        public static int item_catalog_padding_bottom = 2131296290;
        public static int item_catalog_padding_left = 2131296287;
        public static int item_catalog_padding_right = 2131296288;
        public static int item_catalog_padding_top = 2131296289;
        public static int item_catalog_size = 2131296282;
        public static int item_main_bottom_size = 2131296283;
        public static int item_main_left_menu_size = 2131296284;
        public static int item_setting_name_size = 2131296285;
        public static int item_setting_pwd_name_size = 2131296286;
        public static int list_item_height = 2131296277;
        public static int margin_huge = 2131296276;
        public static int margin_large = 2131296275;
        public static int margin_medium = 2131296274;
        public static int margin_small = 2131296273;
        public static int margin_tiny = 2131296272;
        public static int row_height = 2131296270;
        public static int sp_14 = 2131296326;
        public static int sp_five = 2131296329;
        public static int sp_four = 2131296328;
        public static int sp_one = 2131296324;
        public static int sp_three = 2131296327;
        public static int sp_two = 2131296325;
        public static int two_photo_layout_height = 2131296279;
        public static int two_photo_layout_width = 2131296278;
    }

    public static final class drawable {
        public static int journey_anim_star = 2130838281;
        public static int journey_btn_back_white = 2130838282;
        public static int journey_btn_white_selector = 2130838283;
        public static int journey_down_tip_anim = 2130838284;
        public static int journey_loading = 2130838285;
        public static int journey_loadingnew = 2130838286;
        public static int journey_satellite_animation = 2130838287;
        public static int journey_smallrotationbg = 2130838288;
        public static int star1 = 2130838483;
        public static int star2 = 2130838484;
        public static int star3 = 2130838485;
        public static int tipdown1 = 2130838530;
        public static int tipdown2 = 2130838531;
        public static int tipdown3 = 2130838532;
        public static int tipdown4 = 2130838533;
        public static int ufo1 = 2130838541;
        public static int ufo2 = 2130838542;
        public static int ufo3 = 2130838543;
        public static int ufo4 = 2130838544;
        public static int ufo5 = 2130838545;
        public static int water_mask_en = 2130838583;

		public static int beautiful = 2130837629;
		public static int bg2 = 2130837630;
		public static int btn_white = 2130837912;
		public static int btn_whiteclick = 2130837917;
		public static int ic_launcher = 2130838178;
		public static int ic_launcher180 = 2130838179;
		public static int journey_image_loading = 2130838604;
		public static int loading_img = 2130838296;
		public static int loadingnew = 2130838298;
		public static int photo_bg = 2130838359;
	}

    public static final class color {
        public static int journey_white = 2131230809;
        public static int pie_data_nor = 2131230810;
        public static int pie_data_sel = 2131230811;
    }

    public static final class array {
        public static int seasons = 2131623936;
    }

    public static final class anim {
		public static int flipping_in_from_bottom = 2131034135;
		/** Down tip animation
         */
        public static int journey_down_tip_animation = 2131034137;
        public static int journey_scale_out_anim = 2131034138;

    }

    public static final class id {
        public static int app_name_textView = 2131559092;
        public static int base_layout = 2131559094;
        public static int bottom_layout = 2131558730;
        public static int bottom_tip = 2131559098;
        public static int btn_back = 2131559105;
        public static int btn_share = 2131558593;
        public static int chart = 2131559047;
        public static int custom_content_layout = 2131559099;
        public static int img0 = 2131559100;
        public static int img1 = 2131559101;
        public static int img2 = 2131559102;
        public static int img3 = 2131559103;
        public static int iv_star = 2131559090;
        public static int load_content_tv = 2131558793;
        public static int photo_one = 2131559107;
        public static int photo_tip_title_tv = 2131559095;
        public static int photo_tip_tv = 2131559097;
        public static int photo_two = 2131559108;
        public static int photo_variable_tv = 2131559096;
        public static int share_tv = 2131559106;
        public static int tip_textView = 2131559093;
        public static int title_layout = 2131558726;
        public static int ufo_iv = 2131559104;
        public static int vertical_view_pager = 2131559091;
    }

    public static final class style {
        public static int JourneyMyDialog = 2131492883;
    }
}
