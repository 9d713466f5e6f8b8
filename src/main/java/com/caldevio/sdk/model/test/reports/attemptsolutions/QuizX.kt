/*
 * Maps a quiz's configuration block from a JSON report into a Kotlin object with Gson, grouping
 * appearance, attempt limits, grading, timing and review settings into nested types.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and mutable, so a key missing from the JSON stays null and callers
 * must check before use.
 */
data class QuizX(
    @SerializedName("appearance")
    var appearance: Appearance?,
    @SerializedName("attemptRestrictions")
    var attemptRestrictions: AttemptRestrictions?,
    @SerializedName("code")
    var code: String?,
    @SerializedName("flags")
    var flags: Flags?,
    @SerializedName("generalInfo")
    var generalInfo: GeneralInfo?,
    @SerializedName("grade")
    var grade: Grade?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("layout")
    var layout: Layout?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("overAllFeedback")
    var overAllFeedback: OverAllFeedback?,
    @SerializedName("questionsBehaviour")
    var questionsBehaviour: QuestionsBehaviour?,
    @SerializedName("reviewOptions")
    var reviewOptions: ReviewOptions?,
    @SerializedName("timing")
    var timing: Timing?
)
