/*
 * Top-level JSON response whose only content is a nullable chapters object.
 */
package com.caldevio.sdk.model.reports.strengths

import com.google.gson.annotations.SerializedName

data class StrengthsReponse(

	@field:SerializedName("chapters")
	var chapters: Chapters?
)
