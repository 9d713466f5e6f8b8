/*
 * Pairs optional student and teacher objects; an absent JSON key leaves null.
 */
package com.caldevio.sdk.model.feedback

import com.google.gson.annotations.SerializedName

data class FeedbackSummary(
    @SerializedName("student")
    var student: Student?,
    @SerializedName("teacher")
    var teacher: Teacher?
)
