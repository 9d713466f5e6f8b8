/*
 * Holds one scheduled practice test: its chapter, subject, content, due time and activation time.
 * It parcels these field by field, writing each as an int flag, 0 for null or 1 followed by the
 * value. The CREATOR reads the same flags in the same order.
 */
package com.caldevio.sdk.model.parentmodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.caldevio.sdk.model.courseCalendar.Chapter
import com.caldevio.sdk.model.courseCalendar.Content

data class PracticeTestsItem(

	@field:SerializedName("chapter")
	val chapter: Chapter? = null,

	@field:SerializedName("subject")
	val subject: Subject? = null,

	@field:SerializedName("dueDate")
	val dueDate: Long? = null,

	@field:SerializedName("activeFrom")
	val activeFrom: Long? = null,

	@field:SerializedName("content")
	val content: Content? = null
): Parcelable {
	/**
	 * Nested chapter, subject and content objects write themselves right after their flag, so
	 * their writers and readers must also agree for the fields after them to line up.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (chapter == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			chapter?.writeToParcel(parcel, flags)
		}
		if (subject == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			subject?.writeToParcel(parcel, flags)
		}
		if (dueDate == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(dueDate)
		}
		if (activeFrom == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(activeFrom)
		}
		if (content == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			content?.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PracticeTestsItem?> =
			object : Parcelable.Creator<PracticeTestsItem?> {
				// Reads a flag and then the value for each field in the writer's order; for
				// example a null dueDate with a set activeFrom reads 0, then 1 and a long.
				override fun createFromParcel(parcel: Parcel): PracticeTestsItem? {
					return PracticeTestsItem(
						chapter = if (parcel.readInt() == 0) null else Chapter?.CREATOR?.createFromParcel(parcel),
						subject = if (parcel.readInt() == 0) null else Subject?.CREATOR?.createFromParcel(parcel),
						dueDate = if (parcel.readInt() == 0) null else parcel.readLong(),
						activeFrom = if (parcel.readInt() == 0) null else parcel.readLong(),
						content = if (parcel.readInt() == 0) null else Content.CREATOR.createFromParcel(parcel)
					)
				}

				override fun newArray(size: Int): Array<PracticeTestsItem?> {
					return arrayOfNulls(size)
				}
			}
	}
}
