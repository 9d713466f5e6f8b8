/*
 * Wraps one optional content-type string, mapped from JSON by Gson, which is written to a Parcel
 * as a single string and read back by createFromParcel.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PageAttributes(

	@field:SerializedName("contentType")
	val contentType: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// No presence flag is needed here, because writeString stores a null marker that
		// readString turns back into null.
		parcel.writeString(contentType)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<PageAttributes> {
			override fun createFromParcel(parcel: Parcel): PageAttributes {
				return PageAttributes(parcel.readString())
			}

			override fun newArray(size: Int): Array<PageAttributes?> {
				return arrayOfNulls(size)
			}
		}
	}
}
