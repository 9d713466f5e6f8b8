/*
 * Holds one subject read by Gson from JSON. It links to its course only through the integer
 * courseId, not a nested Course object.
 */
package com.caldevio.sdk.model.groupchat

import com.google.gson.annotations.SerializedName

/**
 * Equality covers all nine properties, seqNo included.
 */
data class Subject(
    @SerializedName("code")
    val code: String,
    @SerializedName("courseId")
    val courseId: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("iconUrl")
    val iconUrl: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("masterSubjectCode")
    val masterSubjectCode: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("seqNo")
    val seqNo: Int
)
