/*
 * Describes a group of DataItem entries with a type label, count and message, read from JSON by
 * Gson. It is parcelled in the order data, dataType, count, message, and the constructor and
 * writeToParcel must keep that order in step.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentItem(

	@field:SerializedName("data")
	val data: List<DataItem?>? = null,

	@field:SerializedName("dataType")
	val dataType: String? = null,

	@field:SerializedName("count")
	val count: Int? = null,

	@field:SerializedName("message")
	val message: String? = null
) : Parcelable {
	/**
	 * The count flag decides whether an int follows. A count of 5 is stored as 1 then 5, while
	 * null stores only 0, so the next read goes straight to message.
	 */
	private constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else List(parcel.readInt()) {
			if (parcel.readInt() == 0) null else DataItem.CREATOR.createFromParcel(parcel)
		},
		parcel.readString(),
		if (parcel.readInt() != 0) parcel.readInt() else null,
		parcel.readString()
	) {
	}

	// Nullable values are preceded by a presence flag (0 = null, 1 = present).
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (data == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The size goes before the items so the reader knows how many flag-and-item pairs to
			// read.
			parcel.writeInt(data.size)
			for (item in data) {
				if (item == null) {
					parcel.writeInt(0)
					continue
				}
				parcel.writeInt(1)
				item.writeToParcel(parcel, flags)
			}
		}
		parcel.writeString(dataType)
		if (count == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(count)
		}
		parcel.writeString(message)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ContentItem> {
			override fun createFromParcel(parcel: Parcel): ContentItem {
				return ContentItem(parcel)
			}

			override fun newArray(size: Int): Array<ContentItem?> {
				return arrayOfNulls(size)
			}
		}
}
