/*
 * Groups a details payload: the session content, its Event, a type string and the UserProgress,
 * each null when its key is missing.
 */
package com.caldevio.sdk.model.interactiveSession

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize needs Event and UserProgress to be parcel-supported too.
 */
@Parcelize
data class Response(

    @field:SerializedName("interactiveSessionContent")
    val interactiveSessionContent: InteractiveSessionContent? = null,

    @field:SerializedName("event")
    val event: Event? = null,

    @field:SerializedName("type")
    val type: String? = null,

    @field:SerializedName("userProgress")
    val userProgress: UserProgress? = null
) : Parcelable
