/*
 * Holds the progress of a bookmarked piece of content: watch time, last position, completion and
 * page counts. Gson fills it from JSON, and it is passed between Android components as a Parcel.
 * Every field except type is written as a 0 or 1 presence int followed by its value.
 * createFromParcel reads that same sequence in the same order, so reordering either side shifts
 * every later read.
 */
package com.caldevio.sdk.model.listBookmarkContents

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentData(

	@field:SerializedName("timeWatchedInSec")
	val timeWatchedInSec: Long? = null,

	@field:SerializedName("lastPositionInSec")
	val lastPositionInSec: Long? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("isCompleted")
	val isCompleted: Boolean? = null,

	@field:SerializedName("numOfPages")
	val numOfPages: Int? = null,

	@field:SerializedName("currentPage")
	val currentPage: Int? = null
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
		if (timeWatchedInSec == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeLong(timeWatchedInSec)
		}
		if (lastPositionInSec == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeLong(lastPositionInSec)
		}
		// Parcel.writeString already accepts null and readString returns it, so type needs no
		// separate flag.
		writeString(type)
		if (isCompleted == null) {
			writeInt(0)
		} else {
			writeInt(1)
			// A Boolean is stored as an int. A present true becomes 1 then 1, and a present false
			// becomes 1 then 0. The reader turns any non-zero value back into true.
			writeInt(if (isCompleted) 1 else 0)
		}
		if (numOfPages == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(numOfPages)
		}
		if (currentPage == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(currentPage)
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<ContentData> {
			override fun createFromParcel(parcel: Parcel): ContentData {
				// A missing numOfPages or currentPage is read as a single 0 and comes back as
				// null, never as page 0. A present value of 0 is still kept as 0 because it
				// follows a flag of 1.
				return ContentData(
					timeWatchedInSec = if (0 == parcel.readInt()) null else parcel.readLong(),
					lastPositionInSec = if (0 == parcel.readInt()) null else parcel.readLong(),
					type = parcel.readString(),
					isCompleted = if (0 == parcel.readInt()) null else 0 != parcel.readInt(),
					numOfPages = if (0 == parcel.readInt()) null else parcel.readInt(),
					currentPage = if (0 == parcel.readInt()) null else parcel.readInt()
				)
			}

			override fun newArray(size: Int): Array<ContentData?> {
				return arrayOfNulls(size)
			}
		}
	}
}
