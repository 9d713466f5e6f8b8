/*
 * Wraps the JSON "attempts" array as a nullable list of Attempt.
 */
package com.caldevio.sdk.model.reports.recentAtteptTest

import com.google.gson.annotations.SerializedName

data class RecentlyAttempTestResponse(

	@field:SerializedName("attempts")
	var attempts: List<Attempt>?
)
