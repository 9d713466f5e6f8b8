/*
 * The live channel of a quiz event, handed to the wait screen.
 */
package com.caldevio.sdk.model.events

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Channel(
    @SerializedName("name") val name: String? = null
) : Parcelable
