/*
 * Models a test tied to a promo event, filled from JSON by Gson and parcelled for Android. Strings
 * are written directly, while nullable Ints use a presence flag, so both methods must keep one
 * field order.
 */
package com.caldevio.sdk.model.events

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Test(

	@field:SerializedName("venue")
	val venue: String? = null,

	@field:SerializedName("provider")
	val provider: String? = null,

	@field:SerializedName("providerId")
	val providerId: String? = null,

	@field:SerializedName("testMode")
	val testMode: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("quizCode")
	val quizCode: String? = null,

	@field:SerializedName("promoEventId")
	val promoEventId: Int? = null

) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(venue)
		parcel.writeString(provider)
		parcel.writeString(providerId)
		parcel.writeString(testMode)
		// A present id writes 1 then its value, so 5 gives 1,5; a null id writes only 0.
		id?.let {
			parcel.writeInt(1)
			parcel.writeInt(id)
		} ?: parcel.writeInt(0)
		parcel.writeString(quizCode)
		promoEventId?.let {
			parcel.writeInt(1)
			parcel.writeInt(promoEventId)
		} ?: parcel.writeInt(0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<Test> {
			override fun createFromParcel(parcel: Parcel): Test {
				// Reads fields in the order writeToParcel wrote them; checking the flag before
				// readInt keeps quizCode from reading the id's slot when id is null.
				return Test(
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
				)
			}

			override fun newArray(size: Int): Array<Test?> {
				return arrayOfNulls(size)
			}
		}
	}

}
