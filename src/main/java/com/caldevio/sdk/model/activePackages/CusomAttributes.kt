/*
 * Carries four optional string attributes parsed from JSON keys and moves them through Android
 * Parcels. writeToParcel and createFromParcel must handle the fields in the same fixed order,
 * since a Parcel has no field names.
 */
package com.caldevio.sdk.model.activePackages

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CusomAttributes(

    @field:SerializedName("lms-course-ids")
    val lmsCourseIds: String? = null,

    @field:SerializedName("razorpay_plan_id")
    val razorpayPlanId: String? = null,

    @field:SerializedName("total_recurrence_count")
    val totalRecurrenceCount: String? = null,

    @field:SerializedName("CurrencySymbol")
    val currencySymbol: String? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so no separate presence flag is needed here, unlike in
        // ActivePackages.
        parcel.writeString(lmsCourseIds)
        parcel.writeString(razorpayPlanId)
        parcel.writeString(totalRecurrenceCount)
        parcel.writeString(currencySymbol)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CusomAttributes> {
        override fun createFromParcel(parcel: Parcel): CusomAttributes {
            // Each read fills the next constructor parameter in order, so this order must match
            // the write order exactly.
            return CusomAttributes(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CusomAttributes?> {
            return arrayOfNulls(size)
        }
    }
}
