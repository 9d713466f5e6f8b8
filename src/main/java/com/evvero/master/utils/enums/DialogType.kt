/*
 * String keys for the app's dialogs; there is no lookup, so code going from a key to a constant
 * must compare dialog_type itself.
 */
package com.evvero.master.utils.enums

enum class DialogType(val dialog_type: String){
        /**
         * The same "countries_list" string is the key of ScreenType.SHOW_COUNTRIES, so a key alone
         * does not say which enum it came from.
         */
        COUNTRIES_DIALOG("countries_list"),
        PACKAGE_LIST_DIALOG("package_list"),
        PACKAGE_LIST_SECTIONS_DIALOG("package_section_list_dialog"),
        SIGNOUT_DIALOG("signout_dialog"),
        LEADER_BOARD_DIALOG("leader_board_dialog"),
        OVER_ALL_SCORE_DIALOG("over_all_score_dialog"),
        MESSAGE_DIALOG("message_dialog"),
        COUNTRIES_NAMES_DIALOG("countries_names_list"),
        INFO_MESSAGE_DIALOG("info_msg_dialog"),
        INTERNET_MESSAGE_DIALOG("internet_msg_dialog"),
        SESSION_EXPIRED_DIALOG("session_expired_dialog"),
        DEFAULT_COURSE_DIALOG("default_course_dialog"),
        INVITE_TO_TALK_DIALOG("invite_to_talk_dialog"),
        EXIT_CLASS_DIALOG("exit_dialog"),
        TEN_MIN_TEST_WARNING_DIALOG("ten_min_test_warning_dialog"),
}
