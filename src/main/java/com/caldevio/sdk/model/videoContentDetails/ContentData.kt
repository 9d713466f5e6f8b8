/*
 * Holds watch progress from JSON and writes it to a Parcel. Each nullable number or flag gets a
 * presence int before its value, and createFromParcel must read the fields in exactly the order
 * they were written.
 */
package com.caldevio.sdk.model.videoContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentData(
	@field:SerializedName("timeWatchedInSec")
	val timeWatchedInSec: Int? = null,
	@field:SerializedName("lastPositionInSec")
	val lastPositionInSec: Long? = null,
	@field:SerializedName("type")
	val type: String? = null,
	@field:SerializedName("isCompleted")
	val isCompleted: Boolean? = null
) : Parcelable {

	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A null field writes only the 0 marker. A present one writes 1 and then the value, so 120
		// seconds becomes 1, 120.
		timeWatchedInSec?:parcel.writeInt(0)
		timeWatchedInSec?.let {
			parcel.writeInt(1)
			parcel.writeInt(it)
		}
		lastPositionInSec?:parcel.writeInt(0)
		lastPositionInSec?.let {
			parcel.writeInt(1)
			parcel.writeLong(it)
		}
		parcel.writeString(type)
		isCompleted?:parcel.writeInt(0)
		isCompleted?.let {
			parcel.writeInt(1)
			// The Boolean is stored as a second int: true gives 1, 1; false gives 1, 0; null gives
			// just 0.
			parcel.writeInt(if(it)1 else 0)
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<ContentData> {
			// Constructor arguments are evaluated in order, so each marker read here lines up with
			// the field written at the same position.
			override fun createFromParcel(parcel: Parcel) = ContentData(
					if(parcel.readInt()!=0)parcel.readInt() else null,
					if(parcel.readInt()!=0)parcel.readLong() else null,
					parcel.readString(),
					if(parcel.readInt()!=0) parcel.readInt()!=0 else null
			)

			override fun newArray(size: Int) = arrayOfNulls<ContentData>(size)
		}
	}
}
