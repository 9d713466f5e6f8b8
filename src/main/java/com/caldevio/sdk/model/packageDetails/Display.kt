/*
 * Holds display texts, an image URL and an optional marker list from Gson JSON, and parcels them
 * by hand. The nine leading strings come first and title comes last, both in a fixed order.
 * Between them sits the marker block: a presence flag, the size, then a flag and the item's own
 * parcel data for each entry. Null entries keep their positions, so the list comes back with the
 * same size and order.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Display(

	@field:SerializedName("subtitle2")
	val subtitle2: String? = null,

	@field:SerializedName("layout")
	val layout: String? = null,

	@field:SerializedName("subtitle3")
	val subtitle3: String? = null,

	@field:SerializedName("parentName")
	val parentName: String? = null,

	@field:SerializedName("subtitle1")
	val subtitle1: String? = null,

	@field:SerializedName("parentIcon")
	val parentIcon: String? = null,

	@field:SerializedName("subtitle4")
	val subtitle4: String? = null,

	@field:SerializedName("subtitle5")
	val subtitle5: String? = null,

	@field:SerializedName("imageUrl")
	val imageUrl: String? = null,

	@field:SerializedName("markers")
	val markers: List<MarkersItem?>? = null,

	@field:SerializedName("title")
	val title: String? = null
) : Parcelable {
	// The marker list and each of its items are preceded by a 0/1 presence flag
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else {
			// The size is the writer's markers.size. It presizes the ArrayList and bounds the
			// loop. For example, markers [m, null] is written as 1, 2, 1, <m data>, 0 and read
			// back as [m, null].
			val size = parcel.readInt()
			val list = ArrayList<MarkersItem?>(size)
			for (i in 0 until size) {
				// Each slot reads its own flag, so a null entry uses no MarkersItem bytes.
				list.add(if (parcel.readInt() == 0) null else MarkersItem.CREATOR.createFromParcel(parcel))
			}
			list
		},
		parcel.readString()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(subtitle2)
		parcel.writeString(layout)
		parcel.writeString(subtitle3)
		parcel.writeString(parentName)
		parcel.writeString(subtitle1)
		parcel.writeString(parentIcon)
		parcel.writeString(subtitle4)
		parcel.writeString(subtitle5)
		parcel.writeString(imageUrl)
		if (markers == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The count goes before the items so the reader knows how many flag-and-item pairs
			// follow. An empty list writes 1, 0 and comes back as an empty list, not null.
			parcel.writeInt(markers.size)
			for (item in markers) {
				if (item == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					item.writeToParcel(parcel, flags)
				}
			}
		}
		// title goes after the marker block, matching the last readString in the constructor.
		parcel.writeString(title)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Display> {
		override fun createFromParcel(parcel: Parcel): Display {
			return Display(parcel)
		}

		override fun newArray(size: Int): Array<Display?> {
			return arrayOfNulls(size)
		}
	}
}
