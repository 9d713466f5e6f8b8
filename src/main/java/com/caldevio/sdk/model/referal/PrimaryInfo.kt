/*
 * Gson maps the memberId and referralCode keys here; keys missing from JSON stay null.
 */
package com.caldevio.sdk.model.referal

import com.google.gson.annotations.SerializedName

data class PrimaryInfo(
    @SerializedName("memberId")
    var memberId: String? = null,
    @SerializedName("referralCode")
    var referralCode: String? = null
)
