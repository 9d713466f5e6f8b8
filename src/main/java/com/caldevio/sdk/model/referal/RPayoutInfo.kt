/*
 * Gson-mapped payout settings; useDefaultValues is a nullable Boolean, so a missing key yields
 * null, not false.
 */
package com.caldevio.sdk.model.referal

import com.google.gson.annotations.SerializedName

data class RPayoutInfo(
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("payoutType")
    var payoutType: String? = null,
    @SerializedName("useDefaultValues")
    var useDefaultValues: Boolean? = null
)
