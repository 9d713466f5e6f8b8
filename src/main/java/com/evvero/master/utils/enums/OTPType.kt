package com.evvero.master.utils.enums

/**
 * Each otpType is the lowercase form of its constant name.
 */
enum class OTPType(val otpType : String) {
    UPDATE_PASSWORD("update_password"),
    VERIFY_EMAIL("verify_email"),
    VERIFY_MOBILE("verify_mobile")
}
