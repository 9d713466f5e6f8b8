/*
 * Top-level Gson response wrapping a nullable EventTest list; totalCount is read from the payload,
 * not taken from the list size.
 */
package com.caldevio.sdk.model.reports

import com.google.gson.annotations.SerializedName

data class MockTestsTakenResponse(
	@field:SerializedName("eventTests")
	var eventTests: List<EventTest>?,

	@field:SerializedName("totalCount")
	var totalCount: Int?,

	@field:SerializedName("type")
	var type: String?
)
