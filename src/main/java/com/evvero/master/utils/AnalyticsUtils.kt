/*
 * Holds the fixed strings used as analytics attribute keys and event names, grouped by banner
 * comments into sign-in, question, content, webinar, notification, bookmark and quiz sections. The
 * object has no state or methods. Every member is a compile-time String constant, so its value is
 * copied into each place that reads it, and a changed value reaches that code only after it is
 * recompiled. Several names share one value, so any map keyed by these strings treats such names
 * as a single attribute.
 */
package com.evvero.master.utils

object AnalyticsUtils {

    const val ATTRIBUTE_VALUE_SOURCE = "source"
    /**
     * Same value as ATTRIBUTE_REASON further down, so either name produces the key Reason.
     */
    const val ATTRIBUTE_VALUE_REASON = "Reason"
    const val ATTRIBUTE_VALUE_PHONE_NUMBER = "Phone_Number"

    /**
     * SignUp and SignIn keep a capital U and I, unlike the Signup_ and Signin_ prefixes of the
     * event names below, so an exact comparison between the two sets never matches.
     */
    const val ATTRIBUTE_VALUE_SOURCE_SIGN_UP = "SignUp"
    const val ATTRIBUTE_VALUE_SOURCE_SIGN_IN = "SignIn"

    const val ATTRIBUTE_VALUE_GRADE = "Grade"
    const val ATTRIBUTE_VALUE_FIRST_NAME = "First_Name"
    const val ATTRIBUTE_VALUE_LAST_NAME = "Last_Name"
    const val ATTRIBUTE_VALUE_USER_EMAIL = "User_Email"
    const val ATTRIBUTE_VALUE_USER_PHONE = "User_Phone"
    const val ATTRIBUTE_VALUE_STREAM_NAME = "Stream_Name"

    const val ATTRIBUTE_PLATFORM = "Platform"
    const val ATTRIBUTE_VALUE_DEVICE_TYPE = "Device_Type"

    const val ATTRIBUTE_VALUE_SOURCE_SECTION = "Source_Section"
    const val ATTRIBUTE_VALUE_SOURCE_SUB_SECTION = "Source_Subsection"

    /************************************************************** Question And Answers ***************************************************************/

    const val ATTRIBUTE_VALUE_QUESTION_ID = "Question_ID"
    const val ATTRIBUTE_VALUE_USER_ID = "User_ID"
    const val ATTRIBUTE_VALUE_SUBJECTS = "Subjects"
    const val ATTRIBUTE_VALUE_CHAPTER_ID = "Chapter_ID"
    const val ATTRIBUTE_VALUE_CHAPTER_NAME = "Chapter_Name"
    const val ATTRIBUTE_VALUE_SUBJECTS_ID = "Subjects_ID"

    const val ATTRIBUTE_VALUE_QUESTION = "Question"
    const val ATTRIBUTE_VALUE_INTERACTIVE_TYPE = "Interactive_Type"


    /************************************************************** Content-Type  *************************************************************************/

    const val ATTRIBUTE_VALUE_VIDEO_ID = "Video_ID"
    const val ATTRIBUTE_VALUE_LECTURE_ID = "Lecture_ID"
    const val ATTRIBUTE_VALUE_TEST_ID = "Test_ID"

    const val ATTRIBUTE_VALUE_VIDEO_NAME = "Video_Name"
    const val ATTRIBUTE_VALUE_LECTURE_NAME = "Lecture_Name"
    /**
     * Same string as STUDY_MATERIAL_NAME below, so both names yield one key.
     */
    const val ATTRIBUTE_VALUE_STUDY_MATERIAL_NAME = "Study_Material_Name"
    const val ATTRIBUTE_VALUE_TEST_NAME = "Test_Name"

    const val ATTRIBUTE_VALUE_TEST_STATUS = "Test_Status"
    /**
     * Same string as ATTRIBUTE_STATUS_MESSAGE, so both names yield the key Status.
     */
    const val ATTRIBUTE_VALUE_STATUS = "Status"
    const val ATTRIBUTE_VALUE_LECTURE_STATUS = "Lecture_Status"
    const val ATTRIBUTE_VALUE_FAILURE_REASON = "Failure_Reason"

    const val ATTRIBUTE_VALUE_TEST_TYPE = "Test_Type"
    const val ATTRIBUTE_VALUE_IS_RECORDED = "Is_Recorded"

    /************************************ Webinar Action ****************************************************************************************/

    const val ATTRIBUTE_VALUE_SESSION_ID = "Session_ID"

    const val ATTRIBUTE_VALUE_EVENT_TYPE = "Event_Type"
    const val ATTRIBUTE_VALUE_EVENT_ID = "Event_ID"
    /**
     * Same string as EVENT_NAME further down, so both names yield the key Event_Name.
     */
    const val ATTRIBUTE_VALUE_EVENT_NAME = "Event_Name"

