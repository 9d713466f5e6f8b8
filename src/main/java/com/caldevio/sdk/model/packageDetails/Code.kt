/*
 * Wraps a single nullable string value, mapped from the JSON key value by Gson, and parcels it as
 * one string.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Code(

	@field:SerializedName("value")
	val value: String? = null
) : Parcelable {
	private constructor(parcel: Parcel) : this(
		parcel.readString()
	) {
	}

	/**
	 * writeString accepts null and readString returns it, so no presence flag is needed here.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(value)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Code> {
			override fun createFromParcel(parcel: Parcel): Code {
				return Code(parcel)
			}

			override fun newArray(size: Int): Array<Code?> {
				return arrayOfNulls(size)
			}
		}
}
