/*
 * Holds one question record from an attempt-solutions report, which Gson fills by matching each
 * JSON key named in @SerializedName to its property.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var, so a key missing from the JSON leaves null instead of failing.
 * Callers must null-check each field. Data class equality compares all eighteen values.
 */
data class QuestionXXX(
    @SerializedName("author")
    var author: String?,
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