    const val ATTRIBUTE_VALUE_START_TIME = "Start_Time"
    const val ATTRIBUTE_VALUE_DURATION = "Duration"

    const val ATTRIBUTE_VALUE_EVENT_CHANNEL = "Event_Channel"

    const val ATTRIBUTE_VALUE_SESSION_NAME = "Session_Name"

    const val ATTRIBUTE_STATUS_MESSAGE = "Status"



    const val ATTRIBUTE_VALUE_LANGUAGE = "Language"
    const val EVENT_NAME = "Event_Name"
    const val ATTRIBUTE_CONTENT_TYPE = "Content_Type"
    const val ATTRIBUTE_CONTENT_NAME = "Content_Name"
    const val ATTRIBUTE_VALUE_COURSE_ID = "Course_ID"
    const val ATTRIBUTE_VALUE_COURSE_NAME = "Course_Name"
    /**
     * NumberOf_Classes joins its first two words without an underscore; keys match only as exact
     * strings, so any other spelling is a different attribute.
     */
    const val ATTRIBUTE_VALUE_NUMBER_OF_CLASSES = "NumberOf_Classes"
    const val ATTRIBUTE_VALUE_COURCE_DURATION = "Cource_Duration"
    const val ATTRIBUTE_VALUE_FEE = "Fee"
    const val ATTRIBUTE_VALUE_DISCOUNTED_FEE = "Discounted_Fee"
    const val ATTRIBUTE_VALUE_CURRENCY = "Currency"
    const val ATTRIBUTE_VALUE_SCHEDULED_START_TIME = "Scheduled_Start_Time"
    const val ATTRIBUTE_VALUE_SCHEDULED_END_TIME = "Scheduled_End_Time"
    const val ATTRIBUTE_VALUE_TEACHER_NAME = "Teacher_Name"
    const val ATTRIBUTE_VALUE_TEACHER_ID = "Teacher_ID"
    const val ATTRIBUTE_VALUE_COURCE_LANGUAGE = "Cource_Language"
    /**
     * Its value, Cource_Type, shares the Cource prefix with ATTRIBUTE_VALUE_COURCE_DURATION and
     * ATTRIBUTE_VALUE_COURCE_LANGUAGE.
     */
    const val ATTRIBUTE_VALUE_COURSE_TYPE = "Cource_Type"
    const val ATTRIBUTE_VALUE_SUBJECT_NAME = "Subject_Name"

    const val ATTRIBUTE_VALUE_CLICK_TIME = "Click_Time"

    const val ATTRIBUTE_VALUE_NO_OF_PARTICIPANTS = "No_Of_Participants"
    const val ATTRIBUTE_VALUE_NO_OF_QUESTION = "No_Of_Questions"


    const val ATTRIBUTE_USER_TYPE = "User_Type"



    /*******************************Redirection through Notification*****************************************************/

    const val ATTRIBUTE_VALUE_TARGET_PAGE_URL = "Target_Page_URL"
    const val ATTRIBUTE_VALUE_BANNER_ID = "Banner_ID"
    const val ATTRIBUTE_VALUE_BANNER_NAME = "Banner_Name"


    /**
     * Distinct from ATTRIBUTE_VALUE_PHONE_NUMBER (Phone_Number) and ATTRIBUTE_VALUE_USER_PHONE
     * (User_Phone), so the three stay separate attributes.
     */
    const val ATTRIBUTE_VALUE_INPUT_PHONE_NUMBER = "Input_Phone_number"


    /************************************************************** Book Mark***********************************************************************************/
    const val ATTRIBUTE_VALUE_BOOKMARK_CONTENT_ID = "BookMark_Content_ID"
    const val ATTRIBUTE_VALUE_BOOKMARK_CONTENT_NAME = "BookMark_Content_Name"
    const val ATTRIBUTE_VALUE_BOOKMARK_CONTENT_TYPE = "BookMark_Content_Type"

    /************************************************************** Quiz *****************************************************************************************/
    const val ATTRIBUTE_VALUE_QUIZ_ID = "Quiz_ID"
    /**
     * No_Questions differs from ATTRIBUTE_VALUE_NO_OF_QUESTION (No_Of_Questions), so the two names
     * give separate keys.
     */
    const val ATTRIBUTE_VALUE_NO_QUESTIONS = "No_Questions"

    /************************************************************** Attribute Events Name *****************************************************************************************/

