/*
 * An LMS exam: its timing, intro, subjects and the start, review and reattempt links.
 */
package com.caldevio.sdk.model.lms.testReports

import com.google.gson.annotations.SerializedName

/**
 * Each link pairs with a Boolean: reviewUrl with reviewStatus and reattemptUrl with
 * reattemptStatus. timeopen is an Int, unlike the Long times elsewhere, and subjects can be null
 * or hold null entries, so callers must check both.
 */
data class ExamInfo(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("intro") val intro: String? = null,
    @SerializedName("timeopen") val timeopen: Int? = null,
    @SerializedName("starttestUrl") val starttestUrl: String? = null,
    @SerializedName("reviewUrl") val reviewUrl: String? = null,
    @SerializedName("reviewStatus") val reviewStatus: Boolean? = null,
    @SerializedName("reattemptUrl") val reattemptUrl: String? = null,
    @SerializedName("reattemptStatus") val reattemptStatus: Boolean? = null,
    @SerializedName("subjects") val subjects: List<SubjectlistItem?>? = null
)
