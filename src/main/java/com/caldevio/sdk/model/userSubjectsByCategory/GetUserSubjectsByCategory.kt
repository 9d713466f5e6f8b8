/*
 * Wraps the top-level list of category entries that Gson maps from "categorywise_courses", and
 * makes it Parcelable. The parcel holds a presence flag, a count, and then for each entry a flag
 * followed by that CategorywiseCoursesItem's own encoding. createFromParcel decodes the parcel in
 * the same sequence.
 */
package com.caldevio.sdk.model.userSubjectsByCategory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetUserSubjectsByCategory(

	@field:SerializedName("categorywise_courses")
	val categorywiseCourses: List<CategorywiseCoursesItem?>? = null
) : Parcelable {

	// Each nullable value is preceded by a presence flag (0 = null, 1 = present)
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val categorywiseCourses = categorywiseCourses
		if (categorywiseCourses == null) {
			// A null list writes only 0, while an empty list writes 1 then 0, so the two stay
			// distinct after a round trip.
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(categorywiseCourses.size)
			for (item in categorywiseCourses) {
				if (item == null) {
					parcel.writeInt(0)
					continue
				}
				parcel.writeInt(1)
				item.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<GetUserSubjectsByCategory> {
		override fun createFromParcel(parcel: Parcel): GetUserSubjectsByCategory {
			// The list stays null when the first flag is 0, which brings a null list back as null
			// rather than empty.
			var list: ArrayList<CategorywiseCoursesItem?>? = null
			if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				list = ArrayList(size)
				for (i in 0 until size) {
					// The nested CREATOR consumes the fields its writeToParcel produced, which
					// leaves the parcel at the next entry's flag.
					list.add(if (parcel.readInt() == 0) null else CategorywiseCoursesItem.CREATOR.createFromParcel(parcel))
				}
			}
			return GetUserSubjectsByCategory(list)
		}

		override fun newArray(size: Int): Array<GetUserSubjectsByCategory?> {
			return arrayOfNulls(size)
		}
	}
}
