/*
 * Holds an enrollment date, a promo event id, an enrolled state, a user id and nested Attributes,
 * which Gson fills from the annotated keys and which Android sends as a Parcelable. Each nullable
 * field is preceded by a 0/1 presence flag, and createFromParcel must read the fields in exactly
 * the order writeToParcel writes them.
 */
package com.caldevio.sdk.model.events

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Enrollment (

	@SerializedName("enrollmentDate") val enrollmentDate : Long? = null,
	@SerializedName("attributes") val attributes : Attributes? = null,
	@SerializedName("promoEventId") val promoEventId : Int? = null,
	@SerializedName("isEnrolled") val isEnrolled : Boolean? = null,
	@SerializedName("userId") val userId : Int? = null
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (enrollmentDate == null) {
			parcel.writeInt(0)
		}
		else {
			parcel.writeInt(1)
			parcel.writeLong(enrollmentDate)
		}
		if (attributes == null) {
			parcel.writeInt(0)
		}
		else {
			parcel.writeInt(1)
			// The nested object's data follows its flag in this same parcel, so createFromParcel
			// hands the parcel to Attributes.CREATOR at exactly this position.
			attributes.writeToParcel(parcel, flags)
		}
		if (promoEventId == null) {
			parcel.writeInt(0)
		}
		else {
			parcel.writeInt(1)
			parcel.writeInt(promoEventId)
		}
		if (isEnrolled == null) {
			parcel.writeInt(0)
		}
		else {
			parcel.writeInt(1)
			// A Boolean takes two ints: the presence flag, then 1 for true or 0 for false. So true
			// writes 1, 1 and false writes 1, 0.
			parcel.writeInt(if (isEnrolled) 1 else 0)
		}
		if (userId == null) {
			parcel.writeInt(0)
		}
		else {
			parcel.writeInt(1)
			parcel.writeInt(userId)
		}
	}

	companion object CREATOR : Parcelable.Creator<Enrollment> {
		override fun createFromParcel(parcel: Parcel): Enrollment {
			// When reading isEnrolled back, any nonzero stored value becomes true.
			return Enrollment(
				if (parcel.readInt() == 0) null else parcel.readLong(),
				if (parcel.readInt() == 0) null else Attributes.CREATOR.createFromParcel(parcel),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else parcel.readInt())
		}

		override fun newArray(size: Int): Array<Enrollment?> {
			return arrayOfNulls(size)
		}
	}
}
