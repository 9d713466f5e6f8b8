/*
 * Holds a course identifier as a data type and a value, read from JSON by Gson and passed between
 * Android components as a Parcelable.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LmsCourseIds(

	@field:SerializedName("dataType")
	val dataType: String? = null,

	@field:SerializedName("value")
	val value: String? = null
) : Parcelable {
	private constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString()) {
	}

	/**
	 * Both strings are written in the order the private constructor reads them, so swapping them
	 * would swap the fields on the other side.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(dataType)
		parcel.writeString(value)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<LmsCourseIds> {
		override fun createFromParcel(parcel: Parcel): LmsCourseIds {
			return LmsCourseIds(parcel)
		}

		override fun newArray(size: Int): Array<LmsCourseIds?> {
			return arrayOfNulls(size)
		}
	}
}
