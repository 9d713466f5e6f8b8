/*
 * Holds a Gson-mapped response made of content items, a last index and progress entries, and
 * passes it between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must treat the fields in the same order (contents, lastIndex, progress) with the same flag
 * layout. The parcel is read by position, so changing one side alone misaligns every later read.
 */
package com.caldevio.sdk.model.resumableClasses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.caldevio.sdk.CommonProgress

@Suppress("unused")
data class Response(
	@field:SerializedName("contents")
	val contents: List<ContentsItem?>? = null,

	@field:SerializedName("lastIndex")
	val lastIndex: Int? = null,

	@field:SerializedName("progress")
	val progress: List<CommonProgress?>? = null
) : Parcelable {

	// Each nullable value is preceded by a 0/1 presence flag; lists also carry their size.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (contents == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The size goes before the elements so the reader can size its ArrayList and know how
			// many element flags follow.
			parcel.writeInt(contents.size)
			for (item in contents) {
				if (item == null) {
					parcel.writeInt(0)
					continue
				}
				parcel.writeInt(1)
				// The element writes its own fields here, and its creator must read them back in
				// the same order.
				item.writeToParcel(parcel, flags)
			}
		}
		if (lastIndex == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(lastIndex)
		}
		if (progress == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(progress.size)
			for (item in progress) {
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

	companion object CREATOR : Parcelable.Creator<Response> {
		override fun createFromParcel(parcel: Parcel): Response {
			var contents: ArrayList<ContentsItem?>? = null
			if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				contents = ArrayList(size)
				for (index in 0 until size) {
					// A 0 flag yields null and nothing more is read for that slot; for example,
					// contents [a, null] is written as 1, 2, 1, a's fields, 0.
					contents.add(if (parcel.readInt() == 0) null else ContentsItem.CREATOR.createFromParcel(parcel))
				}
			}
			// The presence flag is read before the value, matching the write order.
			val lastIndex: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
			var progress: ArrayList<CommonProgress?>? = null
			if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				progress = ArrayList(size)
				for (index in 0 until size) {
					progress.add(if (parcel.readInt() == 0) null else CommonProgress.CREATOR.createFromParcel(parcel))
				}
			}
			// The rebuilt ArrayLists are passed in as the read-only List properties.
			return Response(contents, lastIndex, progress)
		}

		override fun newArray(size: Int): Array<Response?> {
			return arrayOfNulls(size)
		}
	}
}
