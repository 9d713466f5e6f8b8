/*
 * One taxonomy of a quiz report with each subject's results by tag.
 */
package com.caldevio.sdk.model.test.reports.taxonomyreport

import com.google.gson.annotations.SerializedName

data class Taxonomy(
    @SerializedName("taxonomy") val taxonomy: Tag? = null,
    @SerializedName("subjectReports") val subjectReports: List<SubjectReport>? = null
)
