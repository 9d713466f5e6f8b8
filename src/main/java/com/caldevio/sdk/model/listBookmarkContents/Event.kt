/*
 * Holds one event's fields as Gson parses them from the JSON keys named in the annotations, and
 * lets an instance travel in an Android Parcel. writeToParcel writes the fields in constructor
 * order. Each nullable number is preceded by an int flag, 0 for null and 1 for present.
 * CREATOR.createFromParcel reads them back in that same order, so the two methods must always
 * change together.
 */
package com.caldevio.sdk.model.listBookmarkContents

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Event(

	@field:SerializedName("actualStartTime")
	val actualStartTime: Long? = null,

	@field:SerializedName("scheduledStartTime")
	val scheduledStartTime: Long? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("scheduledEndTime")
	val scheduledEndTime: Long? = null,

	@field:SerializedName("actualEndTime")
	val actualEndTime: Long? = null,

	@field:SerializedName("eventType")
	val eventType: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("status")
	val status: String? = null
):Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// With the flag, a null and a real value stay distinct: a value of 5000 writes 1 then
		// 5000, while null writes only 0 and no long.
		if (actualStartTime == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(actualStartTime)
		}
		if (scheduledStartTime == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(scheduledStartTime)
		}
		// Strings get no flag because Parcel.writeString accepts null and readString returns it.
		parcel.writeString(name)
		if (scheduledEndTime == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(scheduledEndTime)
		}
		if (actualEndTime == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(actualEndTime)
		}
		parcel.writeString(eventType)
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		parcel.writeString(status)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Event> {
		override fun createFromParcel(parcel: Parcel): Event {
			// The arguments are read by position, so each read must match the write order above. A
			// swap or a missing flag read would shift every later field onto the wrong bytes.
			return Event(
				if (parcel.readInt() == 0) null else parcel.readLong(),
				if (parcel.readInt() == 0) null else parcel.readLong(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readLong(),
				if (parcel.readInt() == 0) null else parcel.readLong(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<Event?> {
			return arrayOfNulls(size)
		}
	}
}
