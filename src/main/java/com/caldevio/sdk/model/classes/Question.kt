/*
 * One feedback question of a class.
 */
package com.caldevio.sdk.model.classes

import com.google.gson.annotations.SerializedName

/**
 * Plain Gson model with no Parcelable support; every field defaults to null, so a key absent from
 * the reply, such as questionTextFormat, leaves that field null.
 */
data class Question(
    @SerializedName("code") val code: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("questionText") val questionText: String? = null,
    @SerializedName("questionTextFormat") val questionTextFormat: String? = null,
    @SerializedName("seqNo") val seqNo: Int? = null,
    @SerializedName("type") val type: String? = null
)
