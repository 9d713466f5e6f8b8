/*
 * Holds a message and an optional list of ContentItem entries, mapped from JSON by Gson and passed
 * around as a Parcelable. The Parcel constructor mirrors writeToParcel field for field, starting
 * with the message string.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AvailableContent(

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("content")
	val content: List<ContentItem?>? = null
) : Parcelable {
	/**
	 * An empty list round-trips as empty, not null: flag 1 and size 0 are read, so List(0) builds
	 * nothing. For [a, null] the stream is 1, 2, 1, a's fields, 0.
	 */
	private constructor(parcel: Parcel) : this(
		parcel.readString(),
		if (parcel.readInt() == 0) null else List(parcel.readInt()) {
			if (parcel.readInt() == 0) null else ContentItem.CREATOR.createFromParcel(parcel)
		}
	) {
	}

	// The list is written as a presence flag, its size, then a presence flag before each item.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(message)
		if (content == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(content.size)
			for (item in content) {
				if (item == null) {
					parcel.writeInt(0)
					continue
				}
				parcel.writeInt(1)
				item.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<AvailableContent> {
			override fun createFromParcel(parcel: Parcel): AvailableContent {
				return AvailableContent(parcel)
			}

			override fun newArray(size: Int): Array<AvailableContent?> {
				return arrayOfNulls(size)
			}
		}
}
