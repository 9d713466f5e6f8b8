/*
 * Models one course entry that Gson fills from JSON and that can be passed through an Android
 * Parcel. Its fields are written in a fixed order. Each nullable Boolean and nested model goes
 * after an int flag that marks whether it is present. Nested models are written and read through
 * their own writeToParcel and CREATOR. The CREATOR reads everything back in the same order, so the
 * write and read sequences must always change together.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CoursesItem(

	@field:SerializedName("status")
	val status: Boolean? = null,

	@field:SerializedName("package")
	val jsonMemberPackage: JsonMemberPackage? = null,

	@field:SerializedName("enrollmentMode")
	val enrollmentMode: String? = null,

	@field:SerializedName("enrollment")
	val enrollment: Enrollment? = null,

	@field:SerializedName("personalizedPackage")
	val personalizedPackage: PersonalizedPackage? = null,

	@field:SerializedName("courseInfo")
	val courseInfo: CourseInfo? = null,

	@field:SerializedName("isPersonalized")
	val isPersonalized: Boolean? = null
) : Parcelable {

	override fun describeContents(): Int = 0

	/**
	 * A flag of 0 means null and 1 means a value follows. For example, status = false writes 1
	 * then 0, while status = null writes only 0.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.apply {
			if (status == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(if (status) 1 else 0)
			}
			if (jsonMemberPackage == null) {
				writeInt(0)
			} else {
				writeInt(1)
				jsonMemberPackage.writeToParcel(this, flags)
			}
			// No presence flag is written here because writeString records a null itself, and
			// readString reads it back at the same position.
			writeString(enrollmentMode)
			if (enrollment == null) {
				writeInt(0)
			} else {
				writeInt(1)
				enrollment.writeToParcel(this, flags)
			}
			if (personalizedPackage == null) {
				writeInt(0)
			} else {
				writeInt(1)
				personalizedPackage.writeToParcel(this, flags)
			}
			if (courseInfo == null) {
				writeInt(0)
			} else {
				writeInt(1)
				courseInfo.writeToParcel(this, flags)
			}
			if (isPersonalized == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(if (isPersonalized == true) 1 else 0)
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<CoursesItem> {
			// Kotlin evaluates constructor arguments in order, so each let reads a flag and then
			// its value just as writeToParcel wrote them. Reordering the parameters or the writes
			// would shift every later read.
			override fun createFromParcel(parcel: Parcel): CoursesItem = CoursesItem(
				parcel.let { if (it.readInt() == 0) null else it.readInt() != 0 },
				parcel.let { if (it.readInt() == 0) null else JsonMemberPackage.CREATOR.createFromParcel(it) },
				parcel.readString(),
				parcel.let { if (it.readInt() == 0) null else Enrollment.CREATOR.createFromParcel(it) },
				parcel.let { if (it.readInt() == 0) null else PersonalizedPackage.CREATOR.createFromParcel(it) },
				parcel.let { if (it.readInt() == 0) null else CourseInfo.CREATOR.createFromParcel(it) },
				parcel.let { if (it.readInt() == 0) null else it.readInt() != 0 }
			)

			// Allocates an all-null array of the requested size for Parcelable array support.
			override fun newArray(size: Int): Array<CoursesItem?> = arrayOfNulls(size)
		}
	}
}
