/*
 * Maps seven nullable string features from JSON and carries them through an Android Parcel. The
 * parcel stores no field names, so writeToParcel and the Parcel constructor must list the fields
 * in the same order.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Features(

	@SerializedName("hd_available")
	var hdAvailable: String? = null,

	@SerializedName("cancel_any_time_online")
    val cancelAnyTimeOnline: String? = null,

	@SerializedName("first_7_days_free")
    val first7DaysFree: String? = null,

	@SerializedName("package_pricing")
    val packagePricing: String? = null,

	@SerializedName("concurrent_Screens")
    val concurrentScreens: String? = null,

	@SerializedName("live_hannels_plus_on_demand")
    val liveHannelsPlusOnDemand: String? = null,

	@SerializedName("unlimited_dvr_recording")
    val unlimitedDvrRecording: String? = null
) : Parcelable {
	/**
	 * The seven reads fill hdAvailable through unlimitedDvrRecording by position. Adding a field
	 * means putting its read here and its write in writeToParcel at the same index.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(hdAvailable)
		parcel.writeString(cancelAnyTimeOnline)
		parcel.writeString(first7DaysFree)
		parcel.writeString(packagePricing)
		parcel.writeString(concurrentScreens)
		parcel.writeString(liveHannelsPlusOnDemand)
		parcel.writeString(unlimitedDvrRecording)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The Parcel uses this creator to rebuild a Features, and newArray returns an array of nulls
	 * for the caller to fill.
	 */
	companion object CREATOR : Parcelable.Creator<Features> {
		override fun createFromParcel(parcel: Parcel): Features {
			return Features(parcel)
		}

		override fun newArray(size: Int): Array<Features?> {
			return arrayOfNulls(size)
		}
	}
}
