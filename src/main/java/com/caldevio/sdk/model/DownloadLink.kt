/*
 * Pairs an optional nested response with an optional status flag. Both travel through a Parcel in
 * the order response then status, and each is preceded by a presence int.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DownloadLink(

	@field:SerializedName("response")
	val response: DownloadLinkResponse? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
) : Parcelable {

	override fun describeContents(): Int = 0

	/**
	 * The response is written through its own writeToParcel only after a 1 flag. Because of that,
	 * the CREATOR must check the flag before delegating to DownloadLinkResponse.CREATOR.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.apply {
			if (response == null) {
				writeInt(0)
			} else {
				writeInt(1)
				response.writeToParcel(this, flags)
			}
			if (status == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(if (status) 1 else 0)
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<DownloadLink> {
			override fun createFromParcel(parcel: Parcel): DownloadLink = DownloadLink(
				parcel.let { if (it.readInt() == 0) null else DownloadLinkResponse.CREATOR.createFromParcel(it) },
				parcel.let { if (it.readInt() == 0) null else it.readInt() != 0 }
			)

			override fun newArray(size: Int): Array<DownloadLink?> = arrayOfNulls(size)
		}
	}
}