    const val APP_SESSION_START = "Session_Start"
    /**
     * Equals "Interactive" + VIEW, and Constants.TYPE_INTERACTIVE is "Interactive", so joining
     * those two yields a string equal to this constant.
     */
    const val INTERACTIVE_VIEW = "Interactive_View"
    const val INTERACTIVE_CLICK = "Interactive_Click"
    const val INTERACTIVE_EXIT = "Interactive_Exit"
    const val VIDEO_CLICK = "Video_Click"
    const val LECTURE_CLICK = "Lecture_Click"
    const val DOCUMENT_CLICK = "Document_Click"
    const val TEST_CLICK = "Test_Click"
    const val TEST_START_CLICK = "Test_Start_Click"
    const val TEST_VIEW_ANALYSIS_CLICK = "Test_ViewAnalysis_Click"
    /**
     * Sign-up and sign-in events use the same step words after their Signup_ or Signin_ prefix,
     * e.g. Signup_OTP_Failure and Signin_OTP_Failure.
     */
    const val SIGN_UP_CLICK = "Signup_Click"
    const val SIGN_UP_USER_NAME = "Signup_Username"
    const val SIGN_UP_OTP = "Signup_OTP"
    const val SIGN_UP_COMPLETE = "Signup_Complete"
    const val SIGN_UP_OTP_CONFIRM = "Signup_OTP_Confirm"
    const val SIGN_UP_OTP_FAILURE = "Signup_OTP_Failure"
    const val SIGN_IN_CLICK = "Signin_Click"
    const val SIGN_IN_USER_NAME = "Signin_Username"
    const val SIGN_IN_OTP = "Signin_OTP"
    const val SIGN_IN_COMPLETE = "Signin_Complete"
    const val SIGN_IN_OTP_CONFIRM = "Signin_OTP_Confirm"
    const val SIGN_IN_OTP_FAILURE = "Signin_OTP_Failure"
    /**
     * Updatepassword is written as one word before the underscore, like Signup and Signin.
     */
    const val UPDATE_PASSWORD_COMPLETE = "Updatepassword_Complete"
    const val UPDATE_PASSWORD_OTP_FAILURE = "Updatepassword_OTP_Failure"

    /**
     * Carries no suffix; appending EXIT gives Signup_Exit and appending VIEW gives Signup_View.
     */
    const val SIGNUP = "Signup"
    /**
     * The leading underscore lets this be appended to a name: "Interactive" + EXIT gives
     * Interactive_Exit, equal to INTERACTIVE_EXIT.
     */
    const val EXIT = "_Exit"
    const val VIEW = "_View"
    /**
     * Tests_View is plural, so Constants.TYPE_TEST ("Test") + VIEW gives Test_View, which does not
     * equal this value.
     */
    const val TEST_VIEW_CLICK = "Tests_View"

    const val HEADER_MENU = "Header_Menu"
    const val STUDY_MATERIAL_NAME = "Study_Material_Name"

    const val BOOKMARK_ADD = "Bookmark_Add"
    const val BOOKMARK_REMOVE = "Bookmark_Remove"
    const val PROFILE_GRADE_ADD = "Profile_Grade_Add"
    const val PROFILE_STREAM_ADD = "Profile_Stream_Add"
    const val PROFILE_NAME_ADD = "Profile_Name_Add"
    const val MATERIAL_CLICK = "Material_Click"


    /******************************************************** QUIZ ATTRIBUTES**************************************************/
    const val QUIZ_OPTION_RECEIVED = "Quiz_Options_Received"
    const val QUIZ_QUESTION_ANSWERED = "Quiz_Question_Answered"
    const val QUIZ_QUESTION_LEADER_BOARD = "Quiz_Question_Leaderboard"

    const val QUIZ_JOIN_CLICK = "Quiz_Join_Click"
    const val QUIZ_ENROLLMENT_CLICK = "Quiz_Enrollment_Click"


    const val QUIZ_VIEW_RESULTS_CLICK = "Quiz_View_Results_Click"
    /**
     * Differs from QUIZ_QUESTION_LEADER_BOARD (Quiz_Question_Leaderboard) only by the Question
     * part, so the two remain separate events.
     */
    const val QUIZ_LEADER_BOARD = "Quiz_Leaderboard"
    const val QUIZ_QUESTION_RECEIVED ="Quiz_Question_Received"


    /**
     * Lower case with a space, unlike the underscore keys; string equality is exact, so case and
     * the space both matter.
     */
    const val WHITE_BOARD = "white board"
    const val ZOOM = "zoom"
    /**
     * The only member here with an explicit String type; a const val's type is inferred either
     * way, so this changes nothing.
     */
    const val ATTRIBUTE_TIMESTAMP: String = "Time_Stamp"
    const val ATTRIBUTE_REASON = "Reason"
    const val ATTRIBUTE_SEARCH_QUERY = "Query"






}
