/*
 * Holds one question record deserialized by Gson with the same keys as QuestionX plus an author
 * string; each SerializedName annotation fixes the JSON key a property is read from, independent
 * of the Kotlin name.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

/**
 * All eighteen properties are nullable vars, so missing keys come through as null, and data class
 * equality compares every field, author included, so two records differing only in author are
 * unequal.
 */
data class QuestionXX(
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
