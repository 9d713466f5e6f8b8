/*
 * Gson-mapped counts of reschedule requests, split by outcome, with a total alongside.
 */
package com.caldevio.sdk.model.reschedule

import com.google.gson.annotations.SerializedName

data class RescheduleClassesSummary(
    @SerializedName("denied") val denied: Int,
    @SerializedName("expired") val expired: Int,
    @SerializedName("open") val open: Int,
    @SerializedName("rescheduled") val rescheduled: Int,
    @SerializedName("reshceduledToDifferentSlots") val reshceduledToDifferentSlots: Int,
    @SerializedName("totalRequests") val totalRequests: Int,
    @SerializedName("withdrawn") val withdrawn: Int
)
