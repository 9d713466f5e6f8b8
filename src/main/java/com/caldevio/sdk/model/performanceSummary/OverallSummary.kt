/*
 * One subject of the practice-test performance summary.
 */
package com.caldevio.sdk.model.performanceSummary

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Unlike the nullable models, these fields default to 0, an empty string and a default
 * PracticeTestSummary when their JSON key is missing. Parcelize generates the parcel code.
 */
@Parcelize
data class OverallSummary(
    @SerializedName("subjectid") val subjectid: Int = 0,
    @SerializedName("subjectname") val subjectname: String = "",
    @SerializedName("summary") val summary: PracticeTestSummary = PracticeTestSummary()
) : Parcelable
