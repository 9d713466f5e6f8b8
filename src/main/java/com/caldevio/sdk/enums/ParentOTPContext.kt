/*
 * Pairs each parent OTP case with its contextType string. The dummy login case has a string of its
 * own.
 */
package com.caldevio.sdk.enums

enum class ParentOTPContext(val contextType: String) {
    PARENT_LOGIN("parent_login"),
    PARENT_REGISTRATION("parent_registration"),
    PARENT_SIGNUP("parent_signup"),
    PARENT_UPDATE("parent_update"),
    PARENT_LOGIN_DUMMY("dummy_parent_login")
}
