/*
 * Gathers a quiz's identity and settings, mapping each JSON key through Gson onto a nested object
 * or plain value. No field has a default and all are nullable, so any key missing from the JSON
 * stays null and readers must check before use.
 */
package com.caldevio.sdk.model.test

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Being Serializable means every nested object it holds when written, such as QuestionsBehaviour,
 * must itself be serializable.
 */
class Quiz (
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
    @SerializedName("resultReleaseStatus")
    var resultReleaseStatus: String?,
    @SerializedName("timing")
    var timing: Timing?
):Serializable
