/*
 * Models one student's scoreboard row (marks, response interval, name, id, rank and location),
 * filled from JSON by Gson and passed between components as a Parcel. Parcel data carries no field
 * names, so writeToParcel and createFromParcel must match field by field. OverAllScoreBoard calls
 * both methods for each list entry, so a mismatch here also corrupts every later row.
 */
package com.caldevio.sdk.model.overallscoreboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResultItem(

	@field:SerializedName("marks_total")
	val marksTotal: Double? = null,

	@field:SerializedName("responseinterval")
	val responseinterval: Double? = null,

	@field:SerializedName("studentname")
	val studentname: String? = null,

	@field:SerializedName("studentcrmid")
	val studentcrmid: String? = null,

	@field:SerializedName("marks_scored")
	val marks_scored: Double? = null,

	@field:SerializedName("student_rank")
	val student_rank: Int? = null,

	@field:SerializedName("location")
	val location: String? = null
) : Parcelable {

	// Nullable numbers are written as a presence flag (0/1) followed by the value
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (marksTotal == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(marksTotal)
		}
		if (responseinterval == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(responseinterval)
		}
		// Strings have no separate flag because writeString accepts null and readString returns
		// it.
		parcel.writeString(studentname)
		parcel.writeString(studentcrmid)
		if (marks_scored == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(marks_scored)
		}
		if (student_rank == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// Rank is the only Int field, so it is written with writeInt and must be read back
			// with readInt, not readDouble.
			parcel.writeInt(student_rank)
		}
		parcel.writeString(location)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ResultItem> {
		override fun createFromParcel(parcel: Parcel): ResultItem {
			// Kotlin evaluates the arguments left to right, so each flag is read just before its
			// value; for example, a missing marksTotal and a responseinterval of 12.5 read as 0,
			// then 1 and 12.5.
			return ResultItem(
				if (parcel.readInt() == 0) null else parcel.readDouble(),
				if (parcel.readInt() == 0) null else parcel.readDouble(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readDouble(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString())
		}

		override fun newArray(size: Int): Array<ResultItem?> {
			return arrayOfNulls(size)
		}
	}
}
