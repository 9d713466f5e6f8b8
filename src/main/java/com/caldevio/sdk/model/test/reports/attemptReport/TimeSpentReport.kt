/*
 * Carries one subject's attempt figures from JSON: correct, wrong and unanswered counts, each
 * paired with the time spent on that group, plus overall totals.
 */
package com.caldevio.sdk.model.test.reports.attemptReport

import com.google.gson.annotations.SerializedName

 /**
  * Every property is a nullable var, so a key missing from the JSON leaves null; check for null
  * before summing counts or times.
  */
 data class TimeSpentReport(
    @SerializedName("baseSubjectCode")
    var baseSubjectCode: String?,
    @SerializedName("correct")
    var correct: Int?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("quizSubjectId")
    var quizSubjectId: Int?,
    @SerializedName("timeSpentOnCorrectAnswers")
    var timeSpentOnCorrectAnswers: Int?,
    @SerializedName("timeSpentOnUnAnswered")
    var timeSpentOnUnAnswered: Int?,
    @SerializedName("timeSpentOnWrongAnswers")
    var timeSpentOnWrongAnswers: Int?,
    @SerializedName("timeSpentTotal")
    var timeSpentTotal: Int?,
    @SerializedName("totalQuestions")
    var totalQuestions: Int?,
    @SerializedName("unAnswered")
    var unAnswered: Int?,
    @SerializedName("wrong")
    var wrong: Int?
)
