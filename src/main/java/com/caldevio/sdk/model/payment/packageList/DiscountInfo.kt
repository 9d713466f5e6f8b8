/*
 * Describes a discount filled by Gson and parcels it in five slots. Strings go in directly, while
 * isFreeTrial and status each become a presence int followed by 1 or 0. createFromParcel reads
 * these back in the same order.
 */
package com.caldevio.sdk.model.payment.packageList

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * promoType is the only mutable property, so it can be changed after parsing while the other
 * fields stay fixed.
 */
data class DiscountInfo(
    @SerializedName("promoType") var promoType: String? = null,
    @SerializedName("discountType") val discountType: String? = null,
    @SerializedName("isFreeTrial") val isFreeTrial: Boolean? = null,
    @SerializedName("discountPrice") val discountPrice: String? = null,
    @SerializedName("status") val status: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(promoType)
        parcel.writeString(discountType)
        // Nullable booleans are written as a presence flag followed by 1 or 0
        if (isFreeTrial == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFreeTrial) 1 else 0)
        }
        parcel.writeString(discountPrice)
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

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DiscountInfo> {
            // For a Boolean field, flags 1, 1 read back as true, 1, 0 read back as false, and a
            // lone 0 reads back as null because the second readInt is skipped.
            override fun createFromParcel(parcel: Parcel): DiscountInfo {
                return DiscountInfo(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<DiscountInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
