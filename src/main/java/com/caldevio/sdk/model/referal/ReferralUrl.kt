/*
 * Wraps a single referral URL string; as a plain class it lacks data-class equals and copy.
 */
package com.caldevio.sdk.model.referal

import com.google.gson.annotations.SerializedName

class ReferralUrl(
    @SerializedName("url")
    var url: String? = null
)
