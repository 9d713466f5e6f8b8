/*
 * Carries one subject's descriptive fields and totals as nullable properties mapped from JSON, and
 * is Serializable so that Subject can embed it.
 */
package com.caldevio.sdk.model.test

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * No parameter has a default, so code that builds one must pass every value; totalMarks is a
 * Double while the counts are Int, which allows fractional marks.
 */
class SubjectX(
    @SerializedName("description")
    var description: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("quizBaseSubjectCode")
    var quizBaseSubjectCode: String?,
    @SerializedName("quizId")
    var quizId: Int?,
    @SerializedName("seqNo")
    var seqNo: Int?,
    @SerializedName("totalMarks")
    var totalMarks: Double?,
    @SerializedName("totalQuestions")
    var totalQuestions: Int?
) : Serializable
