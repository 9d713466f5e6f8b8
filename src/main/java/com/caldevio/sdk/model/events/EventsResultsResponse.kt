/*
 * Gson target for an event results payload holding the status, the overall result, per-student
 * results and the current student's result. Every field is nullable, so callers must handle any of
 * them being absent.
 */
package com.caldevio.sdk.model.events

import com.google.gson.annotations.SerializedName
import com.caldevio.sdk.model.Response

data class EventsResultsResponse (
	@SerializedName("response")
	val response: Response? = null,
	@field:SerializedName("status")
	val status: Boolean? = null,
	@field:SerializedName("result")
	val result: Result? = null,
	@SerializedName("studentResults")
	val studentResults: List<StudentResultsItem>? = null,
	@SerializedName("currentStudentResult")
	val currentStudentResult: CurrentStudentResult? = null
)
