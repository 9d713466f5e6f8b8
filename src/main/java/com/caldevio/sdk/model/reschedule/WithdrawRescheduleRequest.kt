/*
 * Gson-mapped payload carrying a nullable class reschedule id and role.
 */
package com.caldevio.sdk.model.reschedule

import com.google.gson.annotations.SerializedName

data class WithdrawRescheduleRequest(
    @SerializedName("classRescheduleId") var classRescheduleId: Int?,
    @SerializedName("role") var role: String?
)
