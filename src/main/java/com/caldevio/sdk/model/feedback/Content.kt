/*
 * Describes one content item as Gson parses it. It joins chapter and subject ids, plus the
 * chapter's name, with nested event, info and teacher objects.
 */
package com.caldevio.sdk.model.feedback

import com.google.gson.annotations.SerializedName

/**
 * durationInSec holds a count of seconds, and activeFrom is a Long like Chapter.dateAdded. The
 * nested EventX, Info and TeacherX objects are filled in the same parse.
 */
data class Content(
    @SerializedName("activeFrom")
    val activeFrom: Long,
    @SerializedName("chapterId")
    val chapterId: Int,
    @SerializedName("chapterName")
    val chapterName: String,
    @SerializedName("contentId")
    val contentId: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("durationInSec")
    val durationInSec: Int,
    @SerializedName("event")
    val event: EventX,
    @SerializedName("info")
    val info: Info,
    @SerializedName("interactiveContentId")
    val interactiveContentId: Int,
    @SerializedName("interactiveSessionCode")
    val interactiveSessionCode: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("provider")
    val provider: String,
    @SerializedName("providerId")
    val providerId: String,
    @SerializedName("sessionMode")
    val sessionMode: String,
    @SerializedName("subjectId")
    val subjectId: Int,
    @SerializedName("teacher")
    val teacher: TeacherX,
    @SerializedName("type")
    val type: String
)
