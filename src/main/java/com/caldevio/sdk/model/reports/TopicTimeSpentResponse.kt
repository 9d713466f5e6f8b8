/*
 * Gson maps the JSON "topics" list and "type" string here; either may be null.
 */
package com.caldevio.sdk.model.reports

import com.google.gson.annotations.SerializedName

data class TopicTimeSpentResponse(

	@field:SerializedName("topics")
	var topics: List<TopicTimeData>?,

	@field:SerializedName("type")
	var type: String?
)
