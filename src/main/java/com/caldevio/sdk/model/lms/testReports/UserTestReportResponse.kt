/*
 * Gson fills this envelope for a user test report, keeping status flags, message and nested quiz
 * response data, all nullable when missing.
 */
package com.caldevio.sdk.model.lms.testReports

import com.google.gson.annotations.SerializedName

data class UserTestReportResponse(

	@field:SerializedName("apistatus")
	val apistatus: Boolean? = null,

	@field:SerializedName("quizresponsedata")
	val quizresponsedata: Quizresponsedata? = null,

	@field:SerializedName("success")
	val success: Boolean? = null,

	@field:SerializedName("message")
	val message: String? = null
)
