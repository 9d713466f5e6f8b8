/*
 * Carries the message string of an unbookmark reply, filled by Gson from the "message" key and
 * parcelled as a single string.
 */
package com.caldevio.sdk.model.unBookmarkContent

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Response(

	@field:SerializedName("message")
	val message: String? = null
): Parcelable {
	private constructor(parcel: Parcel) : this(
			parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// This string is the whole parcel layout, so the constructor's single readString must
		// mirror it.
		parcel.writeString(message)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Response> {
		override fun createFromParcel(parcel: Parcel): Response {
			return Response(parcel)
		}

		override fun newArray(size: Int): Array<Response?> {
			return arrayOfNulls(size)
		}
	}
}
