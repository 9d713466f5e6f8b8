/*
 * Wraps the JSON "baseSubjects" array, which stays null when the key is absent.
 */
package com.caldevio.sdk.model.reports.baseSubject

import com.google.gson.annotations.SerializedName

data class BaseSubjectListResponse(

	@field:SerializedName("baseSubjects")
	var baseSubjects: List<BaseSubject>?
)
