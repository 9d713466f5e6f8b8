/*
 * Holds the resumable-classes reply, filled by Gson from the "response" and "status" keys, and
 * passes it between Android components as a Parcelable. Each nullable field is written as an int
 * flag (0 for null, 1 for present) followed by its value, and the parcel constructor reads them
 * back in that same order.
 */
package com.caldevio.sdk.model.resumableClasses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetResumableClasses(
		@SerializedName("response")
		val response: Response? = null,
		@SerializedName("status")
		val status: Boolean? = null
): Parcelable {

		constructor(parcel: Parcel) : this(
				if (parcel.readInt() == 0) null else Response.CREATOR.createFromParcel(parcel),
				if (parcel.readInt() != 0) parcel.readInt() != 0 else null
		) {
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
				if (response == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						response.writeToParcel(parcel, flags)
				}
				if (status == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						// A Boolean takes two ints here, so a false status is written as 1 then 0.
						parcel.writeInt(if (status) 1 else 0)
				}
		}

		override fun describeContents(): Int {
				return 0
		}

		companion object CREATOR : Parcelable.Creator<GetResumableClasses> {
				override fun createFromParcel(parcel: Parcel): GetResumableClasses {
						return GetResumableClasses(parcel)
				}

				override fun newArray(size: Int): Array<GetResumableClasses?> {
						return arrayOfNulls(size)
				}
		}
}
