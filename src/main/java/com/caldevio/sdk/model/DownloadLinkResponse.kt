/*
 * Holds one optional message string from JSON. The string is parcelled directly, with no presence
 * flag.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DownloadLinkResponse(

	@field:SerializedName("message")
	val message: String? = null
) : Parcelable {

	override fun describeContents(): Int = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		// writeString stores a null message as well, so readString restores null unchanged.
		out.writeString(message)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<DownloadLinkResponse> {
			override fun createFromParcel(parcel: Parcel): DownloadLinkResponse = DownloadLinkResponse(
				parcel.readString()
			)

			override fun newArray(size: Int): Array<DownloadLinkResponse?> = arrayOfNulls(size)
		}
	}
}
