/*
 * Wraps an unbookmark reply, made of a nested Response and a status flag read by Gson, and parcels
 * both. Each value is written after a 0/1 presence flag. The constructor reads them back in the
 * same order and hands the nested Response to its CREATOR.
 */
package com.caldevio.sdk.model.unBookmarkContent

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UnBookmarkContent(

	@field:SerializedName("response")
	val response: Response? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
): Parcelable {
	private constructor(parcel: Parcel) : this(
			if (parcel.readInt() == 0) null else Response.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else parcel.readInt()!=0)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (response == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			response.writeToParcel(parcel, flags)
		}
		// When status is present it takes two ints: flag 1, then 1 for true or 0 for false.
		if (status == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeInt(if (status) 1 else 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<UnBookmarkContent> {
		override fun createFromParcel(parcel: Parcel): UnBookmarkContent {
			return UnBookmarkContent(parcel)
		}

		override fun newArray(size: Int): Array<UnBookmarkContent?> {
			return arrayOfNulls(size)
		}
	}
}
