/*
 * Holds a parsed package-list response and lets it cross Android Parcels. writeToParcel and
 * CREATOR.createFromParcel must exchange the same sequence of ints in the same order: list flag,
 * size, per-item flag and body, then status flag and value.
 */
package com.caldevio.sdk.model.activePackages

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class ActivePackages(

	@field:SerializedName("response")
	val response: List<ResponseItem?>? = null,

	@field:SerializedName("status")
	val status: Boolean? = null

) : Parcelable {

	// Every nullable value is preceded by a presence flag (0 = null, 1 = present).
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (response == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The size lets the reader pre-size its list and loop exactly that many items.
			parcel.writeInt(response.size)
			for (item in response) {
				if (item == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					// Each item writes its fields inline, so the reader passes the same parcel
					// position to ResponseItem's creator.
					item.writeToParcel(parcel, flags)
				}
			}
		}
		if (status == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The boolean is written as an int (true is 1, false is 0); the reader treats any
			// non-zero value as true.
			parcel.writeInt(if (status) 1 else 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ActivePackages> {
		override fun createFromParcel(parcel: Parcel): ActivePackages {
			// Reads follow the write order exactly; for example, a null list with status true
			// arrives as the ints 0, 1, 1.
			val response = if (parcel.readInt() == 0) {
				null
			} else {
				val size = parcel.readInt()
				val list = ArrayList<ResponseItem?>(size)
				for (i in 0 until size) {
					list.add(if (parcel.readInt() == 0) null else parcelableCreator<ResponseItem>().createFromParcel(parcel))
				}
				list
			}
			// The first readInt is the presence flag and the second is the value, because Kotlin
			// evaluates the condition before the branch.
			val status = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
			return ActivePackages(response, status)
		}

		override fun newArray(size: Int): Array<ActivePackages?> {
			return arrayOfNulls(size)
		}
	}
}
