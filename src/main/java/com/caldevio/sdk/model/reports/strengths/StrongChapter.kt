/*
 * Pairs a nullable Chapter with percentage, totalMarks and userGrade from JSON. percentage is an
 * Int, while both marks fields are Doubles.
 */
package com.caldevio.sdk.model.reports.strengths

import com.google.gson.annotations.SerializedName

data class StrongChapter (

	@field:SerializedName("chapter")
	var chapter: Chapter?,

	@field:SerializedName("percentage")
	var percentage: Int?,

	@field:SerializedName("totalMarks")
	var totalMarks: Double?,

	@field:SerializedName("userGrade")
	var userGrade: Double?,
)
