/*
 * Gson maps one entry of a top-rankers list from a test report onto this immutable holder, where
 * every field is nullable and absent keys stay null.
 */
package com.caldevio.sdk.model.lms.testReports

import com.google.gson.annotations.SerializedName

data class ToprankersItem(

	@field:SerializedName("sumgrades")
	val sumgrades: String? = null,

	@field:SerializedName("timetaken")
	val timetaken: String? = null,

	@field:SerializedName("userid")
	val userid: Int? = null,

	@field:SerializedName("username")
	val username: String? = null,

	@field:SerializedName("attemptid")
	val attemptid: String? = null
)
