/*
 * Gson-mapped list entry pairing an Event with a Test and a nullable bookmark flag.
 */
package com.caldevio.sdk.model.reports

import com.google.gson.annotations.SerializedName

data class EventTest(
	@field:SerializedName("event")
	var event: Event?,

	@field:SerializedName("isBookmarked")
	var isBookmarked: Boolean?,

	@field:SerializedName("test")
	var test: Test?
)
