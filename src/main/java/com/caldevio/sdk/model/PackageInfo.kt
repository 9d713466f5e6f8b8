/*
 * Wraps a list of package items and a status flag as one Gson response.
 */
package com.caldevio.sdk.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both fields default to null, so a missing key leaves its field null.
 */
@Parcelize
data class PackageInfo(
    @SerializedName("response")
    val response: List<PackageItem>? = null,
    @SerializedName("status")
    val status: Boolean? = null,
) : Parcelable
