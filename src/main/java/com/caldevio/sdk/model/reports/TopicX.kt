/*
 * Gson maps one topic JSON object into this class key by key; every property is nullable, so an
 * absent key leaves null.
 */
package com.caldevio.sdk.model.reports

import com.google.gson.annotations.SerializedName

/**
 * Data-class equality and hashing compare all eight properties.
 */
data class TopicX(

	@field:SerializedName("chapterId")
	var chapterId: Int?,

	@field:SerializedName("code")
	var code: String?,

	@field:SerializedName("description")
	var description: String?,

	@field:SerializedName("id")
	var id: Int?,

	@field:SerializedName("isPersonalized")
	var isPersonalized: Boolean?,

	@field:SerializedName("selfTag")
	var selfTag: String?,

	@field:SerializedName("seqNo")
	var seqNo: Int?,

	@field:SerializedName("title")
	var title: String?
)
