/*
 * Gathers string keys, string values and a few numeric codes shared across screens: chat JSON
 * field and metadata names, page and navigation names, preference keys, hyphenated command words,
 * dialog keys, request and result codes, and content-type names. There is no state or logic. Each
 * member is a compile-time constant whose value is inlined where it is read, so a change reaches
 * callers only when they are recompiled. Lookups by these strings are exact: two names with one
 * value address the same entry, while a one-character change produces a key nothing else writes.
 */
package com.evvero.master.utils

object Constants {
    /**
     * Date-time pattern of a four-digit year, two-digit month and day, an underscore, then 24-hour
     * hours, minutes and seconds; 14:05:09 ends the result with _140509, giving 15 characters in
     * all.
     */
    const val TIMESTAMP_FORMAT = "yyyyMMdd_HHmmss"
    /**
     * Field names for chat JSON messages and their metadata; CHAT_JSON_TYPE has the same value as
     * TYPE further down, both type.
     */
    const val CHAT_JSON_TYPE: String = "type"
    const val CHAT_JSON_MESSAGE: String = "message"
    const val CHAT_JSON_USER: String = "sender"
    const val CHAT_JSON_REQUEST_ID: String = "timetoken"
    const val CHAT_META_USER_NAME: String = "name"
    const val CHAT_META_USER_ID: String = "userid"
    const val CHAT_META_STORE: String = "store"
    const val CONTENT_DATA = "content_data"
    const val CONTENT_SUBJECT_DATA = "content_subject_data"
    const val ENTER_PWD_PAGE: String = "enter_pwd_page"
    const val FORGET_PWD_PAGE: String = "forget_pwd_page"
    const val SET_PWD_PAGE: String = "set_pwd_page"
    const val RE_SET_PWD_PAGE: String = "re_set_pwd_page"
    /**
     * Int login modes 1 and 2, unlike the String codes SIGN_IN_WITH_EMAIL "1" and
     * SIGN_IN_WITH_MOBILE_NUMBER "2"; an Int never equals a String, so the two pairs cannot be
     * compared with each other.
     */
    const val LOGIN_VIA_PASSWORD: Int = 1
    const val LOGIN_VIA_OTP: Int = 2
    const val USER_NAME = "user_name"
    const val DIALOG_TYPE = "dialog_type"
    const val OTP_TYPE = "otp_type"

    const val PERSON_NAME = "person_name"
    const val CONTENT_TYPE = "content_type"

    const val TITLE = "screentitle"
    const val SCREEN_TYPE = "screen_type"
    const val SIGN_TYPE = "sign"
    const val SIGN_IN_WITH = "sign_in_with"
    const val SIGN_IN_WITH_MOBILE_NUMBER="2"
    const val SIGN_IN_WITH_EMAIL="1"
    const val SIGN_UP_TYPE = "signup"
    const val LOGIN = "login"
    const val OTP_PAGE = "otp_page"
    const val PROFILE_PAGE = "profile_page"
    const val DASHBOARD_PAGE="dashboard_page"
    const val LOGIN_PAGE = "login_page"
    const val SIGN_UP_PAGE = "sign_up_page"
    const val SIGN_PAGE = "sign_page"
    const val PRELOGIN_PAGE = "prelogin_page"
    const val PROFILE_PAGE_NAME_EDIT = "profile_page_name_edit"
    const val EMAIL_VALUE = "email_value"
    const val COUNTRY_CODE_VALUE = "country_code_value"
    const val OTP_VALUE = "otp_value"
    const val REFERENCE_ID_VALUE = "reference_id_value"
    const val NAV_TARGET = "nav_target"
    const val GRADE_LIST = "grade_list"
    const val TARGETED_EXAM_VALUE = "targeted_exam_value"
    const val NAV_TAKE_A_TEST ="nav_take_a_test"
    const val NAV_FROM ="nav_from"
    const val NAV_FROM_PATH ="nav_from_path"
    const val NAV_TARGET_PATH ="nav_target_path"
    const val NAV_PRIVACY_POLICY ="nav_privacy_policy"
    const val NAV_TERMS_SERVICE="nav_terms_service"
    const val NEED_TO_DISABLE_STACK="need_to_disable_stack"
    const val PROVIDER_ID = "provider_id"
    const val STREAM_VALUE = "stream_value"
    const val GRADE_VALUE = "grade_value"
    const val PASSWORD_VALUE = "password_value"
    const val CONTENT_ID = "content_id"
    const val CONTENT_NAME = "content_name"
    const val CONTENT_TEACHER_NAME = "content_teacher_name"
    const val CONTENT_TITLE = "content_title"
    const val CONTENT_ST_TIME = "content_st_time"
    /**
     * A separate key from CONTENT_ST_TIME, so both start-time entries can be held at once without
     * overwriting each other.
     */
    const val CONTENT_ST_TIME_LONG = "content_st_time_long"
    const val CONTENT_SCH_TIME = "content_sch_time"
    const val VIDEO_LIVE_STATUS = "video_live_status"
    const val EDIT_NAME = "edit_name"
    const val UPDATE_PASSWORD = "update_password"

