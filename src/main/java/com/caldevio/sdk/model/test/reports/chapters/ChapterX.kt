/*
 * Describes the chapter itself, apart from its scores, and points to its subject through
 * subjectId; Gson fills it from JSON.
 */
package com.caldevio.sdk.model.test.reports.chapters

import com.google.gson.annotations.SerializedName

data class ChapterX(
    @SerializedName("code")
    var code: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("seqNo")
    var seqNo: Int?,
    @SerializedName("subjectId")
    var subjectId: Int?
)
