/*
 * The live channel of a quiz event, handed to the wait screen.
 */
package com.caldevio.sdk.model.events

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Channel(
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("icon") val icon: String? = null
) : Parcelable
