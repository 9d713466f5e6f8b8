/*
 * Holds one optional MIME type from JSON and carries it across an Android Parcel as a single
 * string.
 */
package com.caldevio.sdk.model.videoContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Attributes(
	@field:SerializedName("mimeType")
	val mimeType: String? = null
) : Parcelable {

	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(mimeType)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<Attributes> {
			// Reads the only field back. A null string written by writeToParcel comes back as
			// null, so a missing MIME type stays missing.
			override fun createFromParcel(parcel: Parcel) = Attributes(
					parcel.readString())

			override fun newArray(size: Int) = arrayOfNulls<Attributes>(size)
		}
	}
}
