/*
 * Wraps a Response and a status flag parsed by Gson, and parcels both with an int presence flag
 * before each so that null survives the round trip. createFromParcel reads back in the same order
 * writeToParcel writes.
 */
package com.caldevio.sdk.model.listBookmarkContents

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ListBookMarkResponse(

	@field:SerializedName("response")
	val response: Response? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
):Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (response == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The nested Response writes its fields inline into this same parcel, so
			// Response.CREATOR must read exactly that many values before status is read.
			response.writeToParcel(parcel, flags)
		}
		if (status == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The Boolean is stored as an int: true writes 1 then 1, false writes 1 then 0, and
			// the reader treats any nonzero value as true.
			parcel.writeInt(if (status) 1 else 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ListBookMarkResponse> {
		override fun createFromParcel(parcel: Parcel): ListBookMarkResponse {
			return ListBookMarkResponse(
				if (parcel.readInt() == 0) null else Response.CREATOR.createFromParcel(parcel),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<ListBookMarkResponse?> {
			return arrayOfNulls(size)
		}
	}
}
