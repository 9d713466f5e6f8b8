/*
 * Wraps an API status flag, a list of Graphdata points and a message; Gson fills it from JSON and
 * it travels as a Parcelable. Each Graphdata writes itself inline after a count, so the reader
 * rebuilds the list by calling Graphdata's creator that many times before reading the message.
 */
package com.caldevio.sdk.model.performanceSummary

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MockTestGraphPerformanceDetails(

	@field:SerializedName("apistatus")
	val apistatus: Boolean,

	@field:SerializedName("graphdata")
	val graphdata: List<Graphdata>,

	@field:SerializedName("message")
	val message: String
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
		parcel.writeInt(if (apistatus) 1 else 0)
		parcel.writeInt(graphdata.size)
		for (item in graphdata) {
			item.writeToParcel(parcel, flags)
		}
		parcel.writeString(message)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<MockTestGraphPerformanceDetails> {
		override fun createFromParcel(parcel: Parcel): MockTestGraphPerformanceDetails {
			val apistatus = parcel.readInt() != 0
			val count = parcel.readInt()
			val graphdata = ArrayList<Graphdata>(count)
			for (x in 0 until count) {
				graphdata.add(Graphdata.CREATOR.createFromParcel(parcel))
			}
			return MockTestGraphPerformanceDetails(apistatus, graphdata, parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<MockTestGraphPerformanceDetails?> {
			return arrayOfNulls(size)
		}
	}
}
