/*
 * Gson fills one base subject record from JSON keys of the same names; a missing key leaves null.
 */
package com.caldevio.sdk.model.reports.baseSubject

import com.google.gson.annotations.SerializedName

data class BaseSubject(

	@field:SerializedName("baseSubjectCode")
	var baseSubjectCode: String?,

	@field:SerializedName("code")
	var code: String?,

	@field:SerializedName("id")
	var id: Int?,

	@field:SerializedName("name")
	var name: String?
)
