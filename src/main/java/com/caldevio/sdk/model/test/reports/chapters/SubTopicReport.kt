/*
 * Holds one sub-topic's counts and grades plus its nested SubSubTopicReport list, so Gson fills
 * the whole tree from one JSON object.
 */
package com.caldevio.sdk.model.test.reports.chapters

import com.google.gson.annotations.SerializedName

/**
 * subSubTopicsCount is read from its own key and is never computed from subSubTopicReports, so the
 * two can disagree.
 */
data class SubTopicReport(

    @SerializedName("correct")
    var correct: Int?,

    @SerializedName("percentage")
    var percentage: Int?,

    @SerializedName("subSubTopicReports")
    var subSubTopicReports: List<SubSubTopicReport>?,

    @SerializedName("subSubTopicsCount")
    var subSubTopicsCount: Int?,

    @SerializedName("subTopic")
    var subTopic: SubTopic?,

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
