/*
 * Reply of the quiz session details request; result names the session's quiz.
 */
package com.caldevio.sdk.model.quizsessiondetails

import com.caldevio.sdk.model.lms.getsessiondetails.ResultItem
import com.google.gson.annotations.SerializedName

data class GetQuizSessionDetails(
    @SerializedName("statuscode") val statuscode: Int? = null,
    @SerializedName("statusmesg") val statusmesg: String? = null,
    @SerializedName("result") val result: List<ResultItem?>? = null
)
