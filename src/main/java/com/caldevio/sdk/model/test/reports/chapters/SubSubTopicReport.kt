/*
 * Holds one sub-sub-topic's counts and grades from a test report, bound by Gson to the JSON keys
 * named in each annotation; every field is nullable, so absent keys stay null.
 */
package com.caldevio.sdk.model.test.reports.chapters

import com.google.gson.annotations.SerializedName

data class SubSubTopicReport (
    @SerializedName("correct")
    var correct: Int?,

    @SerializedName("percentage")
    var percentage: Int?,

    @SerializedName("subSubTopic")
    var subSubTopic: SubSubTopic?,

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
