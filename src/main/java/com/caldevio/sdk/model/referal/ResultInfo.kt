/*
 * Outcome message and status attached to each update result.
 */
package com.caldevio.sdk.model.referal

import com.google.gson.annotations.SerializedName

data class ResultInfo(
    @SerializedName("Message")
    var message: String? = null,
    @SerializedName("Status")
    var status: String? = null
)
