/*
 * Carries a currency symbol attribute as a dataType and value string pair from Gson, and parcels
 * it as two strings in that order. Attributes embeds it after a presence flag.
 */
package com.caldevio.sdk.model.payment.packageList

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CurrencySymbol(
    @SerializedName("dataType") val dataType: String? = null,
    @SerializedName("value") val value: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dataType)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CurrencySymbol> {
            // Reads dataType and then value, matching the write order; a string written as null
            // reads back as null, so empty fields survive the round trip.
            override fun createFromParcel(parcel: Parcel): CurrencySymbol {
                return CurrencySymbol(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CurrencySymbol?> {
                return arrayOfNulls(size)
            }
        }
    }
}
