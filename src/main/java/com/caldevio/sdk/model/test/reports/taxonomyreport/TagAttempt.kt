/*
 * One tag's share of a SubjectReport breakdown, giving correct, wrong and unanswered counts
 * against totalQuestions, all nullable.
 */
package com.caldevio.sdk.model.test.reports.taxonomyreport

import com.google.gson.annotations.SerializedName

data class TagAttempt(
    @SerializedName("correct")
    var correct: Int?,
    @SerializedName("tag")
    var tag: Tag?,
    @SerializedName("totalQuestions")
    var totalQuestions: Int?,
    @SerializedName("unAnswered")
    var unAnswered: Int?,
    @SerializedName("wrong")
    var wrong: Int?
)
