/*
 * Carries one user's passport fields, each parsed by Gson from the JSON key named in its
 * annotation. Any key missing from the reply leaves its property null.
 */
package com.caldevio.sdk.model.cap

import com.google.gson.annotations.SerializedName

data class UserPassportDetails(
    @SerializedName("birthCountry")
    val birthCountry: String?,
    @SerializedName("expiryDate")
    val expiryDate: Long?,
    @SerializedName("issueDate")
    val issueDate: Long?,
    @SerializedName("passportNumber")
    val passportNumber: String?,
    @SerializedName("placeOfBirth")
    val placeOfBirth: String?,
    @SerializedName("userId")
    val userId: Int?
)
