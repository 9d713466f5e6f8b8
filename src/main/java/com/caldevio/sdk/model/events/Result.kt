/*
 * Gson-parsed result id and total marks; both may be null.
 */
package com.caldevio.sdk.model.events

import com.google.gson.annotations.SerializedName

data class Result(

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("totalMarks")
	val totalMarks: Int? = null
)
