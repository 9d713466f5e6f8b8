/*
 * Holds one nullable string value, mapped from the JSON key value by Gson and carried between
 * components as a Parcelable containing that single string.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentType(

	@field:SerializedName("value")
	val value: String? = null
) : Parcelable {
	private constructor(parcel: Parcel) : this(
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(value)
	}

	/**
	 * Zero means the parcel holds no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ContentType> {
			override fun createFromParcel(parcel: Parcel): ContentType {
				return ContentType(parcel)
			}

			override fun newArray(size: Int): Array<ContentType?> {
				return arrayOfNulls(size)
			}
		}
}
