/*
 * Carries a student's id, score, name and rank, which Gson fills from the annotated JSON keys and
 * which Android passes between components as a Parcelable. writeToParcel and CREATOR must write
 * and read the fields in the same order.
 */
package com.caldevio.sdk.model.events

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CurrentStudentResult (

	@SerializedName("studentId") val studentId : Int? = null,
	@SerializedName("score") val score : Int? = null,
	@SerializedName("studentName") val studentName : String? = null,
	@SerializedName("rank") val rank : Int? = null
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Each nullable Int is written as a flag: 0 for null, or 1 followed by the value. For example,
	 * studentId=null and score=90 write 0, 1, 90.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (studentId == null) {
			parcel.writeInt(0)
		}
		else {
			parcel.writeInt(1)
			parcel.writeInt(studentId)
		}
		if (score == null) {
			parcel.writeInt(0)
		}
		else {
			parcel.writeInt(1)
			parcel.writeInt(score)
		}
		parcel.writeString(studentName)
		if (rank == null) {
			parcel.writeInt(0)
		}
		else {
			parcel.writeInt(1)
			parcel.writeInt(rank)
		}
	}

	companion object CREATOR : Parcelable.Creator<CurrentStudentResult> {
		override fun createFromParcel(parcel: Parcel): CurrentStudentResult {
			// Kotlin evaluates arguments left to right, so each flag is read before the value it
			// guards.
			return CurrentStudentResult(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt())
		}

		override fun newArray(size: Int): Array<CurrentStudentResult?> {
			return arrayOfNulls(size)
		}
	}
}
