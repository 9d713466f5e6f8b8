/*
 * Carries promotion and discount values from JSON through Gson and parcels them by hand. Parcel
 * cannot hold a null Boolean, so each nullable Boolean is written as two ints: a presence flag,
 * then the value. writeToParcel and the Parcel constructor must keep the same order of the five
 * fields.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DiscountInfo(

	@field:SerializedName("promoType")
	val promoType: String? = null,

	@field:SerializedName("discountType")
	val discountType: String? = null,

	@field:SerializedName("isFreeTrial")
	val isFreeTrial: Boolean? = null,

	@field:SerializedName("discountPrice")
	val discountPrice: String? = null,

	@field:SerializedName("status")
	private val status: Boolean? = null
) : Parcelable {
	// Each nullable Boolean is preceded by a 0/1 flag telling whether it is present
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt() != 0
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(promoType)
		parcel.writeString(discountType)
		if (isFreeTrial == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// true is written as 1 and false as 0, and the reader treats any nonzero value as
			// true. So isFreeTrial = false writes 1, 0 and reads back as false, not null.
			parcel.writeInt(if (isFreeTrial) 1 else 0)
		}
		parcel.writeString(discountPrice)
		// Although status is private, it is still parceled, last and after discountPrice, so it
		// survives a round trip.
		if (status == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (status) 1 else 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DiscountInfo> {
		override fun createFromParcel(parcel: Parcel): DiscountInfo {
			return DiscountInfo(parcel)
		}

		override fun newArray(size: Int): Array<DiscountInfo?> {
			return arrayOfNulls(size)
		}
	}
}
