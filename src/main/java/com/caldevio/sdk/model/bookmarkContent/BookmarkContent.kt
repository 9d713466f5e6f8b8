/*
 * Holds a bookmark reply: a nullable status flag and a nested response carrying its message.
 */
package com.caldevio.sdk.model.bookmarkContent

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookmarkContent(

	@field:SerializedName("response")
	val response: Response? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
) : Parcelable
