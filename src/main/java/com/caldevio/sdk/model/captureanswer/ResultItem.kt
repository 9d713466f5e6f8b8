/*
 * Describes one session entry in a capture response, read by Gson from the annotated keys and
 * flattened to a Parcel so CaptureAnswer can write it inline. The strings go straight through
 * writeString, while the two Long times and the Int id each get a 0/1 presence flag first, and
 * createFromParcel consumes them in the same order.
 */
package com.caldevio.sdk.model.captureanswer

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
	val streamurl: String? = null
) : Parcelable {
	override fun describeContents() = 0
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.apply {
			writeString(sessionname)
			if (sessionstarttime == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeLong(sessionstarttime)
			}
			if (sessionendtime == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeLong(sessionendtime)
			}
			if (userid == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(userid)
			}
			writeString(streamurl)
		}
	}

	companion object CREATOR : Parcelable.Creator<ResultItem> {
		/**
		 * Each flag is read just before its value, so a null start time consumes only one Int and
		 * leaves the next read on the end-time flag.
		 */
		override fun createFromParcel(parcel: Parcel): ResultItem {
			return ResultItem(
				sessionname = parcel.readString(),
				sessionstarttime = if (parcel.readInt() == 0) null else parcel.readLong(),
				sessionendtime = if (parcel.readInt() == 0) null else parcel.readLong(),
				userid = if (parcel.readInt() == 0) null else parcel.readInt(),
				streamurl = parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<ResultItem?> {
			return arrayOfNulls(size)
		}
	}
}
