/*
 * Wraps a response holding a status code, a list of lecture entries and a message, and makes it
 * Parcelable. writeToParcel writes the status code, then the list, then the message.
 * createFromParcel reads them in that order and hands each list element to ResultItem's own parcel
 * methods, so the layouts of the two classes must stay in step.
 */
package com.caldevio.sdk.model.lms.getlecture

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Getlecture(
	@SerializedName("statuscode") val statuscode: Int? = null,
	@SerializedName("result") val result: List<ResultItem?>? = null,
	@SerializedName("statusmesg") val statusmesg: String? = null
): Parcelable {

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
			// Example: a two-item list whose second item is null writes 1, 2, 1, the first item's
			// fields, then 0.
			parcel.writeInt(result.size)
			result.forEach {
				if (it == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					it.writeToParcel(parcel, flags)
				}
			}
		}
		parcel.writeString(statusmesg)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Getlecture> {
		override fun createFromParcel(parcel: Parcel): Getlecture {
			val statuscode: Int?
			if (parcel.readInt() == 0) {
				statuscode = null
			} else {
				statuscode = parcel.readInt()
			}
			// The list is preceded by a presence flag, then its size
			val result = if (parcel.readInt() == 0) null else {
				val size = parcel.readInt()
				// The size only sets the capacity; repeat adds exactly size entries and keeps null
				// elements at their positions.
				ArrayList<ResultItem?>(size).also { list ->
					repeat(size) {
						list.add(
							if (parcel.readInt() == 0) {
								null
							} else {
								ResultItem.createFromParcel(parcel)
							}
						)
					}
				}
			}
			// statusmesg is read last because it was written after the list.
			return Getlecture(statuscode, result, parcel.readString())
		}

		override fun newArray(size: Int): Array<Getlecture?> {
			return arrayOfNulls(size)
		}
	}
}
