/*
 * Carries one chapter's results in a test report: question counts, grades as Doubles and a list of
 * TopicReport, with the chapter itself in a nested ChapterX, all parsed by Gson from the keys
 * named in SerializedName.
 */
package com.caldevio.sdk.model.test.reports.chapters

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key absent from the JSON stays null and readers must check before
 * use.
 */
data class Chapter(
    @SerializedName("chapter")
    var chapter: ChapterX?,
    @SerializedName("correct")
    var correct: Int?,
    @SerializedName("percentage")
    var percentage: Int?,
    @SerializedName("topicReports")
    var topicReports: List<TopicReport>?,
    @SerializedName("topicsCount")
    var topicsCount: Int?,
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
