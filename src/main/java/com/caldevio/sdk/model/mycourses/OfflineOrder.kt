/*
 * Carries one offline payment order for Gson, with every field nullable so that a key absent from
 * the JSON yields null.
 */
package com.caldevio.sdk.model.mycourses

import com.google.gson.annotations.SerializedName

/**
 * Being a data class, its equality and hashCode compare all nine fields, including id.
 */
data class OfflineOrder(
    @SerializedName("countryCode")
    var countryCode: String?,
    @SerializedName("currencyCode")
    var currencyCode: String?,
    @SerializedName("gradeCode")
    var gradeCode: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("isRecurring")
    var isRecurring: Boolean?,
    @SerializedName("refTransactionId")
    var refTransactionId: String?,
    @SerializedName("remarks")
    var remarks: String?,
    @SerializedName("totalAmount")
    var totalAmount: Double?,
    @SerializedName("userId")
    var userId: Int?
)
