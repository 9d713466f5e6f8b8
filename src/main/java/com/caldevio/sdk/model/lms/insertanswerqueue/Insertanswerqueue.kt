/*
 * Reply of the insert-answer-queue request.
 */
package com.caldevio.sdk.model.lms.insertanswerqueue

import com.google.gson.annotations.SerializedName

/**
 * statuscode and result arrive as integers and statusmesg as text; each is null when the reply
 * leaves it out.
 */
data class Insertanswerqueue(
    @SerializedName("statuscode") val statuscode: Int? = null,
    @SerializedName("result") val result: Int? = null,
    @SerializedName("statusmesg") val statusmesg: String? = null
)
