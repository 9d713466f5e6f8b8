/*
 * The address a zip code resolves to.
 */
package com.caldevio.sdk.model.events

import com.google.gson.annotations.SerializedName

/**
 * Holds the fields the zip lookup returns, all strings and all null by default; because zip is a
 * string, leading zeros are kept.
 */
data class AddressResponse(
    @SerializedName("zip") val zip: String? = null,
    @SerializedName("locality") val locality: String? = null,
    @SerializedName("district") val district: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("country") val country: String? = null
)
