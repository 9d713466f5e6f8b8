/*
 * Describes one solution to a question in one language, with each property filled by Gson from its
 * annotated JSON key.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

data class SolutionXXX(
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
