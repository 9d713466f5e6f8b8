/*
 * The report reasons of an expert session.
 */
package com.caldevio.sdk.model.asktutor

import com.google.gson.annotations.SerializedName

data class ReportStatusesRes(
    @SerializedName("statusList") val statusList: List<ReportStatus?>? = null
)
