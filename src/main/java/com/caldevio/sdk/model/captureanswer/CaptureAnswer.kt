/*
 * Carries a capture response that Gson fills from the annotated JSON keys and that Android can
 * pass between components as a Parcel. writeToParcel and CREATOR must stay in step: fields are
 * written and read in the same order, and each nullable number or list is preceded by a 0/1
 * presence flag.
 */
package com.caldevio.sdk.model.captureanswer

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CaptureAnswer(

	@field:SerializedName("statuscode")
	val statuscode: Int? = null,

	@field:SerializedName("result")
	val result: List<ResultItem?>? = null,

	@field:SerializedName("statusmesg")
	val statusmesg: String? = null
) : Parcelable {
	override fun describeContents() = 0
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.apply {
			if (statuscode == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(statuscode)
			}
			if (result == null) {
				writeInt(0)
			} else {
				writeInt(1)
				// The count comes first so the reader knows how many entries follow, and each
				// entry then gets its own flag, so a list of [item, null] writes 1, 2, 1, the
				// item's fields, then 0.
				writeInt(result.size)
				result.forEach { resultItem ->
					if (resultItem == null) {
						writeInt(0)
					} else {
						writeInt(1)
						resultItem.writeToParcel(parcel, flags)
					}
				}
			}
			writeString(statusmesg)
		}
	}

	companion object CREATOR : Parcelable.Creator<CaptureAnswer> {
		override fun createFromParcel(parcel: Parcel): CaptureAnswer {
			return CaptureAnswer(
				statuscode = if (parcel.readInt() == 0) null else parcel.readInt(),
				result = if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<ResultItem?>(size).apply { repeat(size) { add(if (parcel.readInt() == 0) null else ResultItem.createFromParcel(parcel)) } } },
				statusmesg = parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<CaptureAnswer?> {
			return arrayOfNulls(size)
		}
	}
}
