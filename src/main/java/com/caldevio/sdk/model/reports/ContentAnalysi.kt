/*
 * Gson-mapped summary for one content type: the item count and the time spent, as Int
 * milliseconds.
 */
package com.caldevio.sdk.model.reports

import com.google.gson.annotations.SerializedName

data class ContentAnalysi(
	@field:SerializedName("contentCount")
	var contentCount: Int?,

	@field:SerializedName("contentType")
	var contentType: String?,

	@field:SerializedName("timespentInMillis")
	var timespentInMillis: Int?
)
