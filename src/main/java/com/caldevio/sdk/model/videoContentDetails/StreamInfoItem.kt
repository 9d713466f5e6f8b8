/*
 * Describes one playable stream from JSON, with its type, URL, license keys and MIME attributes,
 * and parcels it field by field. Nullable Booleans and nested objects each get a leading presence
 * int, while strings are written directly. createFromParcel reads everything back in the same
 * order.
 */
package com.caldevio.sdk.model.videoContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StreamInfoItem(
	@field:SerializedName("isDefault")
	val isDefault: Boolean? = null,
	@field:SerializedName("streamType")
	val streamType: String? = null,
	@field:SerializedName("keys")
	val keys: Keys? = null,
	@field:SerializedName("attributes")
	val attributes: Attributes? = null,
	@field:SerializedName("isTrailer")
	val isTrailer: Boolean? = null,
	@field:SerializedName("url")
	val url: String? = null
) : Parcelable {

	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Null writes only 0. Otherwise 1 is followed by the value, so false becomes 1, 0 and true
		// becomes 1, 1.
		parcel.writeInt(if (isDefault == null)0 else 1)
		isDefault?.let {
			parcel.writeInt(if(it)1 else 0)
		}
		parcel.writeString(streamType)
		// After marker 1, Keys and Attributes are written by their own writers and read back
		// through their CREATORs.
		keys?:parcel.writeInt(0)
		keys?.let {
			parcel.writeInt(1)
			it.writeToParcel(parcel, flags)
		}
		attributes?:parcel.writeInt(0)
		attributes?.let {
			parcel.writeInt(1)
			it.writeToParcel(parcel,flags)
		}
		parcel.writeInt(if(isTrailer==null)0 else 1)
		isTrailer?.let {
			parcel.writeInt(if (it) 1 else 0)
		}
		parcel.writeString(url)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<StreamInfoItem> {
			override fun createFromParcel(parcel: Parcel) = StreamInfoItem(
				if(parcel.readInt()!=0) parcel.readInt()!=0 else null,
				parcel.readString(),
				if(parcel.readInt()!=0)Keys.CREATOR.createFromParcel(parcel) else null,
				if(parcel.readInt()!=0)Attributes.CREATOR.createFromParcel(parcel) else null,
				if(parcel.readInt()!=0)parcel.readInt()!=0 else null,
				parcel.readString()
			)
			override fun newArray(size: Int) = arrayOfNulls<StreamInfoItem>(size)
		}
	}
}
