/*
 * Gson-mapped holder pairing a mobile number and email with their masked forms.
 */
package com.caldevio.sdk.model

import com.google.gson.annotations.SerializedName

/**
 * All four fields are mutable and declared non-null.
 */
data class MaskedDetails(
    @SerializedName("mobile") var mobile: String,
    @SerializedName("email") var email: String,
    @SerializedName("maskedMobile") var maskedMobile: String,
    @SerializedName("maskedEmail") var maskedEmail: String
)
