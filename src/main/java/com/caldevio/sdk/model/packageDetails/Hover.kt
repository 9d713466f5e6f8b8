/*
 * Carries a JSON list of optional ElementsItem entries through an Android Parcel. It marks the
 * list and each entry with presence flags and hands each entry's fields to ElementsItem's own
 * writer and creator.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Hover(

	@SerializedName("elements")
	val elements: List<ElementsItem?>? = null
) : Parcelable {
	// A leading 0 marks a null list; otherwise the size follows and every item carries its own presence flag
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else {
			val size = parcel.readInt()
			val list = ArrayList<ElementsItem?>(size)
			for (i in 0 until size) {
				list.add(if (parcel.readInt() == 0) null else ElementsItem.CREATOR.createFromParcel(parcel))
			}
			list
		}) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val elements = this.elements
		if (elements == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(elements.size)
			// For the list [a, null] the parcel gets 1, 2, 1, then a's four strings, then 0. The
			// constructor reads back the same sequence.
			for (item in elements) {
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

	companion object CREATOR : Parcelable.Creator<Hover> {
		override fun createFromParcel(parcel: Parcel): Hover {
			return Hover(parcel)
		}

		override fun newArray(size: Int): Array<Hover?> {
			return arrayOfNulls(size)
		}
	}
}
