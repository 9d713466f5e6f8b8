/*
 * One student's score and rank, parsed by Gson; any absent JSON field stays null.
 */
package com.caldevio.sdk.model.events

import com.google.gson.annotations.SerializedName

data class StudentResultsItem(

	@field:SerializedName("studentId")
	val studentId: Int? = null,

	@field:SerializedName("score")
	val score: Int? = null,

	@field:SerializedName("studentName")
	val studentName: String? = null,

	@field:SerializedName("rank")
	val rank: Int? = null
)
