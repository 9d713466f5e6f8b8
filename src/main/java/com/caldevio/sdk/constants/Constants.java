/*
 * Holds shared static values: string keys for stored entries and for request or response fields,
 * plus a few numeric codes and standard HTTP values. Fields without final can be reassigned by any
 * code at run time, which changes the value every later reader sees.
 */
package com.caldevio.sdk.constants;

/**
 * The class has only static members, so it is used through the class name and never needs an
 * instance, although the default constructor is still public.
 */
public class Constants {
    public static String SESSION_Id = "session_id";
    public static String PARENT_SESSION_Id = "parent_session_id";

    public static String SESSION_INFO = "session_info";
    public static String INITIAL_INFO = "initial_info";
    /**
     * Holds the same string as CONFIG_INFO, so the two names are interchangeable wherever the
     * value is used as a key.
     */
    public static String IP_INFO = "configuration_info";
    public static String CONFIG = "Config";
    public static String CONFIG_INFO = "configuration_info";
    public static String LOCATION_INFO = "location_info";
    public static String COUNTRY_LIST = "country_list";
    /**
     * Declared final, unlike most of the keys here, so its value cannot be reassigned.
     */
    public static final String CONFIG_REQUEST_TIME = "configuration_request_time";
    public static final Long DAY_TIME_IN_MILLIS=86400000L;
    public static final int API_REQUEST_FAILED = 100000;
    public static final int ANDROID_DEVICE_ID = 11;
    /**
     * Standard HTTP header name; CONTENT_TYPE_URL_ENCODED below is the standard MIME type for
     * form-encoded request bodies.
     */
    public static final String CACHE_CONTROL = "Cache-Control";
    public static String PARENT_BOX_ID = "parent_box_id";
    /**
     * LOGIN_PASSWORD and LOGIN_OTP are distinct codes, 1 and 2, so a caller tells the two login
     * modes apart by comparing an int.
     */
    public static int LOGIN_PASSWORD = 1;
    public static int LOGIN_OTP = 2;
    public static String USER_INFO = "user_info";
    public static String PARENT_LOGGEDIN = "parent_login_response";
    public static String SYSTEM_CONFIG = "system_Config";
    public static String COUNTRY_ISD_CODE = "country_isd_code";
    public static String COUNTRY_NAME = "country_name";
    public static final String DUMMY_OTP_EMAIL_PREFIX = "admin--";
    public static final String DUMMY_OTP_PHONE_PREFIX = "00";
    public static String COUNTRY_ICON = "country_icon";
    public static String COURSE_ID = "course_id";

    public static String TMS_USER_ID = "tms_user_id";
    public static String LMS_USER_ID = "lms_user_id";
    public static String LMS_PWD = "lms_pwd";
    public static String LMS_USER_NAME = "lms_user_name";
    /**
     * From here several values switch from snake_case to camelCase, so each string must be copied
     * exactly and cannot be derived from the constant name.
     */
    public static String LMS_ENTRY_URL = "lmsEntryUrl";
    public static String LMS_API_URL = "lmsApiUrl";
    public static String INTERACTIVE_SERVICE_URL = "interactiveServiceUrl";
    public static String HOME_TEST_BUTTON_TEXT = "homeTestButtonText";
    public static String SUPPORT_FIRE_BASE = "supportFirebase";
    public static String OTP_MAX_LENGTH = "otpMaxLength";
    public static String SUPPORT_CLEVER_TAP = "supportCleverTap";
    public static String PROVIDER_ID = "providerId";
    public static String INTERACTIVE_CONTENT_ID = "interactiveContentId";
    public static String CONTENT_TYPE_URL_ENCODED = "application/x-www-form-urlencoded";
    public static String PACKAGES_NAME = "packages_name";
    public static String COURSE_NAME = "course_name";
    public static String USER_ID = "user_id";
    public static String USER_NAME = "user_name";
    public static String USER_PHONE_NUMBER = "phone_number";
    public static String USER_EMAIL = "email";
    public static String USER_ADDITIONAL_DETAILS = "user_additional_details";
    public static String USER_FIRST_NAME = "user_first_name";
    public static String USER_LAST_NAME = "user_last_name";
}
