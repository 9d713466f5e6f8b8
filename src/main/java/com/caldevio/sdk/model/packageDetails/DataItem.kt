/*
 * Holds one item's template, card type and four optional nested objects, filled from JSON by Gson
 * through the SerializedName keys and passed between Android components as a Parcelable. Parcel
 * stores no field names, so writeToParcel and the Parcel constructor must use the same field
 * order: template, hover, metadata, display, cardType, target. Each nested object writes and reads
 * itself through its own writeToParcel and CREATOR, so each must read back exactly the bytes it
 * wrote or every later field shifts.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataItem(

	@field:SerializedName("template")
	val template: String? = null,

	@field:SerializedName("hover")
	val hover: Hover? = null,

	@field:SerializedName("metadata")
	val metadata: Metadata? = null,

	@field:SerializedName("display")
	val display: Display? = null,

	@field:SerializedName("cardType")
	val cardType: String? = null,

	@field:SerializedName("target")
	val target: Target? = null
) : Parcelable {
	// Each nullable nested object is preceded by a 0/1 flag telling whether it is present
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		if (parcel.readInt() == 0) null else Hover.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else Metadata.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else Display.CREATOR.createFromParcel(parcel),
		parcel.readString(),
		if (parcel.readInt() == 0) null else Target.CREATOR.createFromParcel(parcel)
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(template)
		// A null hover writes only the 0 flag and no body, so the constructor skips
		// createFromParcel and goes straight to metadata's flag.
		if (hover == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			hover.writeToParcel(parcel, flags)
		}
		if (metadata == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			metadata.writeToParcel(parcel, flags)
		}
		if (display == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			display.writeToParcel(parcel, flags)
		}
		// cardType goes between display and target, as in the constructor, so moving one line
		// without the other misreads everything after it.
		parcel.writeString(cardType)
		if (target == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			target.writeToParcel(parcel, flags)
		}
	}

	/**
	 * Zero means the parcel holds no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DataItem> {
		override fun createFromParcel(parcel: Parcel): DataItem {
			return DataItem(parcel)
		}

		override fun newArray(size: Int): Array<DataItem?> {
			return arrayOfNulls(size)
		}
	}
}
