/*
 * Records viewing progress for one piece of content in seconds, plus whether it was completed,
 * read from JSON by Gson and moved between Android components as a Parcel. Both Parcel methods use
 * the same field order and the same presence-flag scheme for the nullable Long and Boolean fields.
 */
package com.caldevio.sdk.model.interactiveSession

data class ContentData(

	@com.google.gson.annotations.SerializedName("timeWatchedInSec")
	val timeWatchedInSec: Long? = null,

	@com.google.gson.annotations.SerializedName("lastPositionInSec")
	val lastPositionInSec: Long? = null,

	@com.google.gson.annotations.SerializedName("type")
	val type: String? = null,

	@com.google.gson.annotations.SerializedName("isCompleted")
	val isCompleted: Boolean? = null
) : android.os.Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(out: android.os.Parcel, flags: Int) = with(out) {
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
		writeString(type)
		// isCompleted is stored as up to two ints: null writes 0, false writes 1 then 0, and true
		// writes 1 then 1.
		if (isCompleted == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(if(isCompleted) 1 else 0)
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : android.os.Parcelable.Creator<ContentData> {
			override fun createFromParcel(parcel: android.os.Parcel): ContentData = with(parcel) {
				ContentData(
						{if (readInt() == 0) null else readLong()}(),
						{if (readInt() == 0) null else readLong()}(),
						readString(),
						{if (readInt() == 0) null else readInt() != 0}()
				)
			}

			override fun newArray(size: Int): Array<ContentData?> = arrayOfNulls(size)
		}
	}
}
