/*
 * Describes one playable stream, with its type, URL, keys, attributes, and default and trailer
 * flags. Gson parses it from JSON and it is carried through a Parcel. The private constructor and
 * writeToParcel must agree on the order of the fields and on how each one is encoded.
 */
package com.caldevio.sdk.model.lectureContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StreamsItem(
	@SerializedName("isDefault") val isDefault: Boolean? = null,
	@SerializedName("streamType") val streamType: String? = null,
	@SerializedName("keys") val keys: Keys? = null,
	@SerializedName("attributes") val attributes: Attributes? = null,
	@SerializedName("isTrailer") val isTrailer: Boolean? = null,
	@SerializedName("url") val url: String? = null
) : Parcelable{
	/**
	 * Nullable Booleans take two ints: a presence flag, then 1 for true or 0 for false. So a null,
	 * false or true isDefault is written as 0, as 1 0, or as 1 1.
	 */
	private constructor(parcel: Parcel) : this(
		if (parcel.readInt()==0) null else parcel.readInt()!=0,
		parcel.readString(),
		if (parcel.readInt() == 0) null else Keys.CREATOR.createFromParcel(parcel),
		if (parcel.readInt()==0) null else Attributes.CREATOR.createFromParcel(parcel),
		if (parcel.readInt()==0) null else parcel.readInt()!=0,
		parcel.readString()
 	)
  	override fun describeContents(): Int = 0
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val isDefault = isDefault
		if (isDefault == null) {
			parcel.writeInt(0)
		}
		else{
			parcel.writeInt(1)
			parcel.writeInt(if(isDefault!!) 1 else 0)
		}
		// Strings go straight to writeString, which keeps null, so streamType and url have no
		// separate flag.
		parcel.writeString(streamType)
		val keys = keys
		if (keys == null) {
			parcel.writeInt(0)
		}
		else{
			parcel.writeInt(1)
			keys?.writeToParcel(parcel, flags)
		}
		val attributes = attributes
		if (attributes == null) {
			parcel.writeInt(0)
		}
		else{
			parcel.writeInt(1)
			attributes?.writeToParcel(parcel, flags)
		}
		val isTrailer = isTrailer
		if (isTrailer == null) {
			parcel.writeInt(0)
		}
		else{
			parcel.writeInt(1)
			parcel.writeInt(if(isTrailer!!) 1 else 0)
		}
		// url is written last, matching the final readString in the constructor.
		parcel.writeString(url)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<StreamsItem> = object: Parcelable.Creator<StreamsItem> {
			override fun createFromParcel(source: Parcel): StreamsItem = StreamsItem(source)
			override fun newArray(size: Int): Array<StreamsItem?> = arrayOfNulls(size)
		} 
	}
}
