/*
 * Wraps a JSON response that holds an optional list of ResponseItem and an optional status, and
 * writes both into an Android Parcel with presence flags so that nulls survive the round trip. The
 * list is written before the status, and the Parcel constructor reads them in that same order.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetPackageDetails(

    @SerializedName("response")
	val response: List<ResponseItem>? = null,

    @SerializedName("status")
	val status: Boolean? = null
) : Parcelable {
	// A leading 0 marks a null list; otherwise the size follows and every item carries its own presence flag
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else {
			val size = parcel.readInt()
			val list = ArrayList<ResponseItem?>(size)
			for (i in 0 until size) {
				// Each item's flag is read first. Only a 1 passes the parcel to
				// ResponseItem.CREATOR, which must consume that item's data before the next flag
				// is read.
				list.add(if (parcel.readInt() == 0) null else ResponseItem.CREATOR.createFromParcel(parcel))
			}
			@Suppress("UNCHECKED_CAST")
			list as List<ResponseItem>
		},
		if (parcel.readInt() != 0) parcel.readInt() != 0 else null) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val response = this.response
		if (response == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(response.size)
			for (item in response) {
				val element: ResponseItem? = item
				if (element == null) {
					parcel.writeInt(0)
					continue
				}
				parcel.writeInt(1)
				element.writeToParcel(parcel, flags)
			}
		}
		val status = this.status
		if (status == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (status) 1 else 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<GetPackageDetails> {
		override fun createFromParcel(parcel: Parcel): GetPackageDetails {
			return GetPackageDetails(parcel)
		}

		override fun newArray(size: Int): Array<GetPackageDetails?> {
			return arrayOfNulls(size)
		}
	}
}
