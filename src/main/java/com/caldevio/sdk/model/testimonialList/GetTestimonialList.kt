/*
 * Wraps a status flag and a response body, the body typed as the getFAQList Response rather than
 * the Response in this package, and parcels both with a 0/1 presence int before each present
 * value.
 */
package com.caldevio.sdk.model.testimonialList

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetTestimonialList(

	@field:SerializedName("response")
	val response: com.caldevio.sdk.model.getFAQList.Response? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(
			if (parcel.readInt() == 0) null else com.caldevio.sdk.model.getFAQList.Response.CREATOR.createFromParcel(parcel),
			if (parcel.readInt() == 0) null else parcel.readInt() != 0)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (response == null) parcel.writeInt(0) else {parcel.writeInt(1); response.writeToParcel(parcel, flags)}
		// status is sent as an int, 1 for true and 0 for false, after its presence flag, and the
		// constructor turns it back with readInt() != 0.
		if (status == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(if (status) 1 else 0)}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<GetTestimonialList> {
		override fun createFromParcel(parcel: Parcel): GetTestimonialList {
			return GetTestimonialList(parcel)
		}

		override fun newArray(size: Int): Array<GetTestimonialList?> {
			return arrayOfNulls(size)
		}
	}
}
