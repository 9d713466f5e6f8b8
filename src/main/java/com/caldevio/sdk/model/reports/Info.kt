/*
 * Gson-mapped holder of access type, sub type and self tag strings plus a Long activeFrom, all
 * nullable.
 */
package com.caldevio.sdk.model.reports

import com.google.gson.annotations.SerializedName

data class Info(
	@field:SerializedName("accessType")
	var accessType: String?,

	@field:SerializedName("activeFrom")
	var activeFrom: Long?,

	@field:SerializedName("selfTag")
	var selfTag: String?,

	@field:SerializedName("subType")
	var subType: String?
)
