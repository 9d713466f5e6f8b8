/*
 * The subject list and the subject/topic reports of a test.
 */
package com.caldevio.sdk.model.lms.testReports

import com.google.gson.annotations.SerializedName

data class SubjectTopicsResponse(
    @SerializedName("subjectlist") var subjectlist: List<SubjectlistItem>? = null,
    @SerializedName("reportdata") var reportdata: List<ReportdataItem?>? = null
)
