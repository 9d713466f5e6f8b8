/*
 * Gson-mapped, Parcelable envelope pairing a status flag with a list of stream response items.
 */
package com.caldevio.sdk.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Nullable list elements let JSON nulls inside the array pass through.
 */
@Parcelize
data class StreamInfo(

    @field:SerializedName("response")
    val response: List<ResponseItem?>? = null,

    @field:SerializedName("status")
    val status: Boolean? = null
) : Parcelable
