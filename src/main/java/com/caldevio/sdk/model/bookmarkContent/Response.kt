/*
 * Carries the optional message text of a bookmark reply, and is Parcelable so the whole reply can
 * be bundled.
 */
package com.caldevio.sdk.model.bookmarkContent

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Response(

	@field:SerializedName("message")
	val message: String? = null
) : Parcelable
