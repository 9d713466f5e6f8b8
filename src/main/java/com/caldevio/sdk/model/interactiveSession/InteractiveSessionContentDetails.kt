/*
 * Wraps a details reply as a status flag plus its Response payload, both null when absent.
 */
package com.caldevio.sdk.model.interactiveSession

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class InteractiveSessionContentDetails(

	@field:SerializedName("response")
	val response: Response? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
) : Parcelable
