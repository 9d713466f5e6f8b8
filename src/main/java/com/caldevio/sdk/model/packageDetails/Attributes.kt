/*
 * Carries four optional nested attribute objects that Gson maps from JSON, and lets them travel
 * between Android components as a Parcelable. writeToParcel writes each field as a presence flag
 * followed by that object's own parcel data. The private Parcel constructor, reached through
 * CREATOR, reads the fields back in the same fixed order.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Attributes(

	@field:SerializedName("lms-course-ids")
	val lmsCourseIds: LmsCourseIds? = null,

	@field:SerializedName("razorpay_plan_id")
	val razorpayPlanId: RazorpayPlanId? = null,

	@field:SerializedName("total_recurrence_count")
	val totalRecurrenceCount: TotalRecurrenceCount? = null,

	@field:SerializedName("CurrencySymbol")
	val currencySymbol: CurrencySymbol? = null
) : Parcelable {
	/**
	 * Must consume flags and nested objects in exactly the order writeToParcel produced them,
	 * because reading one field out of turn misaligns every later read. The last check is written
	 * inverted but means the same thing: a nonzero flag reads a CurrencySymbol.
	 */
	private constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else LmsCourseIds.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else RazorpayPlanId.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else TotalRecurrenceCount.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() != 0) CurrencySymbol.CREATOR.createFromParcel(parcel) else null
	) {
	}

	// Each nullable field is preceded by a presence flag (0 = null, 1 = present).
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (lmsCourseIds == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			lmsCourseIds.writeToParcel(parcel, flags)
		}
		if (razorpayPlanId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			razorpayPlanId.writeToParcel(parcel, flags)
		}
		if (totalRecurrenceCount == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			totalRecurrenceCount.writeToParcel(parcel, flags)
		}
		if (currencySymbol == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			currencySymbol.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
	 * contract looks up.
	 */
	companion object CREATOR : Parcelable.Creator<Attributes> {
			override fun createFromParcel(parcel: Parcel): Attributes {
				return Attributes(parcel)
			}

			override fun newArray(size: Int): Array<Attributes?> {
				return arrayOfNulls(size)
			}
		}
}
