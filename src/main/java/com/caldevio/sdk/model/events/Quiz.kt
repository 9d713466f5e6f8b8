/*
 * Models a quiz tied to a promo event, filled from JSON by Gson and passed between Android
 * components as a Parcel. writeToParcel and CREATOR must write and read the same fields in the
 * same order.
 */
package com.caldevio.sdk.model.events

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Quiz(

	@field:SerializedName("totalQuestions")
	val totalQuestions: Int? = null,

	@field:SerializedName("videoSource")
	val videoSource: String? = null,

	@field:SerializedName("provider")
	val provider: String? = null,

	@field:SerializedName("providerId")
	val providerId: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("promoEventId")
	val promoEventId: Int? = null,

	@field:SerializedName("extChannelId")
	val extChannelId: Int? = null

) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Each nullable Int is written as a presence flag, then its value: 12 becomes 1,12, while
		// null becomes a lone 0, so no stray value is read back.
		totalQuestions?.let {
			parcel.writeInt(1)
			parcel.writeInt(totalQuestions)
		} ?: parcel.writeInt(0)
		parcel.writeString(videoSource)
		parcel.writeString(provider)
		parcel.writeString(providerId)
		id?.let {
			parcel.writeInt(1)
			parcel.writeInt(id)
		} ?: parcel.writeInt(0)
		promoEventId?.let {
			parcel.writeInt(1)
			parcel.writeInt(promoEventId)
		} ?: parcel.writeInt(0)
		extChannelId?.let {
			parcel.writeInt(1)
			parcel.writeInt(extChannelId)
		} ?: parcel.writeInt(0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<Quiz> {
			override fun createFromParcel(parcel: Parcel): Quiz {
				// Reads in exactly the write order; a flag of 0 yields null without reading a
				// value, which keeps the later fields aligned.
				return Quiz(
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else parcel.readInt()
				)
			}

			override fun newArray(size: Int): Array<Quiz?> {
				return arrayOfNulls(size)
			}
		}
	}

}
