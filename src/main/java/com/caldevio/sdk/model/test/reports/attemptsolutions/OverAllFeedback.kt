/*
 * Gson fills this holder from the JSON keys failFeedback and passFeedback, and either text may be
 * null.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

data class OverAllFeedback(
    @SerializedName("failFeedback")
    var failFeedback: String?,
    @SerializedName("passFeedback")
    var passFeedback: String?
)