    /**
     * Default resend wait in seconds, typed Long so multiplying it gives a Long without
     * conversion: 60 * 1000 = 60000.
     */
    const val RESEND_OTP_DEFAULT_TIMER_INSECS = 60L

    const val ZOOM_VIDEO = "zoom_video"
    const val LIST_TYPE = "list_type"
    const val MESSAGE = "Message"
    const val LOAD_FRAGMENT = "load_fragment"

    /**
     * Width values are words, not digits (width_thirty, width_hundred, width_seventy), so parsing
     * them as numbers fails.
     */
    const val WIDTH_30 = "width_thirty"
    const val WIDTH_100 = "width_hundred"
    const val WIDTH_70 = "width_seventy"

    /**
     * Preference keys in plain lower case; grade here is a different key from GRADE_VALUE, which
     * is grade_value.
     */
    const val PREFERENCES_KEY_COURSE_ID = "course_id"
    const val PREFERENCES_KEY_GRADE = "grade"
    const val PREFERENCES_KEY_PACKAGE_ID = "package_id"
    const val PREFERENCES_KEY_PACKAGE_NAME = "package_name"
    /**
     * Six quiz keys with distinct values: the question and option keys begin quid_ while the quiz
     * and section ids begin quiz_, so all six address different entries.
     */
    const val PREFERENCES_KEY_Quiz_ID="quiz_id"
    const val PREFERENCES_KEY_Quiz_Q_ID="quid_q_id"
    const val PREFERENCES_KEY_Quiz_O_ID="quid_o_id"
    const val PREFERENCES_KEY_Quiz_SECTION_ID="quiz_s_id"
    const val PREFERENCES_KEY_Quiz_SECTION_Q_ID="quid_s_q_id"
    const val PREFERENCES_KEY_Quiz_SECTION_O_ID="quid_s_o_id"
    const val PREFERENCES_KEY_OPTION_ID="option_id"

    const val DIALOG_PACKAGES_LIST = "dialog_packages_list"

    const val PREFERENCES_SERVER_COURSES_AVAILABLE = "server_courses_available"
    const val PREFERENCES_DEFAULT_COURSE_ADDED = "preferences_default_course"

    /**
     * Stored as a String, so it matches only the exact text, never the Int 12.
     */
    const val EMAIL_AND_MOBILE_NOT_VERIFIED = "12"
    /**
     * Command words are lower case and hyphenated, unlike the underscore keys around them, and
     * must match exactly; SHOW_POLL further down uses the same form.
     */
    const val ASK_QUESTION="ask-question"

    const val CLOSE_QUESTION = "close-question"
    const val SEND_OPTION = "send-options"
    const val SHOW_LEADER_BOARD = "show-leaderboard"
    const val SHOW_OVER_ALL_SCORE = "show-overallscore"
    const val CLOSE_LEADER_BOARD = "close-leaderboard"
    const val END_SESSION = "end-session"
    /**
     * A String, unlike the Int codes REQUEST_CODE_PROFILE and REQUEST_CODE_QUIZ, so it cannot be
     * passed where an Int code is expected.
     */
    const val REQUEST_CODE_END_SESSION = "request-code-end-session"
    const val ERASE_BOARD = "erase-board"
    const val DIALOG_KEY_LEADER_BOARD = "dialog_key_leader_board"
    const val DIALOG_KEY_MESSAGE = "dialog_key_message"
    const val DIALOG_KEY_LEADER_BOARD_LIST="dialog_key_leader_board_list"
    const val DIALOG_KEY_SHOW_OVER_ALL_SCORE = "dialog_key_show_over_all_score"
    const val OverAll = "Overall"

    /**
     * Int codes 1, 121 and 200; the two request codes differ, so a check on the code can tell the
     * profile request from the quiz request.
     */
    const val REQUEST_CODE_PROFILE = 1
    const val REQUEST_CODE_QUIZ = 121
    const val RESULT_CODE_QUIZ = 200
    const val TYPE="type"
    const val CITY_NAME="city_name"
    const val RESULT_STATUS = "result_status"
    const val RESULT_ID = "result_id"
    const val RESULT_SOURCE = "result_source"
    /**
     * Same value as PREFERENCES_KEY_SIGNUP_COMPLETED, signup_completed; in one preferences store,
     * writing under either name overwrites the value read through the other.
     */
    const val PREFERENCES_KEY_CHAT_WARNING_MSG = "signup_completed"

    /**
     * Separate publish and subscribe values are kept for test and for production.
     */
    const val CHAT_PUBLISH_KEY_TEST= "YOUR_CHAT_PUBLISH_KEY_TEST"
    const val CHAT_SUBSCRIBE_KEY_TEST="YOUR_CHAT_SUBSCRIBE_KEY_TEST"

    const val CHAT_PUBLISH_KEY_PROD= "YOUR_CHAT_PUBLISH_KEY_PROD"
    const val CHAT_SUBSCRIBE_KEY_PROD="YOUR_CHAT_SUBSCRIBE_KEY_PROD"

