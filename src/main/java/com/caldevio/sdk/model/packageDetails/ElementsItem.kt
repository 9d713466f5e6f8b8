/*
 * Holds one element of four nullable strings mapped from JSON and carries it through an Android
 * Parcel, writing and reading the fields in one fixed order so that a written item can be rebuilt.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ElementsItem(

	@SerializedName("icon")
	val icon: String? = null,

	@SerializedName("value")
	val value: String? = null,

	@SerializedName("elementType")
	val elementType: String? = null,

	@SerializedName("key")
	val key: String? = null
) : Parcelable {
	/**
	 * Reads by position, so the four strings land in icon, value, elementType and key in that
	 * order, and a written null comes back as null.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(icon)
		parcel.writeString(value)
		parcel.writeString(elementType)
		parcel.writeString(key)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ElementsItem> {
		override fun createFromParcel(parcel: Parcel): ElementsItem {
			return ElementsItem(parcel)
		}

		override fun newArray(size: Int): Array<ElementsItem?> {
			return arrayOfNulls(size)
		}
	}
}
