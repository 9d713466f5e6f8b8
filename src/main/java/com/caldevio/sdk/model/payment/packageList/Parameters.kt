/*
 * Wraps one optional string, any, and makes it Parcelable by writing and reading that single
 * string.
 */
package com.caldevio.sdk.model.payment.packageList

import android.os.Parcel
import android.os.Parcelable

data class Parameters(

	val any: String? = null
) : Parcelable {
	/**
	 * A null string survives the round trip, because Parcel encodes it.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(any)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Parameters> {
		override fun createFromParcel(parcel: Parcel): Parameters {
			return Parameters(
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<Parameters?> {
			return Array(size) { null }
		}
	}
}
