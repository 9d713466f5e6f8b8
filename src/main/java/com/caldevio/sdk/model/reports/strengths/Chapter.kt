/*
 * Describes one chapter that Gson parses from JSON. Each property is nullable and stays null when
 * its key is absent, including seqNo and subjectId.
 */
package com.caldevio.sdk.model.reports.strengths

import com.google.gson.annotations.SerializedName

data class Chapter(

	@field:SerializedName("code")
	var code: String?,

	@field:SerializedName("description")
	var description: String?,

	@field:SerializedName("id")
	var id: Int?,

	@field:SerializedName("name")
	var name: String?,

	@field:SerializedName("seqNo")
	var seqNo: Int?,

	@field:SerializedName("subjectId")
	var subjectId: Int?
)
