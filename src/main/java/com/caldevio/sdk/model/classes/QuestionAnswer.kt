/*
 * One feedback question of a class with the answer given.
 */
package com.caldevio.sdk.model.classes

import com.google.gson.annotations.SerializedName

data class QuestionAnswer(
    @SerializedName("question") val question: Question? = null,
    @SerializedName("answer") val answer: String? = null,
    @SerializedName("showToEveryOne") val showToEveryOne: Boolean? = null
)
