/*
 * Wraps the summary JSON object; unlike most siblings it is not Serializable.
 */
package com.caldevio.sdk.model.test

import com.google.gson.annotations.SerializedName

class QuizAttemptSummary (
    @SerializedName("summary")
    var summary: Summary?
)
