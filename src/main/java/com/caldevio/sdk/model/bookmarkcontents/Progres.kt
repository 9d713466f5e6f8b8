/*
 * Gson model of one user's progress and bookmark state on a content item, keyed by course,
 * subject, chapter and content ids and carrying the item's ContentData.
 */
package com.caldevio.sdk.model.bookmarkcontents

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Gson creates instances without running this constructor, and any
 * key missing from the JSON leaves its property null.
 */
data class Progres(

    @field:SerializedName("bookmarkTimeInMillis")
    var bookmarkTimeInMillis: Long?,

    @field:SerializedName("chapterId")
    var chapterId: Int?,

    @field:SerializedName("contentData")
    var contentData: ContentData?,

    @field:SerializedName("contentId")
    var contentId: Int?,

    @field:SerializedName("contentType")
    var contentType: String?,

    @field:SerializedName("courseId")
    var courseId: Int?,

    @field:SerializedName("isBookmarked")
    var isBookmarked: Boolean?,

    @field:SerializedName("lastActivityDate")
    var lastActivityDate: Long?,

    @field:SerializedName("percentCompleted")
    var percentCompleted: Double?,

    @field:SerializedName("showProgress")
    var showProgress: Boolean?,

    @field:SerializedName("status")
    var status: String?,

    @field:SerializedName("subjectId")
    var subjectId: Int?,

    @field:SerializedName("userId")
    var userId: Int?
)
