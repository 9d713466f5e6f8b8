/*
 * Describes one subject as Gson reads it from JSON, with each property mapped to its exact key.
 */
package com.caldevio.sdk.model.reports.performance

import com.google.gson.annotations.SerializedName

data class Subject(
	@SerializedName("baseSubjectCode") var baseSubjectCode: String?,
	@SerializedName("code") var code: String?,
	@SerializedName("id") var id: Int?,
	@SerializedName("name") var name: String?
)
