/*
 * Wraps a nullable list of nullable StreamsItem entries and writes it to a Parcel with presence
 * flags at both levels. This lets createFromParcel tell a null list apart from an empty one and
 * put back null entries in their original slots.
 */
package com.caldevio.sdk.model.lectureContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class VideoStream(

	@field:SerializedName("streams")
	val streams: List<StreamsItem?>? = null
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
		if (streams == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(streams.size)
			streams.forEach {
				if (it == null) {
					writeInt(0)
				} else {
					writeInt(1)
					// Each present item writes its own fields into this same parcel. On the read
					// side, StreamsItem.CREATOR continues from that position.
					it.writeToParcel(this, flags)
				}
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<VideoStream> {
			override fun createFromParcel(parcel: Parcel): VideoStream {
				return VideoStream(
					streams = if (0 == parcel.readInt()) null else {
						// The count sizes the list. For a list of a null entry followed by one
						// item, the parcel holds 1, 2, 0, 1 and then that item's fields.
						val count = parcel.readInt()
						ArrayList<StreamsItem?>(count).apply {
							for (i in 0 until count) {
								add(if (0 == parcel.readInt()) null else StreamsItem.CREATOR.createFromParcel(parcel))
							}
						}
					}
				)
			}

			override fun newArray(size: Int): Array<VideoStream?> {
				return arrayOfNulls(size)
			}
		}
	}
}
