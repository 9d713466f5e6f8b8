/*
 * Reply of the practice-test percentile graph request.
 */
package com.caldevio.sdk.model.performanceSummary

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * apistatus and graphdata are both nullable, so callers must check each before reading the points.
 * Parcelize builds the parcel code from these three properties.
 */
@Parcelize
data class PracticeTestGraphDetails(
    @SerializedName("apistatus") val apistatus: Boolean? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("graphdata") val graphdata: List<Graphdata>? = null
) : Parcelable
