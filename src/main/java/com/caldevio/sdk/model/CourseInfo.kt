package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Course record filled by Gson from the JSON keys in each SerializedName. Every field is nullable
 * and defaults to null, so a missing key leaves null. It is also Parcelable, so Android components
 * can pass it to each other.
 */
data class CourseInfo(

	@field:SerializedName("info")
	val info: Info? = null,

	@field:SerializedName("image")
	val image: String? = null,

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("masterCourseCode")
	val masterCourseCode: String? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("geoRuleId")
	val geoRuleId: Int? = null,

	@field:SerializedName("subStatus")
	val subStatus: String? = null,

	@field:SerializedName("duration")
	val duration: String? = null,

	@field:SerializedName("languageCodes")
	val languageCodes: List<String>? = null,

	@field:SerializedName("enrollmentStatus")
	val enrollmentStatus: String? = null,

	@field:SerializedName("subtitle")
	val subtitle: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("startsFrom")
	val startsFrom: Long? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("iconUrl")
	val iconUrl: String? = null,

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("diagnosticTestDetails")
	val diagnosticTestDetails: DiagnosticTestDetails? = null,
) : Parcelable {

	/**
	 * Fields are written in constructor order, and createFromParcel must read them back in exactly
	 * this order, so adding or moving a field means changing both sides together.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Nullable objects and numbers get a marker int first: 0 means null and nothing follows, 1
		// means the value follows. For example, a null info writes only 0, and the reader returns
		// null without consuming anything more.
		if (info == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			info.writeToParcel(parcel, flags)
		}
		parcel.writeString(image)
		parcel.writeString(code)
		parcel.writeString(masterCourseCode)
		parcel.writeString(description)
		// Primitive writes can't carry null, hence the marker; writeString accepts null directly,
		// so strings need none.
		if (geoRuleId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(geoRuleId)
		}
		parcel.writeString(subStatus)
		parcel.writeString(duration)
		// A null list is written as a null marker, and createStringArrayList reads it back as
		// null.
		parcel.writeStringList(languageCodes)
		parcel.writeString(enrollmentStatus)
		parcel.writeString(subtitle)
		parcel.writeString(name)
		// startsFrom is written as a long, so the reader must use readLong after the marker.
		if (startsFrom == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(startsFrom)
		}
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		parcel.writeString(iconUrl)
		parcel.writeString(status)
		if (diagnosticTestDetails == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			diagnosticTestDetails.writeToParcel(parcel, flags)
		}
	}

	/**
	 * Returns 0 because no file descriptors are written.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<CourseInfo> {
			override fun createFromParcel(parcel: Parcel): CourseInfo {
				// Arguments are positional and match the write order: marker then value for info,
				// geoRuleId, startsFrom, id and diagnosticTestDetails, and plain strings for the
				// rest.
				return CourseInfo(
					parcel.readInt().let { if (it == 0) null else Info.CREATOR.createFromParcel(parcel) },
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readInt().let { if (it == 0) null else parcel.readInt() },
					parcel.readString(),
					parcel.readString(),
					parcel.createStringArrayList(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readInt().let { if (it == 0) null else parcel.readLong() },
					parcel.readInt().let { if (it == 0) null else parcel.readInt() },
					parcel.readString(),
					parcel.readString(),
					parcel.readInt().let { if (it == 0) null else DiagnosticTestDetails.CREATOR.createFromParcel(parcel) }
				)
			}

			// Returns an all-null array of the requested size for the framework to fill.
			override fun newArray(size: Int): Array<CourseInfo?> {
				return arrayOfNulls(size)
			}
		}
	}
}
