/*
 * Pairs a type label with a string value from JSON and parcels both as plain strings, dataType
 * first.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CurrencySymbol(

	@field:SerializedName("dataType")
	val dataType: String? = null,

	@field:SerializedName("value")
	val value: String? = null
) : Parcelable {
	private constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString()
	) {
	}

	/**
	 * Order matters here: the Parcel constructor reads dataType and then value, so swapping these
	 * two writes alone would swap the fields after a round trip.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(dataType)
		parcel.writeString(value)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CurrencySymbol> {
		override fun createFromParcel(parcel: Parcel): CurrencySymbol {
			return CurrencySymbol(parcel)
		}

		override fun newArray(size: Int): Array<CurrencySymbol?> {
			return arrayOfNulls(size)
		}
	}
}
