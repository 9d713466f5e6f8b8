/*
 * Holds one file's metadata as decoded by Gson and makes it Parcelable, writing the fields in
 * constructor order. Strings are written directly, while the two Int fields are each preceded by a
 * flag. createFromParcel must therefore read strings and flagged ints in the same order that
 * writeToParcel wrote them.
 */
package com.caldevio.sdk.model.userSubjectsByCategory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OverviewfilesItem(

	@field:SerializedName("filename")
	val filename: String? = null,

	@field:SerializedName("filepath")
	val filepath: String? = null,

	@field:SerializedName("timemodified")
	val timemodified: Int? = null,

	@field:SerializedName("fileurl")
	val fileurl: String? = null,

	@field:SerializedName("mimetype")
	val mimetype: String? = null,

	@field:SerializedName("filesize")
	val filesize: Int? = null
) : Parcelable {

	// Each nullable Int is preceded by a presence flag (0 = null, 1 = present)
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(filename)
		parcel.writeString(filepath)
		// The local copy lets the null check smart-cast the property to Int for writeInt.
		val timemodified = timemodified
		if (timemodified == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(timemodified)
		}
		parcel.writeString(fileurl)
		parcel.writeString(mimetype)
		val filesize = filesize
		if (filesize == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(filesize)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<OverviewfilesItem> {
		override fun createFromParcel(parcel: Parcel): OverviewfilesItem {
			// Kotlin evaluates the arguments left to right, so the reads follow the written order.
			// For example, a null timemodified writes just 0, and the next read then takes
			// fileurl's string.
			return OverviewfilesItem(
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt())
		}

		override fun newArray(size: Int): Array<OverviewfilesItem?> {
			return arrayOfNulls(size)
		}
	}
}
