/*
 * Holds one topic's share of a test report as Gson reads it from JSON: answer counts, grades, the
 * topic itself and a nested list of sub-topic reports.
 */
package com.caldevio.sdk.model.test.reports.chapters

import com.google.gson.annotations.SerializedName

/**
 * Counts are Int and grades are Double; every property is nullable, so an absent JSON key leaves
 * it null.
 */
data class TopicReport(
    @SerializedName("correct")
    var correct: Int?,
    @SerializedName("percentage")
    var percentage: Int?,
    @SerializedName("subTopicReports")
    var subTopicReports: List<SubTopicReport>?,
    @SerializedName("subTopicsCount")
    var subTopicsCount: Int?,
    @SerializedName("topic")
    var topic: Topic?,
    @SerializedName("totalGrade")
    var totalGrade: Double?,
    @SerializedName("totalQuestions")
    var totalQuestions: Int?,
    @SerializedName("unAnswered")
    var unAnswered: Int?,
    @SerializedName("userGrade")
    var userGrade: Double?,
    @SerializedName("wrong")
    var wrong: Int?
)
