/*
 * Wraps a chapter-contents reply, made of a nested Response and a status flag, for Gson decoding
 * and Parcel transport.
 */
package com.caldevio.sdk.model.chapterContents

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChapterContents(

	@field:SerializedName("response")
	val response: Response? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
) : Parcelable {
	override fun describeContents() = 0
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.apply {
			if (response == null) {
				writeInt(0)
			} else {
				writeInt(1)
				// Response writes its fields inline with no length, so Response.CREATOR must read
				// them back right after this flag.
				response.writeToParcel(parcel, flags)
			}
			if (status == null) {
				writeInt(0)
			} else {
				writeInt(1)
				// The Boolean is stored as an Int after its presence flag, 1 for true and 0 for
				// false, and the reader treats any nonzero value as true.
				writeInt(if (status) 1 else 0)
			}
		}
	}

	companion object CREATOR : Parcelable.Creator<ChapterContents> {
		override fun createFromParcel(parcel: Parcel): ChapterContents {
			return ChapterContents(
				response = if (parcel.readInt() == 0) null else Response.CREATOR.createFromParcel(parcel),
				status = if (parcel.readInt() == 0) null else parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<ChapterContents?> {
			return arrayOfNulls(size)
		}
	}
}
