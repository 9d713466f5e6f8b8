/*
 * Carries one progress record for a content item, filled by Gson from the keys named in each
 * SerializedName, and passes it through a Parcel. writeToParcel and the parcel constructor must
 * handle the sixteen fields in the same order. Numbers and Booleans get an int presence flag
 * before their value, while Strings rely on writeString to record null itself. The nested content
 * data is written inline, so its bytes sit between percentCompleted and timeWatchedInSec.
 */
package com.caldevio.sdk.model.resumableClasses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Progress(
		@SerializedName("bookmarkTimeInMillis")
		val bookmarkTimeInMillis: Long? = null,
		@SerializedName("courseId")
		val courseId: Int? = null,
		@SerializedName("isBookmarked")
		val isBookmarked: Boolean? = null,
		@SerializedName("percentCompleted")
		val percentCompleted: Float? = null,
		@SerializedName("contentData")
		val contentData: ContentData? = null,
		@SerializedName("timeWatchedInSec")
		val timeWatchedInSec: Long? = null,
		@SerializedName("isCompleted")
		val isCompleted: Boolean? = null,
		@SerializedName("chapterId")
		val chapterId: Int? = null,
		@SerializedName("type")
		val type: String? = null,
		@SerializedName("subjectId")
		val subjectId: Int? = null,
		@SerializedName("lastActivityDate")
		val lastActivityDate: Long? = null,
		@SerializedName("contentType")
		val contentType: String? = null,
		@SerializedName("status")
		val status: String? = null,
		@SerializedName("userId")
		val userId: Int? = null,
		@SerializedName("contentId")
		val contentId: Int? = null,
		@SerializedName("showProgress")
		val showProgress: Boolean? = null
): Parcelable {

		/**
		 * Kotlin evaluates these arguments left to right, so each readInt consumes a flag before
		 * its value. For example, a null courseId leaves only a 0 in the parcel, so the next read
		 * is the flag for isBookmarked.
		 */
		constructor(parcel: Parcel) : this(
				if (parcel.readInt() == 0) null else parcel.readLong(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else parcel.readFloat(),
				if (parcel.readInt() == 0) null else ContentData.CREATOR.createFromParcel(
					parcel
				),
				if (parcel.readInt() == 0) null else parcel.readLong(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readLong(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
		) {
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
				if (bookmarkTimeInMillis == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						parcel.writeLong(bookmarkTimeInMillis)
				}
				if (courseId == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						parcel.writeInt(courseId)
				}
				if (isBookmarked == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						// Written as 1 or 0, and the constructor turns any nonzero value back into
						// true.
						parcel.writeInt(if (isBookmarked) 1 else 0)
				}
				if (percentCompleted == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						parcel.writeFloat(percentCompleted)
				}
				if (contentData == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						// The nested record must read back exactly what it writes here, or every
						// later field is misaligned.
						contentData.writeToParcel(parcel, flags)
				}
				if (timeWatchedInSec == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						parcel.writeLong(timeWatchedInSec)
				}
				if (isCompleted == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						parcel.writeInt(if (isCompleted) 1 else 0)
				}
				if (chapterId == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						parcel.writeInt(chapterId)
				}
				// There is no flag here because readString returns null for a null written by
				// writeString.
				parcel.writeString(type)
				if (subjectId == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						parcel.writeInt(subjectId)
				}
				if (lastActivityDate == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						parcel.writeLong(lastActivityDate)
				}
				// contentType and status follow the same unflagged rule, in the order the
				// constructor reads them.
				parcel.writeString(contentType)
				parcel.writeString(status)
				if (userId == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						parcel.writeInt(userId)
				}
				if (contentId == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						parcel.writeInt(contentId)
				}
				if (showProgress == null) {
						parcel.writeInt(0)
				} else {
						parcel.writeInt(1)
						// A new field must be appended both after this block and at the end of the
						// constructor's argument list.
						parcel.writeInt(if (showProgress) 1 else 0)
				}
		}

		override fun describeContents(): Int {
				return 0
		}

		/**
		 * Android finds the Creator through the static field named CREATOR, and newArray only
		 * allocates an array of nulls.
		 */
		companion object CREATOR : Parcelable.Creator<Progress> {
				override fun createFromParcel(parcel: Parcel): Progress {
						return Progress(parcel)
				}

				override fun newArray(size: Int): Array<Progress?> {
						return arrayOfNulls(size)
				}
		}
}
