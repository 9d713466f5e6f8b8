/*
 * Holds a set of yes/no review switches that Gson reads from JSON, each bound to its key by
 * @SerializedName and left null when the key is absent.
 */
package com.caldevio.sdk.model.test

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor;
 * reviewSpecificFeedback alone starts false rather than null.
 */
class ReviewOptions(
    @SerializedName("reviewAttempt")
    var reviewAttempt: Boolean? = null,
    @SerializedName("reviewCorrectness")
    var reviewCorrectness: Boolean? = null,
    @SerializedName("reviewGeneralFeedback")
    var reviewGeneralFeedback: Boolean? = null,
    @SerializedName("reviewMarks")
    var reviewMarks: Boolean? = null,
    @SerializedName("reviewOverallFeedback")
    var reviewOverallFeedback: Boolean? = null,
    @SerializedName("reviewRightAnswer")
    var reviewRightAnswer: Boolean? = null,
    @SerializedName("reviewSpecificFeedback")
    var reviewSpecificFeedback: Boolean? = false
) : Serializable
