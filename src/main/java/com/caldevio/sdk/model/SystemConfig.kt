/*
 * Parcelable envelope wrapping one system configuration response together with its status flag.
 */
package com.caldevio.sdk.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Each field defaults to null, so keys missing from the JSON stay null.
 */
@Parcelize
data class SystemConfig(

    @field:SerializedName("response")
    val response: SystemConfigResponse? = null,

    @field:SerializedName("status")
    val status: Boolean? = null,
) : Parcelable
