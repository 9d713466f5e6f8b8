/*
 * Groups a test's timing fields parsed from JSON: the open, close and result-release moments as
 * Long values, and the limit and grace period as Int.
 */
package com.caldevio.sdk.model.test

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable and has no default, so callers must check each one before doing
 * arithmetic.
 */
class Timing(
    @SerializedName("gracePeriod") var gracePeriod: Int?,
    @SerializedName("overdueHandling") var overdueHandling: String?,
    @SerializedName("resultReleaseDate") var resultReleaseDate: Long?,
    @SerializedName("timeClose") var timeClose: Long?,
    @SerializedName("timeLimit") var timeLimit: Int?,
    @SerializedName("timeLimitAlert") var timeLimitAlert: String?,
    @SerializedName("timeOpen") var timeOpen: Long?
): Serializable
