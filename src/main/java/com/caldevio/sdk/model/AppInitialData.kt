/*
 * Carries app start-up configuration, mapped from JSON by Gson names, and makes it Parcelable.
 * Strings are written and read in declaration order; isSupported, the only non-string, takes two
 * ints: a presence flag, then 1 or 0 for the value. The companion object itself serves as the
 * CREATOR the framework looks up.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AppInitialData(
    @SerializedName("pgURL") val pgURL: String? = null,
    @SerializedName("product") val product: String? = null,
    @SerializedName("search") val search: String? = null,
    @SerializedName("location") val location: String? = null,
    @SerializedName("api") val api: String? = null,
    @SerializedName("isSupported") val isSupported: Boolean? = null,
    @SerializedName("tenantCode") val tenantCode: String? = null,
    @SerializedName("proxy") val proxy: String? = null
) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes; any change to one side must be made to the
     * other.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // A presence marker precedes the boolean value
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Order must mirror the private constructor: five strings, the isSupported pair, then
     * tenantCode and proxy.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pgURL)
        parcel.writeString(product)
        parcel.writeString(search)
        parcel.writeString(location)
        parcel.writeString(api)
        // true writes 1 then 1, false writes 1 then 0, and null writes only 0, so all three states
        // survive the round trip.
        if (isSupported == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSupported) 1 else 0)
        }
        parcel.writeString(tenantCode)
        parcel.writeString(proxy)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static field of that name, which is what
     * Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<AppInitialData> {
        override fun createFromParcel(parcel: Parcel): AppInitialData {
            return AppInitialData(parcel)
        }

        override fun newArray(size: Int): Array<AppInitialData?> {
            return arrayOfNulls(size)
        }
    }
}
