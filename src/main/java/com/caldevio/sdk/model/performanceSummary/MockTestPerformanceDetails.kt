/*
 * Holds a list of Subjects, an overall average percentile, an overall tests-taken count, an API
 * status flag and a message, read from JSON via Gson and parcelled. The layout is status, list
 * count, each Subjects entry written inline, message, then the two overall ints, and
 * createFromParcel must read them in exactly that order.
 */
package com.caldevio.sdk.model.performanceSummary

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MockTestPerformanceDetails(

	@field:SerializedName("apistatus")
	val apistatus: Boolean,

	@field:SerializedName("list")
	val list: List<Subjects>,

	@field:SerializedName("message")
	val message: String,

	@field:SerializedName("overall_avg_percentile")
	val overall_avg_percentile: Int,

	@field:SerializedName("overall_teststaken")
	val overall_teststaken: Int
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(if (apistatus) 1 else 0)
		// The count tells the reader how many Subjects to read back; for an empty list only 0 is
		// written and the loop is skipped.
		parcel.writeInt(list.size)
		for (subjects in list) {
			subjects.writeToParcel(parcel, flags)
		}
		parcel.writeString(message)
		parcel.writeInt(overall_avg_percentile)
		parcel.writeInt(overall_teststaken)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<MockTestPerformanceDetails> {
		override fun createFromParcel(parcel: Parcel): MockTestPerformanceDetails {
			val apistatus = parcel.readInt() != 0
			val count = parcel.readInt()
			val list = ArrayList<Subjects>(count)
			for (x in 0 until count) {
				list.add(Subjects.CREATOR.createFromParcel(parcel))
			}
			val message = parcel.readString()!!
			val overallAvgPercentile = parcel.readInt()
			val overallTestsTaken = parcel.readInt()
			return MockTestPerformanceDetails(apistatus, list, message, overallAvgPercentile, overallTestsTaken)
		}

		override fun newArray(size: Int): Array<MockTestPerformanceDetails?> {
			return arrayOfNulls(size)
		}
	}
}
