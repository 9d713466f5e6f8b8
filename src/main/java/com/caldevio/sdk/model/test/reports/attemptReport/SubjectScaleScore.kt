/*
 * Carries a subject's scale scores from an attempt report, the user's score beside the total. Both
 * are nullable, so each needs a null check before use.
 */
package com.caldevio.sdk.model.test.reports.attemptReport

import com.google.gson.annotations.SerializedName

data class SubjectScaleScore(

    @SerializedName("baseSubjectCode")
    var baseSubjectCode: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("quizSubjectId")
    var quizSubjectId: Int?,
    @SerializedName("totalScaleScore")
    var totalScaleScore: Int?,
    @SerializedName("userScaleScore")
    var userScaleScore: Int?
)
