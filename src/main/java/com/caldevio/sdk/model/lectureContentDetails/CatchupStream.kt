/*
 * Wraps a nullable list of stream items from JSON and parcels it as a presence flag, the list
 * size, and then each item's own flag and fields. createFromParcel rebuilds an ArrayList by
 * reading the same sequence back.
 */
package com.caldevio.sdk.model.lectureContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CatchupStream(

	@field:SerializedName("streams")
	val streams: List<StreamsItem?>? = null
) : Parcelable {

	// The list and each of its items are written with a leading presence flag (0 = null, 1 = value follows)
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val streams = this.streams
		if (streams == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The size must come before the items so that the reader knows how many flag-and-item
			// entries to consume. For example, the list [a, null] writes 1, 2, 1, a's fields, 0.
			parcel.writeInt(streams.size)
			for (item in streams) {
				if (item == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					item.writeToParcel(parcel, flags)
				}
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CatchupStream> {
		override fun createFromParcel(parcel: Parcel): CatchupStream {
			var streams: ArrayList<StreamsItem?>? = null
			if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				val list = ArrayList<StreamsItem?>(size)
				for (i in 0 until size) {
					// Each non-null item is read by StreamsItem.CREATOR straight from the shared
					// parcel, so it must consume exactly what item.writeToParcel wrote.
					list.add(if (parcel.readInt() == 0) null else StreamsItem.CREATOR.createFromParcel(parcel))
				}
				streams = list
			}
			return CatchupStream(streams)
		}

		override fun newArray(size: Int): Array<CatchupStream?> {
			return arrayOfNulls(size)
		}
	}
}
