/*
 * Payout settings for a referral; any key absent from the JSON leaves its field null.
 */
package com.caldevio.sdk.model.referal

import com.google.gson.annotations.SerializedName

data class ReferralPayoutInfo(
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("payoutType")
    var payoutType: String? = null,
    @SerializedName("useDefaultValues")
    var useDefaultValues: Boolean? = null
)
