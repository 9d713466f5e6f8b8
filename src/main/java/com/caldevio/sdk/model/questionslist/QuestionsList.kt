/*
 * Wraps a response made of a status code, a status message and a list of question entries. Gson
 * decodes it from JSON, and it travels between Android components as a Parcelable that nests each
 * entry's own parcel format.
 */
package com.caldevio.sdk.model.questionslist

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class QuestionsList(

	@field:SerializedName("statuscode")
	val statuscode: Int? = null,

	@field:SerializedName("result")
	val result: List<ResultItem?>? = null,

	@field:SerializedName("statusmesg")
	val statusmesg: String? = null
) : Parcelable {
	// Nullable values and list entries are preceded by a presence flag (0 = null, 1 = value follows).
	private constructor(parcel: Parcel) : this(
			if (parcel.readInt() == 0) null else parcel.readInt(),
			if (parcel.readInt() == 0) null else ArrayList<ResultItem?>().apply {
				// Reads the count that writeToParcel wrote, then one flag per entry. A 1 hands the
				// parcel to ResultItem's CREATOR, which consumes exactly that entry's fields.
				repeat(parcel.readInt()) {
					add(if (parcel.readInt() == 0) null else ResultItem.CREATOR.createFromParcel(parcel))
				}
			},
			parcel.readString()) {
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		statuscode.let {
			if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) }
		}
		// A null list writes only 0, while an empty list writes 1 and then size 0, so the two stay
		// distinct after reading. Example: [a, null] writes 1, 2, 1, a's fields, 0.
		result.let {
			if (it == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(it.size)
				for (item in it) {
					if (item == null) {
						parcel.writeInt(0)
						continue
					}
					parcel.writeInt(1)
					item.writeToParcel(parcel, flags)
				}
			}
		}
		parcel.writeString(statusmesg)
	}

	companion object CREATOR : Parcelable.Creator<QuestionsList> {
		override fun createFromParcel(parcel: Parcel): QuestionsList {
			return QuestionsList(parcel)
		}

		override fun newArray(size: Int): Array<QuestionsList?> {
			return arrayOfNulls(size)
		}
	}
}
