/*
 * Gson model of a JSON reply: a boolean status, optional warnings and message, and a nullable list
 * whose attempt items may themselves be null.
 */
package com.caldevio.sdk.model.lms.testReports

import com.google.gson.annotations.SerializedName

data class UserAttemptsResponse(

	@field:SerializedName("apistatus")
	val apistatus: Boolean = false,

	@field:SerializedName("warnings")
	val warnings: String? = null,

	@field:SerializedName("attempts")
	val attempts: List<AttemptsItem?>? = null,

	@field:SerializedName("message")
	val message: String? = null
)
