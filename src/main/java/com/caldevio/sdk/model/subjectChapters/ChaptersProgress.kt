/*
 * Holds a progress record keyed by course, chapter, subject and user ids, filled by Gson from the
 * annotated JSON keys, and makes it Parcelable. The Parcel constructor reads fields in the same
 * order that writeToParcel writes them. Adding or reordering a property therefore means editing
 * both in step. All properties default to null when absent.
 */
package com.caldevio.sdk.model.subjectChapters

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChaptersProgress(

	@SerializedName("courseId")
	val courseId: Int? = null,

	@SerializedName("chapterId")
	val chapterId: Int? = null,

	@SerializedName("testsTaken")
	val testsTaken: Int? = null,

	@SerializedName("videosWatched")
	val videosWatched: Int? = null,

	@SerializedName("subjectId")
	val subjectId: Int? = null,

	@SerializedName("status")
	val status: String? = null,

	@SerializedName("userId")
	val userId: Int? = null,

	@SerializedName("showProgress")
	val showProgress: Boolean? = null,

	@SerializedName("percentCompleted")
	val percentCompleted: Double? = null
): Parcelable {
	// Nullable non-string values are preceded by a presence flag (0 = null, 1 = present)
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		if (parcel.readInt() == 0) null else parcel.readDouble()
	)

	/**
	 * Each nullable non-string field is written as a 1/0 flag, followed by its value when the flag
	 * is 1. Only status goes through writeString, which handles null itself. A fully null instance
	 * therefore writes eight zero ints plus one null string.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (courseId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(courseId)
		}
		if (chapterId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(chapterId)
		}
		if (testsTaken == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(testsTaken)
		}
		if (videosWatched == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(videosWatched)
		}
		if (subjectId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(subjectId)
		}
		parcel.writeString(status)
		if (userId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(userId)
		}
		if (showProgress == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The Boolean is stored as an int, 1 for true and 0 for false. The constructor maps
			// any nonzero int back to true.
			parcel.writeInt(if (showProgress) 1 else 0)
		}
		if (percentCompleted == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// No range check is made on percentCompleted, so any double, including a negative one
			// or NaN, round-trips unchanged.
			parcel.writeDouble(percentCompleted)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ChaptersProgress> {
		override fun createFromParcel(parcel: Parcel): ChaptersProgress {
			return ChaptersProgress(parcel)
		}

		override fun newArray(size: Int): Array<ChaptersProgress?> {
			return arrayOfNulls(size)
		}
	}
}
