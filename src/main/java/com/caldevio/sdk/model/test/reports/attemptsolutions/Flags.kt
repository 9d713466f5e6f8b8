/*
 * Carries the option flags of an attempt, parsed by Gson from JSON, with each property bound to
 * its key by @SerializedName.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

/**
 * The JSON key hasTaxonamyReports must match exactly as spelled, and dueTime is a nullable Long
 * whose unit is not set here.
 */
data class Flags(
        @SerializedName("answerNumbering")
        var answerNumbering: String?,
        @SerializedName("changeStatus")
        var changeStatus: String?,
        @SerializedName("dueTime")
        var dueTime: Long?,
        @SerializedName("hasTaxonamyReports")
        var hasTaxonamyReports: Boolean?,
        @SerializedName("hasTimeLimit")
        var hasTimeLimit: Boolean?,
        @SerializedName("negativeMarking")
        var negativeMarking: Boolean?,
        @SerializedName("shuffleSectionQuestions")
        var shuffleSectionQuestions: Boolean?
)
