/*
 * Holds one lecture entry's block flag, codes and user id, and is Parcelable so Getlecture can
 * embed it inline. The order of the fields written by writeToParcel must match the reads in
 * createFromParcel.
 */
package com.caldevio.sdk.model.lms.getlecture

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResultItem(
	@SerializedName("isblocked") val isblocked: Boolean? = null,
	@SerializedName("lecture_code") val lectureCode: String? = null,
	@SerializedName("livechatlid") val livechatlid: String? = null,
	@SerializedName("userid") val userid: Int? = null
):Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Nullable values are written as a presence flag followed by the value
		if (isblocked == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The Boolean is stored as an int, so true writes 1 then 1 and false writes 1 then 0.
			parcel.writeInt(if (isblocked) 1 else 0)
		}
		parcel.writeString(lectureCode)
		parcel.writeString(livechatlid)
		if (userid == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(userid)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ResultItem> {
		override fun createFromParcel(parcel: Parcel): ResultItem {
			return ResultItem(
				if (parcel.readInt() == 0) {
					null
				} else {
					// Any nonzero int decodes as true.
					parcel.readInt() != 0
				},
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() != 0) {
					// This flag test uses != 0 rather than == 0, but it still reads a value only
					// when the presence flag was set.
					parcel.readInt()
				} else {
					null
				}
			)
		}

		override fun newArray(size: Int): Array<ResultItem?> {
			return arrayOfNulls(size)
		}
	}
}
