/*
 * Groups four optional nested attribute objects, mapped by Gson from hyphenated, underscored and
 * capitalised JSON keys, and parcels them as one unit. Each nested object is written by its own
 * writeToParcel and read back by its own CREATOR. So both the outer order here and each inner
 * layout must stay in step.
 */
package com.caldevio.sdk.model.payment.packageList

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Attributes(
    @SerializedName("lms-course-ids") val lmsCourseIds: LmsCourseIds? = null,
    @SerializedName("razorpay_plan_id") val razorpayPlanId: RazorpayPlanId? = null,
    @SerializedName("total_recurrence_count") val totalRecurrenceCount: TotalRecurrenceCount? = null,
    @SerializedName("CurrencySymbol") val currencySymbol: CurrencySymbol? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nested object is written as a presence flag followed by its contents
        if (lmsCourseIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The flags argument is passed through unchanged, so nested writes see the same write
            // flags as this object.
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

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Attributes> {
            // Each readInt reads a presence flag, and only on 1 is the nested CREATOR called. That
            // CREATOR consumes exactly what its writeToParcel wrote and leaves the parcel at the
            // next flag. A parcel of 0, 1, plan fields, 0, 0 yields only razorpayPlanId set.
            override fun createFromParcel(parcel: Parcel): Attributes {
                return Attributes(
                    if (parcel.readInt() == 0) null else parcelableCreator<LmsCourseIds>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else RazorpayPlanId.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else TotalRecurrenceCount.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else CurrencySymbol.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Attributes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
