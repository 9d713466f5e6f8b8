/*
 * Pairs a solution record with its video solutions; either may be null if missing from the JSON.
 */
package com.caldevio.sdk.model.test.reports.attemptsolutions

import com.google.gson.annotations.SerializedName

data class SolutionXX(
    @SerializedName("solution")
    var solution: SolutionXXX?,
    @SerializedName("videoSolutions")
    var videoSolutions: VideoSolutions?
)
