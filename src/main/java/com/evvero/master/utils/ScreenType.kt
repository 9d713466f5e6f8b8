/*
 * Names each app screen with a string key and maps a key back to its constant. The lookup and the
 * extra value field are members of each constant, so they are called on some entry, such as
 * DASHBOARD.getType("profile"), and each entry keeps its own state.
 */
package com.evvero.master.utils

enum class ScreenType(val screen_type: String) {
     SIGNIN("signin"),
     SIGNUP("signup"),
     SIGN_UP_SIG_IN("sign_up_sign_in"),
     FORGOT_PASSWORD("forgot_password"),
     RESET_PASSWORD("reset_password"),
     SET_PASSWORD("set_password"),
     ENTER_PASSWORD("enter_forgot_pwd"),
     CHANGE_PASSWORD("change_password"),
     ACCOUNT_CREATION("account_creation"),
     OTP_VERIFY("otp_verification"),
     PERSONAL_DETAILS("personal_details"),
     SELECT_GRADE("select_grade"),
     SELECT_STREAM("select_stream"),
     SHOW_COUNTRIES("countries_list"),
     RESUME_CONTENT("resume_content"),
     CALENDAR("calendar"),
     DASHBOARD("dashboard"),
     PROFILE_DETAIL("profile_detail"),
     PROFILE("profile"),
     PROFILE_COURSES("profile_courses"),
     CHAT_FRAGMENT("chat_fragment"),
     SLDP_PLAYER("sldp_player"),
     WEBRTC_PLAYER("webrtc_player"),
     WHITE_BOARD_FRAGMENT("white_board_fragment"),
     TEST_REPORT_SCREEN("test_report_screen"),
     TEST_DETAIL_FRAGMENT("test_detail"),
     DIGITAL_BOARD_FRAGMENT("digital_board_fragment"),
     SHOW_PACKAGE_LIST("packages_list"),
     LIST_FRAGMENT("list_fragment"),
     EXO_PLAYER("exo_player"),
     VIMEO_PLAYER("vimeo_player"),
     HELP_SCREEN("Help_screen"),
     OVER_ALL_SCORE("over_all_score"),
     LEADER_BOARD("leader_board"),
     RANKER_BOARD("Ranker_board"),
    DOCUMENT_VIEW_SCREEN("document_view_screen"),
    SUBJECTS_WISE_MARKS_LIST("subject_wise_marks"),
    TOPIC_WISE_MARKS_LIST("topic_wise_marks"),
    QUIZ_WAIT("quiz_Wait"),
    QUIZ_QUESTION("quiz_Question"),
    QUIZ_LIST("quiz_List"),
    QUIZ_LEADER_BOARD("quiz_Leader_Board"),
    QUIZ_DETAIL("quiz_Detail"),
    BANNERS_LIST("banners_list"),
    BILLING("Billing"),
    DEFAULT_COURSE_FRAGMENT("default_course_screen"),
    DEFAULT_COURSE_FEATURE_ITEM("default_course_item_feature"),
    INTERACTIVE_FRAGMENT("interactive_fragment"),
    BOOKMARKS("bookmarks"),
    CAP_PREP("cap_prep"),
    CAP_PROFILE("cap_profile"),
    CLASSES("classes"),
    CURRICULUM("curriculum"),
    DASHBOARD_REPORTS("dashboard_reports"),
    EXPERT_CHANNEL("expert_channel"),
    FAQS("faqs"),
    MOCK_TESTS_FRAGMENT("mock_tests_fragment"),
    PARENT_OTP_VERIFY("parent_otp_verify"),
    PERFORMANCE_SUMMARY("performance_summary"),
    PROGRESS_SUMMARY("progress_summary"),
    PUNCTUALITY("punctuality"),
    REPORTS("reports"),
    RESCHEDULE_CLASSES("reschedule_classes"),
    STRENGTHS_WEAKNESS("strengths_weakness"),
    SUBJECT_WISE_PROGRESS("subject_wise_progress"),
    TEST("test"),
    TESTS_LIST("tests_list"),
    TEST_INSTRUCTIONS("test_instructions"),
    TEST_REPORT_FRAGMENT("test_report_fragment"),
    ;

    /**
     * Mutable and empty until ScreenType(value) sets it; since it lives on an enum constant, one
     * write is seen by every user of that constant for the rest of the process.
     */
    var value: String = ""
    /**
     * Built on this entry's first getType call, then reused.
     */
    private var map: Map<String, ScreenType>? = null
     /**
      * An ordinary method that happens to share the type's name, not a constructor; only it
      * changes value.
      */
     fun ScreenType(value: String) {
        this.value = value
    }
    /**
     * Exact, case-sensitive match on screen_type: "Help_screen" gives HELP_SCREEN, while
     * "help_screen" or an unknown key gives null.
     */
    fun getType(secNum: String): ScreenType? {
        if (map == null) map = values().associateBy { it.screen_type }
        return map!![secNum]
    }

    /**
     * Returns value, not screen_type, so it reads "" until ScreenType(value) has been called on
     * this entry.
     */
    fun getValues(): String {
        return value
    }
}
