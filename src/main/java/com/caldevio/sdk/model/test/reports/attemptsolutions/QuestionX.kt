/*
 * Holds one question record deserialized by Gson, where each property is filled from the JSON key
 * named in its SerializedName annotation, so renaming a Kotlin property leaves its mapping intact
 * while changing an annotation string changes which key is read.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var, so a key absent from the JSON stays null and readers must
 * null-check; the data class equals, hashCode and copy cover all seventeen properties.
 */
data class QuestionX(
    @SerializedName("baseSubjectCode")
    var baseSubjectCode: String?,
    @SerializedName("categoryId")
    var categoryId: Int?,
    @SerializedName("code")
    var code: String?,
    @SerializedName("defaultMark")
    var defaultMark: Double?,
    @SerializedName("difficulty")
    var difficulty: String?,
    @SerializedName("duration")
    var duration: Int?,
    @SerializedName("feedback")
    var feedback: String?,
    @SerializedName("feedbackFormat")
    var feedbackFormat: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("isVisible")
    var isVisible: Boolean?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("parentId")
    var parentId: Int?,
    @SerializedName("penalty")
    var penalty: Double?,
    @SerializedName("questionText")
    var questionText: String?,
    @SerializedName("questionTextFormat")
    var questionTextFormat: String?,
    @SerializedName("tags")
    var tags: String?,
    @SerializedName("type")
    var type: String?
)
