/*
 * The feedback settings of a course.
 */
package com.caldevio.sdk.model.feedback

import com.google.gson.annotations.SerializedName

data class Config(
    @SerializedName("student_feedback_setting") val studentFeedbackSetting: String? = null
)
