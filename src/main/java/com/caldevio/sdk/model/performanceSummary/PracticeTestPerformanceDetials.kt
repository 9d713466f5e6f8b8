/*
 * Reply of the practice-test performance summary request, one entry per subject.
 */
package com.caldevio.sdk.model.performanceSummary

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PracticeTestPerformanceDetials(
    @SerializedName("apistatus") val apistatus: Boolean? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("overall_summary") val overall_summary: List<OverallSummary>? = null
) : Parcelable
