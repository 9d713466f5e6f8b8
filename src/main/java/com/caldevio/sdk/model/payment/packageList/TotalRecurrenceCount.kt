/*
 * Holds a data type and a value as two strings, mapped from JSON by Gson and parcelled in that
 * order.
 */
package com.caldevio.sdk.model.payment.packageList

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TotalRecurrenceCount(

	@field:SerializedName("dataType")
	val dataType: String? = null,

	@field:SerializedName("value")
	val value: String? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(dataType)
		parcel.writeString(value)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TotalRecurrenceCount> {
		override fun createFromParcel(parcel: Parcel): TotalRecurrenceCount {
			// Kotlin evaluates arguments left to right, so dataType is read before value, matching
			// the write order; either may come back null.
			return TotalRecurrenceCount(parcel.readString(), parcel.readString())
		}

		override fun newArray(size: Int): Array<TotalRecurrenceCount?> {
			return arrayOfNulls(size)
		}
	}
}
