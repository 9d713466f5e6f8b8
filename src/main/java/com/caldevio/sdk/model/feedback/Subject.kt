/*
 * Gson model of one subject within a course, with its SubjectStats nested under the subjectStats
 * key so that a single parse fills both objects.
 */
package com.caldevio.sdk.model.feedback

import com.google.gson.annotations.SerializedName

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
    val seqNo: Int,
    @SerializedName("subjectStats")
    val subjectStats: SubjectStats
)
