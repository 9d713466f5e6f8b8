/*
 * Holds four optional strings (product, country code, session id and tenant code) as a Gson-mapped
 * Parcelable that Token nests inside its own parcel.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("product") val product: String? = null,
    @SerializedName("countryCode") val countryCode: String? = null,
    @SerializedName("sessionId") val sessionId: String? = null,
    @SerializedName("tenantCode") val tenantCode: String? = null
) : Parcelable {

    /**
     * Writes no presence flags, because Parcel.writeString carries null itself. Token's reader
     * depends on exactly four strings being consumed here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(product)
        parcel.writeString(countryCode)
        parcel.writeString(sessionId)
        parcel.writeString(tenantCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TokenResponse> {
        override fun createFromParcel(parcel: Parcel): TokenResponse {
            // Reads the strings in the same order writeToParcel wrote them.
            return TokenResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TokenResponse?> {
            return arrayOfNulls(size)
        }
    }
}
