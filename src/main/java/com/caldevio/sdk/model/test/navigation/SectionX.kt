/*
 * Gson-mapped, Serializable section record carrying identifiers, text, timing and marking
 * settings. Every field is nullable and left null when its JSON key is missing, so readers must
 * check for null before doing arithmetic with the counts or marks.
 */
package com.caldevio.sdk.model.test.navigation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SectionX : Serializable {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("quizSubjectId")
    var quizSubjectId: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("quizId")
    var quizId: Int? = null

    @SerializedName("seqNo")
    var seqNo: Int? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("timeLimit")
    var timeLimit: Int? = null


    @SerializedName("breakTime")
    var breakTime: Int? = null

    @SerializedName("instructions")
    var instructions: String? = null

    /**
     * Double, unlike the Int counts, so fractional mark values can be parsed.
     */
    @SerializedName("negativeMarks")
    var negativeMarks: Double? = null

    @SerializedName("marksPerQuestion")
    var marksPerQuestion: Double? = null

    @SerializedName("totalQuestions")
    var totalQuestions: Int? = null

    @SerializedName("totalMandatoryQuestions")
    var totalMandatoryQuestions: Int? = null
}
