/*
 * Groups analytics, client, IP and product details into one mutable record that Gson fills and
 * Android parcels. Each nested object is written inline after a presence marker through its own
 * writeToParcel, and read back through that type's CREATOR, so each nested type's read and write
 * orders must match too.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LocationInfo(
    @SerializedName("analyticsInfo") var analyticsInfo: AnalyticsInfo? = null,
    @SerializedName("clientInfo") var clientInfo: ClientInfo? = null,
    @SerializedName("ipInfo") var ipInfo: IpInfo? = null,
    @SerializedName("productInfo") var productInfo: ProductInfo? = null
) : Parcelable {
    /**
     * A marker of 0 yields null and skips the nested read. Otherwise the nested CREATOR consumes
     * exactly the values its writeToParcel produced before the next marker is read.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else AnalyticsInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ClientInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else IpInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ProductInfo.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (analyticsInfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The !! holds because the check just above saw a non-null value. The properties are
            // var, so Kotlin does not smart-cast them.
            analyticsInfo!!.writeToParcel(parcel, flags)
        }
        if (clientInfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            clientInfo!!.writeToParcel(parcel, flags)
        }
        if (ipInfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            ipInfo!!.writeToParcel(parcel, flags)
        }
        if (productInfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            productInfo!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LocationInfo> {
        override fun createFromParcel(parcel: Parcel): LocationInfo {
            return LocationInfo(parcel)
        }

        override fun newArray(size: Int): Array<LocationInfo?> {
            return arrayOfNulls(size)
        }
    }
}
