/*
 * Describes one lecture content entry parsed from JSON, with a nested Teacher, a duration,
 * chapter, subject and id fields, and an activeFrom long, and carries it between Android
 * components as a Parcelable. writeToParcel writes every field in constructor order, and
 * createFromParcel reads them back in exactly that order. Adding, removing or reordering a field
 * therefore means changing both methods together.
 */
package com.caldevio.sdk.model.lectureContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Content(

	@field:SerializedName("durationInSec")
	val durationInSec: Int? = null,

	@field:SerializedName("teacher")
	val teacher: Teacher? = null,

	@field:SerializedName("chapterId")
	val chapterId: Int? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("chapterName")
	val chapterName: String? = null,

	@field:SerializedName("contentId")
	val contentId: Int? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("lectureCode")
	val lectureCode: String? = null,

	@field:SerializedName("subjectId")
	val subjectId: Int? = null,

	@field:SerializedName("activeFrom")
	val activeFrom: Long? = null,

	@field:SerializedName("description")
	val description: String? = null
) : Parcelable {

	// Nullable non-string values are written with a leading presence flag (0 = null, 1 = value follows)
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val durationInSec = this.durationInSec
		if (durationInSec == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(durationInSec)
		}
		val teacher = this.teacher
		if (teacher == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The teacher's fields go inline into this same parcel right after its flag, so
			// Teacher.CREATOR on the read side must consume exactly what this call writes.
			teacher.writeToParcel(parcel, flags)
		}
		val chapterId = this.chapterId
		if (chapterId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(chapterId)
		}
		// Strings need no flag, since writeString and readString already handle null.
		parcel.writeString(name)
		parcel.writeString(chapterName)
		val contentId = this.contentId
		if (contentId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(contentId)
		}
		val id = this.id
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		parcel.writeString(lectureCode)
		val subjectId = this.subjectId
		if (subjectId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(subjectId)
		}
		val activeFrom = this.activeFrom
		if (activeFrom == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// activeFrom is the only long, so it must be read back with readLong. Reading it as an
			// int would shift the description read that follows.
			parcel.writeLong(activeFrom)
		}
		parcel.writeString(description)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Content> {
		override fun createFromParcel(parcel: Parcel): Content {
			// Arguments are evaluated left to right, so each flag readInt() runs before the value
			// it guards. For example, a durationInSec of 90 is written as 1, 90 and read back as
			// 90, while null is written as 0 and reads no value.
			return Content(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else Teacher.CREATOR.createFromParcel(parcel),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readLong(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<Content?> {
			return arrayOfNulls(size)
		}
	}
}
