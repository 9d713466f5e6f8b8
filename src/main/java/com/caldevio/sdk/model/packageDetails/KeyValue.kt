/*
 * Holds a single nullable string mapped from the JSON "value" field and writes it to a Parcel as
 * one string. The Parcel constructor reads it back, and a null comes back as null.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KeyValue(

	@SerializedName("value")
	val value: String? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(value)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<KeyValue> {
		override fun createFromParcel(parcel: Parcel): KeyValue {
			return KeyValue(parcel)
		}

		override fun newArray(size: Int): Array<KeyValue?> {
			return arrayOfNulls(size)
		}
	}
}
