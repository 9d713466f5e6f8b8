/*
 * Gson-mapped module with an optional code, name and feature list.
 */
package com.caldevio.sdk.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes the Parcel code; the list and each entry in it may be null.
 */
@Parcelize
data class Module(
    @SerializedName("code")
    val code: String?,
    @SerializedName("features")
    val features: List<Feature?>?,
    @SerializedName("name")
    val name: String?,
) : Parcelable
