package com.caldevio.sdk.model.reports

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin property dataList is bound to the JSON key "data", next to a type string.
 */
data class TimeSpentContentDetailsResponse(
    @SerializedName("data")
    var dataList: List<TimeSpentContentData>?,
    @SerializedName("type")
    var type: String?
)
