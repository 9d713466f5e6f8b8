/*
 * Holds one teacher record, filled from JSON by Gson through the field names, and carries it
 * between Android components as a Parcel. A Parcel is read in sequence, so writeToParcel and
 * CREATOR.createFromParcel must handle the seven fields in exactly the same order. Otherwise every
 * value after the first mismatch is read into the wrong field.
 */
package com.caldevio.sdk.model.lectureContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Teacher(

	@field:SerializedName("qualification")
	val qualification: String? = null,

	@field:SerializedName("teacherType")
	val teacherType: String? = null,

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("iconUrl")
	val iconUrl: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
		writeString(qualification)
		writeString(teacherType)
		writeString(code)
		writeString(name)
		writeString(description)
		// An Int? cannot be written on its own, so a presence flag goes first. For id 5 the parcel
		// holds 1 then 5; for null it holds only 0.
		if (id == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(id)
		}
		writeString(iconUrl)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<Teacher> {
			override fun createFromParcel(parcel: Parcel): Teacher {
				// Named arguments here are evaluated in the order written, which matches the write
				// order. The id flag is read first, and a second int is read only when that flag
				// is non-zero.
				return Teacher(
					qualification = parcel.readString(),
					teacherType = parcel.readString(),
					code = parcel.readString(),
					name = parcel.readString(),
					description = parcel.readString(),
					id = if (0 == parcel.readInt()) null else parcel.readInt(),
					iconUrl = parcel.readString()
				)
			}

			override fun newArray(size: Int): Array<Teacher?> {
				return arrayOfNulls(size)
			}
		}
	}
}
