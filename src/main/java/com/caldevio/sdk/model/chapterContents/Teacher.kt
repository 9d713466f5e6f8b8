/*
 * Holds a Gson-mapped record of five strings, an optional id and an icon URL, and copies it to and
 * from an Android Parcel. Writing and reading follow the same order: the five strings, then the
 * flagged id, then iconUrl.
 */
package com.caldevio.sdk.model.chapterContents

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

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(qualification)
		parcel.writeString(teacherType)
		parcel.writeString(code)
		parcel.writeString(name)
		parcel.writeString(description)
		// A 0/1 presence flag precedes the id
		val id = this.id
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		parcel.writeString(iconUrl)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Teacher> {
		override fun createFromParcel(parcel: Parcel): Teacher {
			// Kotlin evaluates the arguments left to right, so the reads happen in the order they
			// are listed here. That order has to match the write order in writeToParcel, and also
			// the constructor's parameter order.
			return Teacher(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString())
		}

		override fun newArray(size: Int): Array<Teacher?> {
			return arrayOfNulls(size)
		}
	}
}
