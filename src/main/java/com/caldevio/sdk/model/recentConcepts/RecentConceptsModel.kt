/*
 * Wraps a Gson-parsed reply: a nullable response payload and a required status flag.
 */
package com.caldevio.sdk.model.recentConcepts

import com.google.gson.annotations.SerializedName

data class RecentConceptsModel(
	@field:SerializedName("response")
	val recentConceptsResponse: RecentConceptsResponse? = null,

	@field:SerializedName("status")
	val status: Boolean
)
