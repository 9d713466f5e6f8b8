/*
 * One graph point: a date string and an integer percentile, read from JSON via Gson and parcelled
 * as a string then an int.
 */
package com.caldevio.sdk.model.performanceSummary

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Graphdata(

	@field:SerializedName("dateval")
	val dateval: String,

	@field:SerializedName("percentile")
	val percentile: Int
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(dateval)
		parcel.writeInt(percentile)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Graphdata> {
		override fun createFromParcel(parcel: Parcel): Graphdata {
			// The non-null assertion throws if the stored string is null, which writeToParcel
			// cannot produce from the non-null dateval.
			return Graphdata(parcel.readString()!!, parcel.readInt())
		}

		override fun newArray(size: Int): Array<Graphdata?> {
			return arrayOfNulls(size)
		}
	}
}
