/*
 * Gson model of one answer choice that belongs to a feedback question.
 */
package com.caldevio.sdk.model.feedback

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var except seqNo, which is a non-null Int; questionId holds a
 * question's id as a Long.
 */
data class Option(
    @SerializedName("content")
    var content: String?,
    @SerializedName("id")
    var id: Long?,
    @SerializedName("optionFormat")
    var optionFormat: String?,
    @SerializedName("questionId")
    var questionId: Long?,
    @SerializedName("seqNo")
    var seqNo: Int
)
