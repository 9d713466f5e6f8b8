/*
 * The top rankers of an LMS quiz.
 */
package com.caldevio.sdk.model.lms.testReports

import com.google.gson.annotations.SerializedName

data class TopRankerData(
    @SerializedName("apistatus") val apistatus: Boolean? = null,
    @SerializedName("toprankers") val toprankers: List<ToprankersItem?>? = null
)
