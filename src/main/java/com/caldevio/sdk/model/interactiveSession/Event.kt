/*
 * Describes a scheduled event with a name, type, status and start and end times held as Long
 * values, read by Gson and carried between Android components as a Parcel. writeToParcel and
 * createFromParcel must keep the same six-field order, with each nullable number preceded by a 0/1
 * presence flag.
 */
package com.caldevio.sdk.model.interactiveSession

data class Event(

	@com.google.gson.annotations.SerializedName("scheduledStartTime")
	val scheduledStartTime: Long? = null,

	@com.google.gson.annotations.SerializedName("name")
	val name: String? = null,

	@com.google.gson.annotations.SerializedName("scheduledEndTime")
	val scheduledEndTime: Long? = null,

	@com.google.gson.annotations.SerializedName("eventType")
	val eventType: String? = null,

	@com.google.gson.annotations.SerializedName("id")
	val id: Int? = null,

	@com.google.gson.annotations.SerializedName("status")
	val status: String? = null
) : android.os.Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(out: android.os.Parcel, flags: Int) = with(out) {
		// scheduledStartTime = null writes a single 0 int, and a set value writes 1 then the Long,
		// so a reader that skips the flag would misalign every later field.
		if (scheduledStartTime == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeLong(scheduledStartTime)
		}
		writeString(name)
		if (scheduledEndTime == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeLong(scheduledEndTime)
		}
		writeString(eventType)
		if (id == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(id)
		}
		writeString(status)
	}

	companion object {
		@JvmField
		val CREATOR = object : android.os.Parcelable.Creator<Event> {
			override fun createFromParcel(parcel: android.os.Parcel): Event = with(parcel) {
				Event(
						{if (readInt() == 0) null else readLong()}(),
						readString(),
						{if (readInt() == 0) null else readLong()}(),
						readString(),
						{if (readInt() == 0) null else readInt()}(),
						readString()
				)
			}

			override fun newArray(size: Int): Array<Event?> = arrayOfNulls(size)
		}
	}
}
