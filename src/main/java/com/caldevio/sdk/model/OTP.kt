/*
 * Reply to an OTP request; referenceId names the OTP for a later resend.
 */
package com.caldevio.sdk.model

import com.google.gson.annotations.SerializedName

data class OTP(
    @SerializedName("referenceId") val referenceId: Int? = null,
    @SerializedName("message") val message: String? = null
)
