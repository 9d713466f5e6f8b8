/*
 * Describes one chapter as Gson reads it from JSON. Each @SerializedName fixes the JSON key, so
 * renaming a Kotlin property leaves the wire format unchanged.
 */
package com.caldevio.sdk.model.feedback

import com.google.gson.annotations.SerializedName

/**
 * Nests a Stats object, so one parse fills both the chapter and its stats.
 */
data class Chapter(
    @SerializedName("code")
    val code: String,
    @SerializedName("dateAdded")
    val dateAdded: Long,
    @SerializedName("description")
    val description: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("seqNo")
    val seqNo: Int,
    @SerializedName("stats")
    val stats: Stats,
    @SerializedName("status")
    val status: String,
    @SerializedName("subjectId")
    val subjectId: Int,
    @SerializedName("title")
    val title: String
)
