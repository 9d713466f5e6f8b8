/*
 * Carries one display marker (its type, text value and colors), read from JSON by Gson and passed
 * through Android parcels, where writeToParcel and the private constructor must agree on field
 * order.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MarkersItem(

	@field:SerializedName("bgColor")
	val bgColor: String? = null,

	@field:SerializedName("value")
	val value: String? = null,

	@field:SerializedName("textColor")
	val textColor: String? = null,

	@field:SerializedName("markerType")
	val markerType: String? = null
) : Parcelable {
	private constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString()) {
	}

	/**
	 * Parcel data is positional and untyped, so a new property has to go at the same position here
	 * and in the constructor's reads; writeString records null itself, so no presence flag is
	 * needed.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(bgColor)
		parcel.writeString(value)
		parcel.writeString(textColor)
		parcel.writeString(markerType)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<MarkersItem> {
		override fun createFromParcel(parcel: Parcel): MarkersItem {
			return MarkersItem(parcel)
		}

		override fun newArray(size: Int): Array<MarkersItem?> {
			return arrayOfNulls(size)
		}
	}
}
