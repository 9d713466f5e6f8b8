/*
 * Records one user's progress on a content item as parsed by Gson, linking course, subject,
 * chapter and content ids with completion, bookmark and status fields.
 */
package com.caldevio.sdk.model.resumableContent

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null. The contentData property nests a ContentData object, which Gson
 * parses from the same response.
 */
data class Progress(
    @SerializedName("chapterId")
    var chapterId: Int? = null,
    @SerializedName("contentData")
    var contentData: ContentData? = null,
    @SerializedName("contentId")
    var contentId: Int? = null,
    @SerializedName("contentType")
    var contentType: String? = null,
    @SerializedName("courseId")
    var courseId: Int? = null,
    @SerializedName("isBookmarked")
    var isBookmarked: Boolean? = null,
    @SerializedName("lastActivityDate")
    var lastActivityDate: Long? = null,
    @SerializedName("percentCompleted")
    var percentCompleted: Double? = null,
    @SerializedName("showProgress")
    var showProgress: Boolean? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("subjectId")
    var subjectId: Int? = null,
    @SerializedName("userId")
    var userId: Int? = null
)
