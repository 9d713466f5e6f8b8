/*
 * Holds one chapter record, filled by Gson from the JSON keys named in the annotations, and lets
 * it be passed between Android components as a Parcelable. writeToParcel writes the fields in
 * declaration order. The Parcel constructor, reached through CREATOR, reads them back in exactly
 * that order, so a field added or moved in one must be matched in the other. Every property is
 * nullable with a null default, so a missing JSON key leaves null.
 */
package com.caldevio.sdk.model.subjectChapters

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChaptersItem(

	@SerializedName("image")
	val image: String? = null,

	@SerializedName("code")
	val code: String? = null,

	@SerializedName("seqNo")
	val seqNo: Int? = null,

	@SerializedName("icon")
	val icon: String? = null,

	@SerializedName("description")
	val description: String? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("title")
	val title: String? = null,

	@SerializedName("subjectId")
	val subjectId: Int? = null,

	@SerializedName("dateAdded")
	val dateAdded: Long? = null,

	@SerializedName("status")
	val status: String? = null,

	@SerializedName("stats")
	val stats: Stats? = null
): Parcelable {
	// Nullable non-string values are preceded by a presence flag (0 = null, 1 = present)
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readLong(),
		parcel.readString(),
		if (parcel.readInt() != 0) Stats.CREATOR.createFromParcel(parcel) else null
	)

	/**
	 * Strings are written directly because writeString accepts null, while Int and Long fields get
	 * a flag first. For example seqNo = 5 writes 1 then 5, and seqNo = null writes only 0, so the
	 * reader consumes a single int for it.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(image)
		parcel.writeString(code)
		if (seqNo == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(seqNo)
		}
		parcel.writeString(icon)
		parcel.writeString(description)
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		parcel.writeString(title)
		if (subjectId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(subjectId)
		}
		if (dateAdded == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(dateAdded)
		}
		parcel.writeString(status)
		if (stats == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// stats is written inline into this same parcel by its own writeToParcel, and the
			// constructor reads it back with Stats.CREATOR right after the flag.
			stats.writeToParcel(parcel, flags)
		}
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ChaptersItem> {
		override fun createFromParcel(parcel: Parcel): ChaptersItem {
			return ChaptersItem(parcel)
		}

		override fun newArray(size: Int): Array<ChaptersItem?> {
			return arrayOfNulls(size)
		}
	}
}
