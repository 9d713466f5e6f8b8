/*
 * Carries a test's timing settings, decoded by Gson from the attempt-solutions report JSON.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

/**
 * Only timeOpen and timeClose are Long. The other numeric values must fit in Int for Gson to parse
 * them, and a missing key stays null.
 */
data class Timing(
    @SerializedName("gracePeriod")
    var gracePeriod: Int?,
    @SerializedName("overdueHandling")
    var overdueHandling: String?,
    @SerializedName("resultReleaseDate")
    var resultReleaseDate: Int?,
    @SerializedName("timeClose")
    var timeClose: Long?,
    @SerializedName("timeLimit")
    var timeLimit: Int?,
    @SerializedName("timeLimitAlert")
    var timeLimitAlert: String?,
    @SerializedName("timeOpen")
    var timeOpen: Long?
)
