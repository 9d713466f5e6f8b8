/*
 * Holds one test entry from a reports JSON payload, which Gson maps through each property's
 * SerializedName key, with a nested Info object for access and scheduling fields. Every property
 * is a nullable var, so a key missing from the JSON leaves null, and callers must null-check
 * before use.
 */
package com.caldevio.sdk.model.reports

import com.google.gson.annotations.SerializedName

/**
 * durationInMin and durationInSec are stored independently of each other, and subjects and tags
 * stay raw strings as sent, not parsed lists.
 */
data class Test(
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
) {
    /**
     * activeFrom and dueDate are kept as raw Long values with no conversion, and the whole Info is
     * null when the key is absent.
     */
    data class Info(
        @SerializedName("accessType")
        var accessType: String?,
        @SerializedName("activeFrom")
        var activeFrom: Long?,
        @SerializedName("dueDate")
        var dueDate: Long?,
        @SerializedName("selfTag")
        var selfTag: String?,
        @SerializedName("subType")
        var subType: String?
    )
}
