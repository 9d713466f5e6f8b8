/*
 * Gson-mapped holder of access type, sub type and self tag strings plus an Int activeFrom, all
 * nullable.
 */
package com.caldevio.sdk.model.reports

import com.google.gson.annotations.SerializedName

data class Info(
	@field:SerializedName("accessType")
	var accessType: String?,

	@field:SerializedName("activeFrom")
	var activeFrom: Int?,

	@field:SerializedName("selfTag")
	var selfTag: String?,

	@field:SerializedName("subType")
	var subType: String?
)
