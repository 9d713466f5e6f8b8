/*
 * Holds a user's notification and language preferences, filled by Gson from the JSON keys named in
 * SerializedName and passed between Android components as a Parcel. writeToParcel and
 * createFromParcel must keep the same field order: email flag, the two strings, then the mobile
 * and push flags.
 */
package com.caldevio.sdk.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpdatePreferenceInfo(

	@field:SerializedName("emailNotification")
	val emailNotification: Boolean? = null,

	@field:SerializedName("selectedLangCodes")
	val selectedLangCodes: String? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("mobileAlert")
	val mobileAlert: Boolean? = null,

	@field:SerializedName("pushNotification")
	val pushNotification: Boolean? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A null Boolean writes only 0, while a set one writes 1 and then its value, so false
		// becomes 1,0 and true becomes 1,1.
		if (emailNotification == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (emailNotification) 1 else 0)
		}
		// writeString accepts null, so the strings need no presence flag.
		parcel.writeString(selectedLangCodes)
		parcel.writeString(message)
		if (mobileAlert == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (mobileAlert) 1 else 0)
		}
		if (pushNotification == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (pushNotification) 1 else 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
	 * requires.
	 */
	companion object CREATOR : Parcelable.Creator<UpdatePreferenceInfo> {
		@SuppressLint("ParcelClassLoader")
		override fun createFromParcel(parcel: Parcel): UpdatePreferenceInfo {
			// Nullable booleans are written as a presence flag followed by the value
			return UpdatePreferenceInfo(
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<UpdatePreferenceInfo?> {
			return arrayOfNulls(size)
		}
	}
}
