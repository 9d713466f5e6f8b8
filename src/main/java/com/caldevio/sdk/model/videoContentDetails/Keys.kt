/*
 * Holds a license key and certificate string pair from JSON and parcels them as two strings in a
 * fixed order.
 */
package com.caldevio.sdk.model.videoContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Keys(
	@field:SerializedName("licenseKey")
	val licenseKey: String? = null,
	@field:SerializedName("certificate")
	val certificate: String? = null
) : Parcelable {

	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(licenseKey)
		parcel.writeString(certificate)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<Keys> {
			// Reads licenseKey before certificate to match writeToParcel. Changing either order
			// would silently swap the two values.
			override fun createFromParcel(parcel: Parcel) = Keys(
					parcel.readString(),
					parcel.readString())
			override fun newArray(size: Int) = arrayOfNulls<Keys>(size)
		}
	}
}
