/*
 * Holds one quiz attempt record that Gson fills from JSON. Each @field:SerializedName puts its
 * JSON key onto the backing field of the property.
 */
package com.caldevio.sdk.model.reports.recentAtteptTest

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and mutable, so a key missing from the JSON leaves it null. sumGrades
 * is a Double, and timeStart and timeFinish are Longs.
 */
data class AttemptDetails(

	@field:SerializedName("attemptNo")
	var attemptNo: Int?,

	@field:SerializedName("id")
	var id: Int?,

	@field:SerializedName("isPreviewUser")
	var isPreviewUser: Boolean?,

	@field:SerializedName("quizAttemptId")
	var quizAttemptId: Int?,

	@field:SerializedName("quizId")
	var quizId: Int?,

	@field:SerializedName("state")
	var state: String?,

	@field:SerializedName("sumGrades")
	var sumGrades: Double?,

	@field:SerializedName("timeFinish")
	var timeFinish: Long?,

	@field:SerializedName("timeStart")
	var timeStart: Long?,

	@field:SerializedName("userId")
	var userId: Int?
)
