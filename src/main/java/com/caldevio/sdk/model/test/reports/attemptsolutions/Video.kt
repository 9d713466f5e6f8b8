/*
 * Holds a solution video's metadata, such as its name, language code and length in seconds, as
 * read by Gson.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

/**
 * As a data class, two instances are equal only when all seven fields match, nulls included.
 */
data class Video(
    @SerializedName("bannerImage")
    var bannerImage: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("iconUrl")
    var iconUrl: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("langCode")
    var langCode: String?,
    @SerializedName("lengthInSec")
    var lengthInSec: Int?,
    @SerializedName("name")
    var name: String?
)
