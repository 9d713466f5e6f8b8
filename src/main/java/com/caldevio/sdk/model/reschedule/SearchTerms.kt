/*
 * Describes a reschedule search as a required month start and end time plus optional filters, with
 * field names mapped to JSON keys by Gson.
 */
package com.caldevio.sdk.model.reschedule

import com.google.gson.annotations.SerializedName

/**
 * With default Gson settings, null fields are left out of the JSON, but studentId's empty-string
 * default is still sent; requestedByRole is a var so it can be set after construction.
 */
data class SearchTerms(
    @SerializedName("monthEndTime") val monthEndTime: String,
    @SerializedName("monthStartTime") val monthStartTime: String,
    @SerializedName("studentId") val studentId: String = "",
    @SerializedName("courseId") val courseId: String? = null,
    @SerializedName("requestedByRole") var requestedByRole: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("isDifferentSlot") val isDifferentSlot: String? = null
)
