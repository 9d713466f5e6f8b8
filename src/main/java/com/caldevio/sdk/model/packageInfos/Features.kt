/*
 * Holds one optional string in a Parcelable.
 */
package com.caldevio.sdk.model.packageInfos

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Gson reads it from a JSON key matching the property name.
 */
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class Features(
    val any: String?=null
):Parcelable
