/*
 * Gson model of a subject's chapter count; the JSON key id fills seqNo.
 */
package com.caldevio.sdk.model.feedback

import com.google.gson.annotations.SerializedName

data class SubjectStats(
    @SerializedName("id")
    val seqNo: Int,
    @SerializedName("subjectId")
    val subjectId: Int,
    @SerializedName("chapterCount")
    val chapterCount: Int
)
