/*
 * Gson-mapped progress record for one topic: completed versus total counts of documents, lectures,
 * tests and videos, plus totalTimeSpent as a Long. Unlike TopicData, it is not Parcelable, and its
 * topic field is a TopicX rather than a Topic.
 */
package com.caldevio.sdk.model.reports

import com.google.gson.annotations.SerializedName

data class TopicTimeData(
    @SerializedName("completedDocuments") var completedDocuments : Int?,
    @SerializedName("completedLectures") var completedLectures : Int?,
    @SerializedName("completedTests") var completedTests : Int?,
    @SerializedName("completedVideos") var completedVideos : Int?,
    @SerializedName("topic") var topic : TopicX?,
    @SerializedName("totalDocuments") var totalDocuments : Int?,
    @SerializedName("totalLectures") var totalLectures : Int?,
    @SerializedName("totalTests") var totalTests : Int?,
    @SerializedName("totalTimeSpent") var totalTimeSpent : Long?,
    @SerializedName("totalVideos") var totalVideos : Int?
)
