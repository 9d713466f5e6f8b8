/*
 * Pairs a solution with its video solutions, and either may be null after parsing.
 */
package com.caldevio.sdk.model.test.questiondetails

import com.google.gson.annotations.SerializedName

class SolutionsItem(
    @SerializedName("solution")
    var solution: Solution?,
    @SerializedName("videoSolutions")
    var videoSolutions: VideoSolutions?
)
