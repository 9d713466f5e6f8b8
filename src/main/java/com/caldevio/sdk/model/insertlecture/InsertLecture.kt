/*
 * Holds a status reply read by Gson from the JSON keys statuscode, result and statusmesg, and lets
 * Android pass it between components as a Parcel. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order.
 */
package com.caldevio.sdk.model.insertlecture

data class InsertLecture(

	@com.google.gson.annotations.SerializedName("statuscode")
	val statuscode: Int? = null,

	@com.google.gson.annotations.SerializedName("result")
	val result: Int? = null,

	@com.google.gson.annotations.SerializedName("statusmesg")
	val statusmesg: String? = null
) : android.os.Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(out: android.os.Parcel, flags: Int) = with(out) {
		if (statuscode == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(statuscode)
		}
		if (result == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(result)
		}
		writeString(statusmesg)
	}

	companion object {
		@JvmField
		val CREATOR = object : android.os.Parcelable.Creator<InsertLecture> {
			override fun createFromParcel(parcel: android.os.Parcel): InsertLecture = with(parcel) {
				// Each lambda reads a 0/1 flag and reads a value only if the flag is nonzero, so a
				// null Int takes one int and a set Int takes two.
				InsertLecture(
						{if (readInt() == 0) null else readInt()}(),
						{if (readInt() == 0) null else readInt()}(),
						readString()
				)
			}

			override fun newArray(size: Int): Array<InsertLecture?> = arrayOfNulls(size)
		}
	}
}
