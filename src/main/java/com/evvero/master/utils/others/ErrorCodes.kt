/*
 * Named negative integer result codes; as const vals they are inlined where used and can serve as
 * when-branch labels.
 */
package com.evvero.master.utils.others

object ErrorCodes {

    const val ERROR_CODE_USER_ALREADY_EXIST = -100
    const val ERROR_CODE_SIGN_UP_NOT_VERIFIED = -600
    const val ERROR_CODE_SIGN_IN_NOT_VERIFIED = -605

    const val RES_S_ERROR_OTPMandatoryForSignup = -40

    /**
     * Token already generated for ERROR_CODE : -17.
     */
    const val ERROR_CODE_TOKEN_ALREADY_GENERATED = -17


    /**
     * Purchase outcomes take the consecutive codes -90 to -92.
     */
    const val ERROR_CODE_ALREADY_PURCHASED = -90
    const val ERROR_CODE_INVALID_SKU = -91
    const val ERROR_CODE_FAILED = -92
}
