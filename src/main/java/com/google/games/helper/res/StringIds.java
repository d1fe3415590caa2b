/*
 * Holds int ids for string resources as public static final fields, one per string name, which
 * callers read as StringIds.name. Most are set by a literal in their declaration, so they are
 * compile-time constants that javac copies into the classes that use them. Three are blank finals
 * filled by the static initializer, so their values are read from this class at run time, once it
 * has been initialized. The class has no instance members and serves only as a holder for these
 * constants.
 */
package com.google.games.helper.res;

/**
 * Resource string ids.
 */
public final class StringIds {

    /**
     * A literal initializer makes this a constant variable, so code that uses it gets the number
     * inlined. Changing it here reaches those callers only after they are recompiled.
     */
    public static final int abc_action_bar_home_description = 2131623936;

    public static final int abc_action_bar_up_description = 2131623937;

    public static final int abc_action_menu_overflow_description = 2131623938;

    public static final int abc_action_mode_done = 2131623939;

    public static final int abc_activity_chooser_view_see_all = 2131623940;

    public static final int abc_activitychooserview_choose_application = 2131623941;

    public static final int abc_searchview_description_clear = 2131623942;

    public static final int abc_searchview_description_query = 2131623943;

    public static final int abc_searchview_description_search = 2131623944;

    public static final int abc_searchview_description_submit = 2131623945;

    public static final int abc_searchview_description_voice = 2131623946;

    public static final int abc_shareactionprovider_share_with = 2131623947;

    public static final int abc_shareactionprovider_share_with_application = 2131623948;

    public static final int accept = 2131623949;

    /**
     * Left blank and assigned in the static block, so this is not a constant expression. It cannot
     * be a switch case label or an annotation value, and reading it first initializes this class.
     */
    public static final int app_misconfigured;

    public static final int common_android_wear_notification_needs_update_text = 2131623968;

    public static final int common_android_wear_update_text = 2131623969;

    public static final int common_android_wear_update_title = 2131623970;

    public static final int common_google_play_services_enable_button = 2131623971;

    public static final int common_google_play_services_enable_text = 2131623972;

    public static final int common_google_play_services_enable_title = 2131623973;

    public static final int common_google_play_services_error_notification_requested_by_msg = 2131623974;

    public static final int common_google_play_services_install_button = 2131623975;

    public static final int common_google_play_services_install_text_phone = 2131623976;

    public static final int common_google_play_services_install_text_tablet = 2131623977;

    public static final int common_google_play_services_install_title = 2131623978;

    public static final int common_google_play_services_invalid_account_text = 2131623979;

    public static final int common_google_play_services_invalid_account_title = 2131623980;

    public static final int common_google_play_services_needs_enabling_title = 2131623981;

    public static final int common_google_play_services_network_error_text = 2131623982;

    public static final int common_google_play_services_network_error_title = 2131623983;

    public static final int common_google_play_services_notification_needs_installation_title = 2131623984;

    public static final int common_google_play_services_notification_needs_update_title = 2131623985;

    public static final int common_google_play_services_notification_ticker = 2131623986;

    public static final int common_google_play_services_unknown_issue = 2131623987;

    public static final int common_google_play_services_unsupported_text = 2131623988;

    public static final int common_google_play_services_unsupported_title = 2131623989;

    public static final int common_google_play_services_update_button = 2131623990;

    public static final int common_google_play_services_update_text = 2131623991;

    public static final int common_google_play_services_update_title = 2131623992;

    public static final int common_open_on_phone = 2131623993;

    public static final int common_signin_button_text = 2131623994;

    public static final int common_signin_button_text_long = 2131623995;

    public static final int create_calendar_message = 2131624001;

    public static final int create_calendar_title = 2131624002;

    public static final int decline = 2131624003;

    /**
     * Holds a different value from app_misconfigured, so a lookup by one of the two names never
     * yields the other's id.
     */
    public static final int gamehelper_app_misconfigured = 2131624020;

    public static final int gamehelper_license_failed = 2131624021;

    public static final int gamehelper_sign_in_failed = 2131624022;

    public static final int gamehelper_unknown_error = 2131624023;

    /**
     * Also a blank final set in the static block, with the same limits as app_misconfigured.
     */
    public static final int license_failed;

    /**
     * Same as license_failed: assigned only in the static block.
     */
    public static final int sign_in_failed;

    public static final int store_picture_message = 2131624082;

    public static final int store_picture_title = 2131624083;

    public static final int unknown_error = 2131624085;


    static {
        // Runs once when the class is initialized. Each blank final must be assigned exactly once
        // on this path, or the class fails to compile.
        app_misconfigured = 2131623959;
        license_failed = 2131624047;
        sign_in_failed = 2131624078;
    }
}
