/*
 * Holds a teacher record that Gson fills from the annotated JSON keys, with every field optional,
 * and lets Android pass it between components as a Parcelable. writeToParcel and CREATOR must
 * handle the same fields in the same order.
 */
package com.caldevio.sdk.model.interactiveSession

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Teacher(
		@SerializedName("qualification")
		val qualification: String? = null,
		@SerializedName("teacherType")
		val teacherType: String? = null,
		@SerializedName("code")
		val code: String? = null,
		@SerializedName("name")
		val name: String? = null,
		@SerializedName("description")
		val description: String? = null,
		@SerializedName("id")
		val id: Int? = null,
		@SerializedName("iconUrl")
		val iconUrl: String? = null
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(qualification)
		dest.writeString(teacherType)
		dest.writeString(code)
		dest.writeString(name)
		dest.writeString(description)
		// A Parcel int cannot be null, so a 0/1 flag comes first: id 7 writes 1 then 7, while null
		// writes only 0.
		if (id == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(id)
		}
		dest.writeString(iconUrl)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Teacher?> = object : Parcelable.Creator<Teacher?> {
			override fun createFromParcel(source: Parcel): Teacher {
				// Reads in writeToParcel's order, and a second int is read for id only when the
				// flag is nonzero.
				return Teacher(
						qualification = source.readString(),
						teacherType = source.readString(),
						code = source.readString(),
						name = source.readString(),
						description = source.readString(),
						id = if (source.readInt() == 0) null else source.readInt(),
						iconUrl = source.readString()
				)
			}

			// Returns an array of nulls for the framework to fill.
			override fun newArray(size: Int): Array<Teacher?> {
				return arrayOfNulls(size)
			}
		}
	}
}
