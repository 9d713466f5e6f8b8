/*
 * Holds one test's descriptive data as Gson reads it from JSON, each property bound to the key
 * named in its annotation.
 */
package com.caldevio.sdk.model.reports

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and mutable, so a JSON key that is missing or null leaves its
 * property null instead of failing. Duration arrives as two separate whole-number fields, minutes
 * and seconds, and a nested Info object carries further detail.
 */
data class TestContent(
    @SerializedName("chapterId")
    var chapterId: Int?,
    @SerializedName("chapterName")
    var chapterName: String?,
    @SerializedName("contentId")
    var contentId: Int?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("durationInMin")
    var durationInMin: Int?,
    @SerializedName("durationInSec")
    var durationInSec: Int?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("info")
    var info: Info?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("provider")
    var provider: String?,
    @SerializedName("providerId")
    var providerId: String?,
    @SerializedName("subjectId")
    var subjectId: Int?,
    @SerializedName("subjects")
    var subjects: String?,
    @SerializedName("tags")
    var tags: String?,
    @SerializedName("testCode")
    var testCode: String?,
    @SerializedName("testType")
    var testType: String?,
    @SerializedName("totalMarks")
    var totalMarks: Int?,
    @SerializedName("totalQuestions")
    var totalQuestions: Int?
)
