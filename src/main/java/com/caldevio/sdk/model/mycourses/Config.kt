/*
 * Gson model of per-course settings. Each setting is kept as a nullable String read verbatim from
 * its snake_case JSON key, so flags are not parsed into booleans here.
 */
package com.caldevio.sdk.model.mycourses

import com.google.gson.annotations.SerializedName

data class Config(
    @SerializedName("is_channel_required")
    var isChannelRequired: String?,
    @SerializedName("is_one_to_one")
    var isOneToOne: String?,
    @SerializedName("show_calendar")
    var showCalendar: String?,
    @SerializedName("show_content_description")
    var showContentDescription: String?,
    @SerializedName("student_feedback_setting")
    var studentFeedbackSetting: String?,
    @SerializedName("teacher_feedback_setting")
    var teacherFeedbackSetting: String?
)
