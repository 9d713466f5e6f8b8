/*
 * Describes one entry of the result list, filled by Gson from the matching JSON keys and carried
 * through an Android Parcel when GetSessionDetails is written or read. The constructor and
 * writeToParcel both walk the nine properties in declaration order, so adding or reordering one
 * must change both together.
 */
package com.caldevio.sdk.model.lms.getsessiondetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResultItem(

	@field:SerializedName("sessionname")
	val sessionname: String? = null,

	@field:SerializedName("sessionstarttime")
	val sessionstarttime: Long? = null,

	@field:SerializedName("sessionendtime")
	val sessionendtime: Long? = null,

	@field:SerializedName("userid")
	val userid: Int? = null,

	@field:SerializedName("streamurl")
	val streamurl: String? = null,

	@field:SerializedName("resolutionw")
	val resolutionw: Int? = null,

	@field:SerializedName("resolutionh")
	val resolutionh: Int? = null,

	@field:SerializedName("quizid")
	val quizid: Int? = null,

	@field:SerializedName("completed_questions")
	val completed_questions: Int? = null
) : Parcelable {
	// Nullable numbers are preceded by a presence flag (0 = null, 1 = present)
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readLong(),
		if (parcel.readInt() == 0) null else parcel.readLong(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt()
	) {
	}

	/**
	 * A nullable number costs a flag plus the value, and a null costs only the flag: a
	 * sessionstarttime of 1700 writes 1 then the long 1700, while null writes just 0.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(sessionname)
		if (sessionstarttime == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// Written as a long because the reader uses readLong; a mismatched width would shift
			// every later field.
			parcel.writeLong(sessionstarttime)
		}
		if (sessionendtime == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(sessionendtime)
		}
		if (userid == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(userid)
		}
		// Strings go through writeString, which accepts null, so they carry no flag here or in the
		// reader.
		parcel.writeString(streamurl)
		if (resolutionw == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(resolutionw)
		}
		if (resolutionh == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(resolutionh)
		}
		if (quizid == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(quizid)
		}
		if (completed_questions == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(completed_questions)
		}
	}

	/**
	 * No property holds a file descriptor, so no content flags are reported.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ResultItem> {
		override fun createFromParcel(parcel: Parcel): ResultItem {
			return ResultItem(parcel)
		}

		override fun newArray(size: Int): Array<ResultItem?> {
			return arrayOfNulls(size)
		}
	}
}
