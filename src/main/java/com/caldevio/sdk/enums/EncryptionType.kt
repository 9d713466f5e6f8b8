/*
 * Six named cases with no value, so only the name identifies each.
 */
package com.caldevio.sdk.enums

enum class EncryptionType {
    RESEND_OTP_API, OTP_API, PARENT_OTP_API, PARENT_RESEND_OTP_API, PARENT_OTP_UPDATE, PARENT_OTP_RESEND_UPDATE

}
