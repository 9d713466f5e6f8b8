/*
 * Holds one content item read from JSON by Gson, with each property bound to its JSON key through
 * @SerializedName, and the nested event, info and teacher objects mapped to their own model types.
 */
package com.caldevio.sdk.model.classes

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a JSON key that is absent or null yields null instead of an
 * error. Only lectureCode and videoCode are read-only and have a null default, so Kotlin callers
 * may leave those two out but must pass all the others.
 */
data class Content(

    @SerializedName("activeFrom")
    var activeFrom: Long?,

    @SerializedName("chapterId")
    var chapterId: Int?,

    @SerializedName("chapterName")
    var chapterName: String?,

    @SerializedName("contentId")
    var contentId: Int?,

    @SerializedName("description")
    var description: String?,

    @SerializedName("durationInSec")
    var durationInSec: Int?,

    @SerializedName("event")
    var event: Event?,

    @SerializedName("info")
    var info: Info?,

    @SerializedName("interactiveContentId")
    var interactiveContentId: Int?,

    @SerializedName("interactiveSessionCode")
    var interactiveSessionCode: String?,

    @SerializedName("lectureCode")
    val lectureCode: String? = null,

    @SerializedName("videoCode")
    val videoCode: String? = null,

    @SerializedName("name")
    var name: String?,

    @SerializedName("provider")
    var provider: String?,

    @SerializedName("providerId")
    var providerId: String?,

    @SerializedName("sessionMode")
    var sessionMode: String?,

    @SerializedName("subjectId")
    var subjectId: Int?,

    @SerializedName("teacher")
    var teacher: Teacher?,

    @SerializedName("teacherClosingStatus")
    var teacherClosingStatus: String?,

    @SerializedName("type")
    var type: String?
)
