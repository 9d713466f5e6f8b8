/*
 * Records who created and last updated something and when, with both dates held as Long values
 * read by Gson.
 */
package com.caldevio.sdk.model.groupchat

import com.google.gson.annotations.SerializedName

data class WhoColumns(
    @SerializedName("createdBy")
    val createdBy: String,
    @SerializedName("createdDate")
    val createdDate: Long,
    @SerializedName("lastUpdatedBy")
    val lastUpdatedBy: String,
    @SerializedName("lastUpdatedDate")
    val lastUpdatedDate: Long
)
