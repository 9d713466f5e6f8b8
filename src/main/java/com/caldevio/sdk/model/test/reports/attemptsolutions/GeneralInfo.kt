/*
 * Gson fills these nullable properties from the JSON keys each SerializedName names, and a key
 * absent from the payload leaves its property null.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

/**
 * Renaming a property keeps its JSON key, since the annotation fixes the mapping.
 */
data class GeneralInfo(
    @SerializedName("allowCalculator")
    var allowCalculator: Boolean?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("descriptionFormat")
    var descriptionFormat: String?,
    @SerializedName("difficulty")
    var difficulty: String?,
    @SerializedName("icon")
    var icon: String?,
    @SerializedName("image")
    var image: String?,
    @SerializedName("instructions")
    var instructions: String?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("type")
    var type: String?
)
