/*
 * Gson-mapped list of Reason entries tagged with a type string, both nullable.
 */
package com.caldevio.sdk.model.reschedule

import com.google.gson.annotations.SerializedName

data class RescheduleReasonList(
    @SerializedName("reasons")
    var reasons: List<Reason>?,
    @SerializedName("type")
    var type: String?
)
