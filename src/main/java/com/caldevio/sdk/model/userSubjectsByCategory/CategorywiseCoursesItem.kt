/*
 * Holds one category of courses that Gson fills from the JSON keys named in SerializedName, and
 * lets it travel through an Android Parcel. writeToParcel writes courses, then name, then id, and
 * CREATOR.createFromParcel must read them back in exactly that order. Each present course is
 * written by CoursesItem's own writeToParcel and read back by CoursesItem.CREATOR, so that item's
 * layout sits inside this one.
 */
package com.caldevio.sdk.model.userSubjectsByCategory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CategorywiseCoursesItem(

	@field:SerializedName("courses")
	val courses: List<CoursesItem?>? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("id")
	val id: Int? = null
) : Parcelable {

	// Each nullable value is preceded by a presence flag (0 = null, 1 = present)
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val courses = courses
		if (courses == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The count comes after the list's presence flag so the reader knows how many entries
			// follow; for example, [a, null] writes 1, 2, 1, a's fields, 0.
			parcel.writeInt(courses.size)
			for (item in courses) {
				if (item == null) {
					parcel.writeInt(0)
					continue
				}
				parcel.writeInt(1)
				item.writeToParcel(parcel, flags)
			}
		}
		// Parcel.writeString accepts null, so name needs no flag of its own, and readString
		// returns null for it.
		parcel.writeString(name)
		val id = id
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CategorywiseCoursesItem> {
		override fun createFromParcel(parcel: Parcel): CategorywiseCoursesItem {
			val courses: List<CoursesItem?>? = if (parcel.readInt() == 0) {
				null
			} else {
				val size = parcel.readInt()
				val list = ArrayList<CoursesItem?>(size)
				for (i in 0 until size) {
					list.add(if (parcel.readInt() == 0) null else CoursesItem.CREATOR.createFromParcel(parcel))
				}
				list
			}
			val name = parcel.readString()
			// The value int is read only when the flag is nonzero, so the reads stay aligned with
			// what was written.
			val id = if (parcel.readInt() != 0) parcel.readInt() else null
			return CategorywiseCoursesItem(courses, name, id)
		}

		override fun newArray(size: Int): Array<CategorywiseCoursesItem?> {
			return arrayOfNulls(size)
		}
	}
}