    const val INTERACTIVE_TWO_WAY = "interactive_two_way"
    const val COMING_FROM_LIVE_PLAYER = "coming_from_live_player"

    /**
     * Each of the three sign-up keys has its own value, so the two initiated flags are separate
     * entries from signup_completed.
     */
    const val PREFERENCES_KEY_SIGNUP_INTIATED="signup_intiated"
    const val PREFERENCES_KEY_SIGNUP_INTIATED_WITH_EMAIL="signup_intiated_withEmail"
    const val PREFERENCES_KEY_SIGNUP_COMPLETED="signup_completed"
    const val WEB_URL="weburl"
    const val PREFERENCES_KEY_COURSE_EXPIRYDATE="course_expiry_date"
    const val TEACHER_JOINED ="teacher_joined"

    /**
     * Screen-sharing stream keys differ from STREAM_URL and STREAM_ID below, so both streams'
     * values can be kept side by side.
     */
    const val SCREENSHARING_STREAM_URL= "screensharing_stream_url"
    const val SCREENSHARING_STREAM_ID= "screensharing_stream_id"
    const val ROOM_STREAMS_POLL_URL = "room_streams_pollUrl"


    const val STREAM_URL= "stream_url"
    const val STREAM_ID= "stream_id"
    const val SHOW_POLL = "show-poll"
    const val STREAM_DATA = "stream_data"

    const val ITEM_POSITION = "item_position"
    const val IS_BOOKMARKED = "isbookmarked"


    const val CHAT_WINDOW_STATUS = "chat_window_status"
    /**
     * The only member whose value is a full web address; NAV_QUIZ_TERMS beside it is a plain name.
     */
    const val QUIZ_TERMS_URL = "https://www.learning.example/quiz-terms-conditions"
    const val NAV_QUIZ_TERMS = "nav_quiz_terms"
    const val NAV_LMS_DISCUSSION = "nav_lms_discussion"

    const val CHAPTER_PERCENTAGE_VALUE = "chapters_percentage_value"
    const val COURSE_CONTENT_LIST = "course_content_list"
    const val CHAPTER_SHOW_PROGRESS="chapters_status_completed"
    const val CHAPTER_ITEM = "chapters_item"
    const val SOURCE_SUBSECTION = "source_subsection"
    const val DISCUSSION_ITEM = "discussion_item"
    const val QUIZ_NAME = "quiz_name"
    const val QUIZ_RANKS_LIST = "quiz_ranks_list"
    const val QUIZ_LEADER_BOARD_REDIRECTION="quiz_leader_board_redirection"
    const val WATCHED_TIME= "watched_time"
    const val INPUT_ITEM="input_object"

    const val QUIZ_ATTRIBUTE_LIST="quiz_attribute_list"
    const val QUIZ_ATTRIBUTE_SERVER_LIST="quiz_attribute_server_list"

    const val PREFERENCES_QUIZ_GUIDE_STATUS="quiz_guide_status"
    const val MARKETING_NOTIFICATION="marketing_notification"
    const val QUESTION_ID="question_id"

    /**
     * Lower-case user_id, a different key from the analytics User_ID because lookups are
     * case-sensitive.
     */
    const val USER_ID="user_id"

    const val SHOW_TOAST_MESSAGE="show_toast_msg"
    const val CLEVER_TAP_MAP="clever_tap_map"

    /**
     * Lower-case event_name, a different key from AnalyticsUtils.EVENT_NAME, which is Event_Name.
     */
    const val EVENT_NAME="event_name"
    const val EVENT_STATUS="event_status"
    const val EVENT_CHANNEL="event_channel"
    const val EVENT_ID="event_id"
    const val EVENT_ST_TIME="event_st_time"
    const val EVENT_ET_TIME="event_et_time"
    const val WHATSAPP_NOTIFICATION="whatsapp_notification"
    /**
     * Same value as PREFERENCES_KEY_Quiz_ID, so both names reach the quiz_id entry.
     */
    const val QUIZ_ID="quiz_id"
    const val EXAM_ID="exam_id"

    /**
     * Capitalised type names; each with _Click appended equals a click event in AnalyticsUtils,
     * e.g. TYPE_VIDEO + "_Click" gives Video_Click, the value of VIDEO_CLICK.
     */
    const val TYPE_INTERACTIVE = "Interactive"
    const val TYPE_LECTURE = "Lecture"
    const val TYPE_MATERIAL = "Material"
    const val TYPE_TEST = "Test"
    const val TYPE_VIDEO = "Video"


    const val TOTAL_QUESTION = "total_question"

    /**
     * channel_id and session_id are lower-case keys, distinct from the analytics key Session_ID.
     */
    const val CHANNEL_ID = "channel_id"
    const val SESSION_ID = "session_id"
    /** load_fragment value of the web view that opens a location-specific offer. */
    const val LOCATION_SPECIFIC_OFFER = "nav_location_specific_offer"
}
