/*
 * Maps a user's visa reply from JSON through Gson. The outer object pairs the user id with a
 * nullable list of nested VisaDetail records.
 */
package com.caldevio.sdk.model.cap

import com.google.gson.annotations.SerializedName

data class UserVisaDetails(
    @SerializedName("userId")
    val userId: Int?,
    @SerializedName("visaDetails")
    val visaDetails: List<VisaDetail>?
) {
    /**
     * One visa record, keyed by the JSON names in its annotations. Gson fills absent keys with
     * null, so each field needs a null check before use.
     */
    data class VisaDetail(
        @SerializedName("country")
        val country: String?,
        @SerializedName("countryName")
        val countryName: String?,
        @SerializedName("expiryDate")
        val expiryDate: Long?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("issueDate")
        val issueDate: Long?,
        @SerializedName("seqNo")
        val seqNo: Int?,
        @SerializedName("visaType")
        val visaType: String?,
        @SerializedName("visaTypeName")
        val visaTypeName: String?
    )
}
