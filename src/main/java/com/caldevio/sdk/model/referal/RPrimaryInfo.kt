/*
 * Same JSON keys as PrimaryInfo, mapped by Gson; every field defaults to null.
 */
package com.caldevio.sdk.model.referal

import com.google.gson.annotations.SerializedName

data class RPrimaryInfo(
    @SerializedName("memberId")
    var memberId: String? = null,
    @SerializedName("referralCode")
    var referralCode: String? = null
)
