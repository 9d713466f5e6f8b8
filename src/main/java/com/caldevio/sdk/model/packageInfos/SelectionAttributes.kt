/*
 * Carries an optional gateway string, read by Gson from the "gateway" key.
 */
package com.caldevio.sdk.model.packageInfos

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An absent key leaves gateway null.
 */
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class SelectionAttributes(
    @SerializedName("gateway")
    val gateway: String?=null
):Parcelable
