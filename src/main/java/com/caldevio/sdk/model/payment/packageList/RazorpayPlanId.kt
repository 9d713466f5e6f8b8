/*
 * Pairs a dataType label with a string value, read from the JSON keys of the same names by Gson.
 * Both are carried through a Parcel as two strings.
 */
package com.caldevio.sdk.model.payment.packageList

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RazorpayPlanId(

	@field:SerializedName("dataType")
	val dataType: String? = null,

	@field:SerializedName("value")
	val value: String? = null
) : Parcelable {
	/**
	 * The order is dataType first, then value, which matches the two reads in createFromParcel.
	 * Nulls in either field are preserved.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(dataType)
		out.writeString(value)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<RazorpayPlanId> {
		override fun createFromParcel(parcel: Parcel): RazorpayPlanId {
			return RazorpayPlanId(
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<RazorpayPlanId?> {
			return Array(size) { null }
		}
	}
}
