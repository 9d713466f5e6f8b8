/*
 * String keys naming what a one-time code is for, such as a password update or an email or mobile
 * check.
 */
package com.evvero.master.utils.enums

enum class OTPType(val otpType : String) {
    UPDATE_PASSWORD("update_password"),
    VERIFY_EMAIL("verify_email"),
    VERIFY_MOBILE("verify_mobile"),
    CHILD_FORGOT_PASSWORD("child_forgot_password"),
    ADD_PARENT("add_parent"),
    VERIFY_STUDENT_EMAIL("verify_student_email"),
    VERIFY_STUDENT_MOBILE("verify_student_mobile")
}
