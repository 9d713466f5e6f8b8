/*
 * Describes one written solution, tied to its question by questionId and to a video by
 * videoSolutionId, with language and SEO strings as Gson reads them.
 */
package com.caldevio.sdk.model.test.questiondetails

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable var, so sorting by seqNo must handle nulls.
 */
class Solution(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("isDefault")
    var isDefault: Boolean?,
    @SerializedName("langCode")
    var langCode: String?,
    @SerializedName("questionId")
    var questionId: Int?,
    @SerializedName("seoDescription")
    var seoDescription: String?,
    @SerializedName("seoTitle")
    var seoTitle: String?,
    @SerializedName("seoUrl")
    var seoUrl: String?,
    @SerializedName("seqNo")
    var seqNo: Int?,
    @SerializedName("textSolution")
    var textSolution: String?,
    @SerializedName("videoSolutionId")
    var videoSolutionId: Int?
)
