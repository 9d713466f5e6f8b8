/*
 * Holds an event's start and end dates, text fields, visibility and result data, which Gson fills
 * from the annotated keys and which Android passes as a Parcelable. The name property comes from
 * the capitalized JSON key "Name". writeToParcel writes the eleven fields in constructor order,
 * and createFromParcel reads them back in that same order. Nullable numbers and the Boolean carry
 * a leading 0/1 flag. Strings are written without one, because Parcel.writeString records null
 * itself.
 */
package com.caldevio.sdk.model.events

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Event (

	@SerializedName("endDate") val endDate : Long? = null,
	@SerializedName("description") val description : String? = null,
	@SerializedName("eventType") val eventType : String? = null,
	@SerializedName("id") val id : Int? = null,
	@SerializedName("isVisible") val isVisible : Boolean? = null,
	@SerializedName("startDate") val startDate : Long? = null,
	@SerializedName("Name") val name : String? = null,
	@SerializedName("status") val status : String? = null,
	@SerializedName("resultStatus") val resultStatus : String? = null,
	@SerializedName("resultSource") val resultSource : String? = null,
	@SerializedName("resultId") val resultId : Int? = null
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (endDate == null) {
			parcel.writeInt(0)
		}
		else {
			parcel.writeInt(1)
			// endDate and startDate are Longs, so the read side must use readLong for them.
			// Reading an Int there would shift every later field.
			parcel.writeLong(endDate)
		}
		// No flag is needed here, since readString returns null for a string that was written as
		// null.
		parcel.writeString(description)
		parcel.writeString(eventType)
		if (id == null) {
			parcel.writeInt(0)
		}
		else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		if (isVisible == null) {
			parcel.writeInt(0)
		}
		else {
			parcel.writeInt(1)
			parcel.writeInt(if (isVisible) 1 else 0)
		}
		if (startDate == null) {
			parcel.writeInt(0)
		}
		else {
			parcel.writeInt(1)
			parcel.writeLong(startDate)
		}
		parcel.writeString(name)
		parcel.writeString(status)
		parcel.writeString(resultStatus)
		parcel.writeString(resultSource)
		if (resultId == null) {
			parcel.writeInt(0)
		}
		else {
			parcel.writeInt(1)
			parcel.writeInt(resultId)
		}
	}

	companion object CREATOR : Parcelable.Creator<Event> {
		override fun createFromParcel(parcel: Parcel): Event {
			// The reads mirror writeToParcel. For example, an absent endDate followed by a
			// description reads flag 0, then the string directly.
			return Event(
				if (parcel.readInt() == 0) null else parcel.readLong(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else parcel.readLong(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt())
		}

		override fun newArray(size: Int): Array<Event?> {
			return arrayOfNulls(size)
		}
	}
}
