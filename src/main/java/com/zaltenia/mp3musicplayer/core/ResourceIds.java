/*
 * Holds int ids for string resources as named constants in a nested class, so that other code can
 * refer to them by name.
 */
package com.zaltenia.mp3musicplayer.core;

public final class ResourceIds {

    /**
     * The constants are listed in ascending value order that matches their alphabetical names,
     * with gaps between some runs, such as the jump from 2131755050 to 2131755054.
     */
    public static final class StringResourceIds {

        /**
         * Each field initialized on its own line is a compile-time constant, so the compiler
         * copies its value into every class that reads it; changing a value means recompiling
         * those readers too.
         */
        public static final int abc_action_bar_home_description = 2131755009;
        public static final int abc_action_bar_up_description = 2131755010;
        public static final int abc_action_menu_overflow_description = 2131755011;
        public static final int abc_action_mode_done = 2131755012;
        public static final int abc_activity_chooser_view_see_all = 2131755013;
        public static final int abc_activitychooserview_choose_application = 2131755014;
        public static final int abc_capital_off = 2131755015;
        public static final int abc_capital_on = 2131755016;
        public static final int abc_font_family_body_1_material = 2131755017;
        public static final int abc_font_family_body_2_material = 2131755018;
        public static final int abc_font_family_button_material = 2131755019;
        public static final int abc_font_family_caption_material = 2131755020;
        public static final int abc_font_family_display_1_material = 2131755021;
        public static final int abc_font_family_display_2_material = 2131755022;
        public static final int abc_font_family_display_3_material = 2131755023;
        public static final int abc_font_family_display_4_material = 2131755024;
        public static final int abc_font_family_headline_material = 2131755025;
        public static final int abc_font_family_menu_material = 2131755026;
        public static final int abc_font_family_subhead_material = 2131755027;
        public static final int abc_font_family_title_material = 2131755028;
        public static final int abc_menu_alt_shortcut_label = 2131755029;
        public static final int abc_menu_ctrl_shortcut_label = 2131755030;
        public static final int abc_menu_delete_shortcut_label = 2131755031;
        public static final int abc_menu_enter_shortcut_label = 2131755032;
        public static final int abc_menu_function_shortcut_label = 2131755033;
        public static final int abc_menu_meta_shortcut_label = 2131755034;
        public static final int abc_menu_shift_shortcut_label = 2131755035;
        public static final int abc_menu_space_shortcut_label = 2131755036;
        public static final int abc_menu_sym_shortcut_label = 2131755037;
        public static final int abc_prepend_shortcut_label = 2131755038;
        public static final int abc_search_hint = 2131755039;
        public static final int abc_searchview_description_clear = 2131755040;
        public static final int abc_searchview_description_query = 2131755041;
        public static final int abc_searchview_description_search = 2131755042;
        public static final int abc_searchview_description_submit = 2131755043;
        public static final int abc_searchview_description_voice = 2131755044;
        public static final int abc_shareactionprovider_share_with = 2131755045;
        public static final int abc_shareactionprovider_share_with_application = 2131755046;
        public static final int abc_toolbar_collapse_description = 2131755047;
        /**
         * This is a blank final: it is declared without a value here and must be assigned exactly
         * once in the static block below, or the class does not compile.
         */
        public static final int admob_app_id;
        public static final int banner_ad_unit_id = 2131755050;
        /**
         * This common_google_play_services run skips from 2131755059 to 2131755061 between the
         * install and notification entries.
         */
        public static final int common_google_play_services_enable_button = 2131755054;
        public static final int common_google_play_services_enable_text = 2131755055;
        public static final int common_google_play_services_enable_title = 2131755056;
        public static final int common_google_play_services_install_button = 2131755057;
        public static final int common_google_play_services_install_text = 2131755058;
        public static final int common_google_play_services_install_title = 2131755059;
        public static final int common_google_play_services_notification_ticker = 2131755061;
        public static final int common_google_play_services_unknown_issue = 2131755062;
        public static final int common_google_play_services_unsupported_text = 2131755063;
        public static final int common_google_play_services_update_button = 2131755064;
        public static final int common_google_play_services_update_text = 2131755065;
        public static final int common_google_play_services_update_title = 2131755066;
        public static final int common_google_play_services_updating_text = 2131755067;
        public static final int common_google_play_services_wear_update_text = 2131755068;
        public static final int common_open_on_phone = 2131755069;
        public static final int common_signin_button_text = 2131755070;
        public static final int common_signin_button_text_long = 2131755071;
        /**
         * Like admob_app_id, this is assigned in the static block. Because it is not a constant
         * expression, it cannot serve as a switch case label or annotation value, and the first
         * read of it triggers initialization of StringResourceIds.
         */
        public static final int interstitial_ad_id;
        /**
         * After the jump from 2131755084 to 2131755148, the last two ids run consecutively.
         */
        public static final int search_menu_title = 2131755148;
        public static final int status_bar_notification_info_overflow = 2131755149;

        // Assigned at class initialization so the ad ids are not inlined as compile-time constants
        static {
            // The value 2131755048 falls between abc_toolbar_collapse_description and
            // banner_ad_unit_id, which keeps the ascending order.
            admob_app_id = 2131755048;
            // The value 2131755084 falls between common_signin_button_text_long and
            // search_menu_title in the same ordering.
            interstitial_ad_id = 2131755084;
        }
    }
}
