/*
 * One report of a test (subject or topic1) with its rows.
 */
package com.caldevio.sdk.model.lms.testReports

import com.google.gson.annotations.SerializedName

data class ReportdataItem(
    @SerializedName("report") val report: String? = null,
    @SerializedName("list") val list: List<ListItem?>? = null
)
