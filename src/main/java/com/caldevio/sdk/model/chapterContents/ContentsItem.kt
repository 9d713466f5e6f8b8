/*
 * Holds one entry of a chapter's contents, filled by Gson from JSON keys named in the annotations,
 * and lets Android carry it between components in a Parcel. writeToParcel and
 * CREATOR.createFromParcel must walk the fields in exactly the same order, because a Parcel holds
 * no field names, only a sequence of values. Strings go in directly, since Parcel stores null
 * strings itself. Nullable ints and the nested Teacher and Event objects each get a leading int
 * flag.
 */
package com.caldevio.sdk.model.chapterContents

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentsItem(

	@field:SerializedName("videoCode")
	val videoCode: String? = null,

	@field:SerializedName("videoContentId")
	val videoContentId: Int? = null,

	@field:SerializedName("chapterId")
	val chapterId: Int? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("contentId")
	val contentId: Int? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("interactiveContentId")
	val interactiveContentId: Int? = null,

	@field:SerializedName("teacher")
	val teacher: Teacher? = null,

	@field:SerializedName("provider")
	val provider: String? = null,

	@field:SerializedName("interactiveSessionCode")
	val interactiveSessionCode: String? = null,

	@field:SerializedName("providerId")
	val providerId: String? = null,

	@field:SerializedName("subjectId")
	val subjectId: Int? = null,

	@field:SerializedName("tags")
	val tags: String? = null,

	@field:SerializedName("durationInMin")
	val durationInMin: Int? = null,

	@field:SerializedName("durationInSec")
	val durationInSec: Int? = null,

	@field:SerializedName("eventId")
	val eventId: Int? = null,

	@field:SerializedName("testType")
	val testType: String? = null,

	@field:SerializedName("totalQuestions")
	val totalQuestions: Int? = null,

	@field:SerializedName("selfTag")
	val selfTag: String? = null,

	@field:SerializedName("testCode")
	val testCode: String? = null,

	@field:SerializedName("totalMarks")
	val totalMarks: Int? = null,

	@field:SerializedName("lectureCode")
	val lectureCode: String? = null,

	@field:SerializedName("chapterName")
	val chapterName: String? = null,

	@field:SerializedName("event")
	val event: Event? = null
): Parcelable {

	// Adding, removing or reordering a property means changing this method and createFromParcel
	// together. Otherwise every value after the change is read from the wrong position.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(videoCode)
		// For example, a videoContentId of 42 writes the ints 1 then 42, while null writes only 0.
		// That is why the reader pulls a second int only when the flag is nonzero.
		if (videoContentId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(videoContentId)
		}
		if (chapterId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(chapterId)
		}
		parcel.writeString(name)
		if (contentId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(contentId)
		}
		parcel.writeString(description)
		parcel.writeString(type)
		if (interactiveContentId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(interactiveContentId)
		}
		// Teacher writes its own fields inline into the same parcel. Teacher.CREATOR must consume
		// exactly what this call produces, or the String provider that follows is read out of
		// place.
		if (teacher == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			teacher.writeToParcel(parcel, flags)
		}
		parcel.writeString(provider)
		parcel.writeString(interactiveSessionCode)
		parcel.writeString(providerId)
		if (subjectId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(subjectId)
		}
		parcel.writeString(tags)
		if (durationInMin == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(durationInMin)
		}
		if (durationInSec == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(durationInSec)
		}
		if (eventId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(eventId)
		}
		parcel.writeString(testType)
		if (totalQuestions == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(totalQuestions)
		}
		parcel.writeString(selfTag)
		parcel.writeString(testCode)
		if (totalMarks == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(totalMarks)
		}
		parcel.writeString(lectureCode)
		parcel.writeString(chapterName)
		// Event is last, so a mismatch in its own write and read does not shift any field of this
		// class, but it would still disturb whatever the parcel holds after this item.
		if (event == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			event.writeToParcel(parcel, flags)
		}
	}

	// Zero marks that no file descriptors are written into the parcel.
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ContentsItem> {
		// Nullable values are preceded by a presence flag (0 = null)
		override fun createFromParcel(parcel: Parcel): ContentsItem {
			// The arguments are positional and follow the constructor order, which matches the
			// write order. Any nonzero flag counts as present, though the writer only ever writes
			// 1.
			return ContentsItem(
				parcel.readString(),
				parcel.readInt().let { if (it == 0) null else parcel.readInt() },
				parcel.readInt().let { if (it == 0) null else parcel.readInt() },
				parcel.readString(),
				parcel.readInt().let { if (it == 0) null else parcel.readInt() },
				parcel.readString(),
				parcel.readString(),
				parcel.readInt().let { if (it == 0) null else parcel.readInt() },
				parcel.readInt().let { if (it == 0) null else Teacher.CREATOR.createFromParcel(parcel) },
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readInt().let { if (it == 0) null else parcel.readInt() },
				parcel.readString(),
				parcel.readInt().let { if (it == 0) null else parcel.readInt() },
				parcel.readInt().let { if (it == 0) null else parcel.readInt() },
				parcel.readInt().let { if (it == 0) null else parcel.readInt() },
				parcel.readString(),
				parcel.readInt().let { if (it == 0) null else parcel.readInt() },
				parcel.readString(),
				parcel.readString(),
				parcel.readInt().let { if (it == 0) null else parcel.readInt() },
				parcel.readString(),
				parcel.readString(),
				parcel.readInt().let { if (it == 0) null else Event.CREATOR.createFromParcel(parcel) })
		}

		/**
		 * Android calls this when it unparcels an array of items. It wants an empty array of the
		 * given size, which it fills afterwards.
		 */
		override fun newArray(size: Int): Array<ContentsItem?> {
			return arrayOfNulls(size)
		}
	}
}
