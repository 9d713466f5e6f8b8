/*
 * Holds a session-details response that Gson fills from the statuscode, result and statusmesg
 * keys, and flattens it into an Android Parcel and back. The parcel constructor must read values
 * in exactly the order writeToParcel writes them.
 */
package com.caldevio.sdk.model.lms.getsessiondetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetSessionDetails(

	@field:SerializedName("statuscode")
	val statuscode: Int? = null,

	@field:SerializedName("result")
	val result: List<ResultItem?>? = null,

	@field:SerializedName("statusmesg")
	val statusmesg: String? = null
) : Parcelable {
	// Nullable values are preceded by a presence flag (0 = null, 1 = present)
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else List(parcel.readInt()) {
			// Each element carries its own flag, so null entries survive the round trip; present
			// ones are handed to ResultItem's matching reader.
			if (parcel.readInt() == 0) null else ResultItem.createFromParcel(parcel)
		},
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (statuscode == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(statuscode)
		}
		if (result == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The count goes before the elements so the reader can build List(n); e.g. [a, null]
			// writes 1, 2, 1, then a's fields, then 0.
			parcel.writeInt(result.size)
			for (item in result) {
				if (item == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					item.writeToParcel(parcel, flags)
				}
			}
		}
		parcel.writeString(statusmesg)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<GetSessionDetails> {
		override fun createFromParcel(parcel: Parcel): GetSessionDetails {
			return GetSessionDetails(parcel)
		}

		override fun newArray(size: Int): Array<GetSessionDetails?> {
			return arrayOfNulls(size)
		}
	}
}
