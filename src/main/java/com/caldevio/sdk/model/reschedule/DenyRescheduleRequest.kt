/*
 * Gson-mapped request body that refuses a class reschedule by its id, with remarks and the
 * responding role.
 */
package com.caldevio.sdk.model.reschedule

import com.google.gson.annotations.SerializedName

data class DenyRescheduleRequest (
    @SerializedName("classRescheduleId")
    var classRescheduleId: Int?,
    @SerializedName("responseRemarks")
    var responseRemarks: String?,
    @SerializedName("role")
    var role: String?
)
