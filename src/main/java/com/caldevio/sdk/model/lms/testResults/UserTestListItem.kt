/*
 * A single row of test results holds a user's score, rank, identity, names and time taken. Gson
 * fills it from JSON, and it also crosses Android component boundaries as a Parcelable.
 * writeToParcel and the reading constructor share one fixed field order: score, firstname,
 * timetaken, rank, userid, lastname. Nullable ints get a presence flag, while strings rely on
 * Parcel's own null handling.
 */
package com.caldevio.sdk.model.lms.testResults

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserTestListItem(

	@field:SerializedName("score")
	val score: Int? = null,

	@field:SerializedName("firstname")
	val firstname: String? = null,

	@field:SerializedName("timetaken")
	val timetaken: String? = null,

	@field:SerializedName("rank")
	val rank: Int? = null,

	@field:SerializedName("userid")
	val userid: Int? = null,

	@field:SerializedName("lastname")
	val lastname: String? = null
) : Parcelable {
	// Each nullable Int is preceded by a presence flag (0 = null, 1 = present)
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString()
	) {
	}

	/**
	 * A score of 85 writes 1 then 85, and a null score writes only 0, which tells the reader to
	 * skip the value read.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val score = score
		if (score == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(score)
		}
		// These strings follow score directly, with no flag, and must keep this order to line up
		// with the constructor's reads.
		parcel.writeString(firstname)
		parcel.writeString(timetaken)
		val rank = rank
		if (rank == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(rank)
		}
		val userid = userid
		if (userid == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(userid)
		}
		// lastname comes last, matching the constructor's final readString.
		parcel.writeString(lastname)
	}

	/**
	 * Zero means the flattened data holds no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * MoodleTestResultsResponse does not call this CREATOR for list items; it calls
	 * createFromParcel itself after checking each item's presence flag.
	 */
	companion object CREATOR : Parcelable.Creator<UserTestListItem> {
		override fun createFromParcel(parcel: Parcel): UserTestListItem {
			return UserTestListItem(parcel)
		}

		override fun newArray(size: Int): Array<UserTestListItem?> {
			return arrayOfNulls(size)
		}
	}
}
