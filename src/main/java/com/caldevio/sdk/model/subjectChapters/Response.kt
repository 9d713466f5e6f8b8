/*
 * Bundles a chapter list with its subject, course and progress records, mapped by Gson from JSON,
 * and parcels the whole tree so it can travel between Android components. Each nested object is
 * written by its own writeToParcel and read back by its CREATOR, behind a 0/1 presence flag. The
 * field order here must therefore match the constructor exactly.
 */
package com.caldevio.sdk.model.subjectChapters

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Response(

	@field:SerializedName("chapters")
	val chapters: List<ChaptersItem?>? = null,

	@field:SerializedName("subject")
	val subject: Subject? = null,

	@field:SerializedName("course")
	val course: Course? = null,

	@field:SerializedName("progress")
	val progress: Progress? = null
) : Parcelable {
	// Each nullable value is preceded by a presence flag (0 = null, 1 = present)
	constructor(parcel: Parcel) : this(
			if (parcel.readInt() == 0) null else List(parcel.readInt()) {
				// The chapter list is stored as a flag, then its size, then a flag before each
				// ChaptersItem. An empty list writes 1, 0, and a null list writes only 0.
				if (parcel.readInt() == 0) null else ChaptersItem.CREATOR.createFromParcel(parcel)
			},
			if (parcel.readInt() == 0) null else Subject.CREATOR.createFromParcel(parcel),
			if (parcel.readInt() == 0) null else Course.CREATOR.createFromParcel(parcel),
			if (parcel.readInt() == 0) null else Progress.CREATOR.createFromParcel(parcel)) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (chapters == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(chapters.size)
			for (i in chapters) {
				if (i == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					i.writeToParcel(parcel, flags)
				}
			}
		}
		if (subject == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			subject.writeToParcel(parcel, flags)
		}
		if (course == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			course.writeToParcel(parcel, flags)
		}
		if (progress == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// progress is written last, so it must also be read last in the constructor. Any new
			// field has to be added at the same position in both places.
			progress.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<Response> {
			override fun createFromParcel(parcel: Parcel): Response {
				return Response(parcel)
			}

			override fun newArray(size: Int): Array<Response?> {
				return arrayOfNulls(size)
			}
		}
	}
}
