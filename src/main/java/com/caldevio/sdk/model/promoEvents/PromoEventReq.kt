/*
 * Request body built for JSON; grades and subjects are plain strings rather than Grade or Subject
 * objects.
 */
package com.caldevio.sdk.model.promoEvents

import com.google.gson.annotations.SerializedName

/**
 * Fields left null are omitted from the output unless the Gson instance is set to serialize nulls.
 */
data class PromoEventReq(
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("grades")
    var grades: List<String>? = null,
    @SerializedName("offset")
    var offset: Int? = null,
    @SerializedName("program")
    var program: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("subjects")
    var subjects: List<String>? = null

)
