/*
 * Gson maps the JSON key "maskedDetails" onto a mutable, non-nullable MaskedDetails property.
 */
package com.caldevio.sdk.model

import com.google.gson.annotations.SerializedName

data class UserMaskedDetails(

	@field:SerializedName("maskedDetails")
	var maskedDetails: MaskedDetails

)
