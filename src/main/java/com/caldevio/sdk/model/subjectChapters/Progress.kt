/*
 * Holds a user's progress through a subject's chapters, mapped by Gson from the JSON keys named in
 * the annotations, and lets Android pass it between components as a Parcelable. The Parcel
 * constructor must read values in exactly the order writeToParcel writes them, because a Parcel
 * carries no field names. Every nullable value except status is preceded by a 0/1 presence flag.
 * Nested ChaptersProgress items are written by their own writeToParcel and read back through their
 * CREATOR.
 */
package com.caldevio.sdk.model.subjectChapters

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Progress(

	@field:SerializedName("currentChapter")
	val currentChapter: Int? = null,

	@field:SerializedName("percentCompleted")
	val percentCompleted: Double? = null,

	@field:SerializedName("chaptersCompleted")
	val chaptersCompleted: Int? = null,

	@field:SerializedName("subjectId")
	val subjectId: Int? = null,

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("userId")
	val userId: Int? = null,

	@field:SerializedName("chaptersProgress")
	val chaptersProgress: List<ChaptersProgress?>? = null,

	@field:SerializedName("showProgress")
	val showProgress: Boolean? = null
) : Parcelable {
	// Each nullable value is preceded by a presence flag (0 = null, 1 = present)
	constructor(parcel: Parcel) : this(
			if (parcel.readInt() == 0) null else parcel.readInt(),
			if (parcel.readInt() == 0) null else parcel.readDouble(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			if (parcel.readInt() == 0) null else List(parcel.readInt()) {
				// The list is rebuilt from the stored size, and each element has its own flag, so
				// null entries survive a round trip; for example, [a, null] is written as 1, 2, 1,
				// a, 0.
				if (parcel.readInt() == 0) null else ChaptersProgress.CREATOR.createFromParcel(parcel)
			},
			if (parcel.readInt() == 0) null else parcel.readInt() != 0) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (currentChapter == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(currentChapter)
		}
		if (percentCompleted == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(percentCompleted)
		}
		if (chaptersCompleted == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(chaptersCompleted)
		}
		if (subjectId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(subjectId)
		}
		// status has no presence flag because writeString records null itself, and readString in
		// the constructor returns it as null.
		parcel.writeString(status)
		if (userId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(userId)
		}
		if (chaptersProgress == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(chaptersProgress.size)
			for (i in chaptersProgress) {
				if (i == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					i.writeToParcel(parcel, flags)
				}
			}
		}
		if (showProgress == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The Boolean is stored as an int, and the constructor maps any non-zero value back to
			// true.
			parcel.writeInt(if (showProgress) 1 else 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<Progress> {
			override fun createFromParcel(parcel: Parcel): Progress {
				return Progress(parcel)
			}

			override fun newArray(size: Int): Array<Progress?> {
				return arrayOfNulls(size)
			}
		}
	}
}
