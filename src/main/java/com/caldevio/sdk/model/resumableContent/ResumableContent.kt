/*
 * Pairs a list of content items with their progress entries and a lastIndex value.
 */
package com.caldevio.sdk.model.resumableContent

import com.google.gson.annotations.SerializedName

/**
 * Defaults are empty lists and 0, but the types stay nullable.
 */
data class ResumableContent(
    @SerializedName("contents")
    var contents: List<Content>? = listOf(),
    @SerializedName("lastIndex")
    var lastIndex: Int? = 0,
    @SerializedName("progress")
    var progress: List<Progress>? = listOf()
)
