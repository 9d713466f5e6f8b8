/*
 * Holds a Gson-mapped scoreboard response (status code, a list of result rows and a status
 * message) and converts it to and from an Android Parcel. The write and read sides must keep the
 * same order: status code, then result list, then message. Each list entry is written and read by
 * ResultItem's own methods, so both classes share a single byte layout.
 */
package com.caldevio.sdk.model.overallscoreboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OverAllScoreBoard(

	@field:SerializedName("statuscode")
	val statuscode: Int? = null,

	@field:SerializedName("result")
	val result: List<ResultItem?>? = null,

	@field:SerializedName("statusmesg")
	val statusmesg: String? = null
) : Parcelable {

	// Nullable values are written as a presence flag (0/1) followed by the value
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
			// The size goes before the entries so the reader can preallocate and loop that many
			// times; for example, [a, null] writes 1, 2, 1, a's fields, 0.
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

	companion object CREATOR : Parcelable.Creator<OverAllScoreBoard> {
		override fun createFromParcel(parcel: Parcel): OverAllScoreBoard {
			val statuscode = if (parcel.readInt() == 0) null else parcel.readInt()
			var result: ArrayList<ResultItem?>? = null
			// A zero flag leaves result null; an empty list is written as flag 1 and size 0, so it
			// comes back empty rather than null.
			if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				result = ArrayList(size)
				for (i in 0 until size) {
					// Each entry's flag is read first; a non-null entry is then rebuilt by
					// ResultItem.CREATOR from the bytes that follow.
					result.add(if (parcel.readInt() == 0) null else ResultItem.CREATOR.createFromParcel(parcel))
				}
			}
			val statusmesg = parcel.readString()
			return OverAllScoreBoard(statuscode, result, statusmesg)
		}

		override fun newArray(size: Int): Array<OverAllScoreBoard?> {
			return arrayOfNulls(size)
		}
	}
}
