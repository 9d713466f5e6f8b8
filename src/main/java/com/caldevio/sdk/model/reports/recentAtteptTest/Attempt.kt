/*
 * Holds one test attempt decoded from JSON by Gson, with content and event identifiers, names,
 * sizes and a percentile.
 */
package com.caldevio.sdk.model.reports.recentAtteptTest

import com.google.gson.annotations.SerializedName

/**
 * The nested attemptDetails decodes as its own object, and any absent field stays null, so callers
 * must check before use.
 */
data class Attempt(
	@SerializedName("attemptDetails") var attemptDetails: AttemptDetails?,
	@SerializedName("contentId") var contentId: Int?,
	@SerializedName("contentName") var contentName: String?,
	@SerializedName("durationInMin") var durationInMin: Int?,
	@SerializedName("eventId") var eventId: Int?,
	@SerializedName("percentile") var percentile: Int?,
	@SerializedName("subjectName") var subjectName: String?,
	@SerializedName("testType") var testType: String?,
	@SerializedName("totalQuestions") var totalQuestions: Int?,
	@SerializedName("quizCode") var quizCode: String?
)
