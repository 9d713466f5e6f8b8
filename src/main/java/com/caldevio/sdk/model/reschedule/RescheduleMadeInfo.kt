/*
 * Gson-mapped count of reschedules used, set against the allowed maximum; either may be null.
 */
package com.caldevio.sdk.model.reschedule

import com.google.gson.annotations.SerializedName

data class RescheduleMadeInfo(
    @SerializedName("consumed")
    var consumed: Int?,
    @SerializedName("maxAllowedReschedules")
    var maxAllowedReschedules: Int?
)
