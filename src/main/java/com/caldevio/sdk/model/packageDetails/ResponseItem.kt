/*
 * One package of the package details reply: its package info, the contents it gives access to and
 * the page attributes to show it with.
 */
package com.caldevio.sdk.model.packageDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * All three parts are nullable, so a reply missing any of "packageInfo", "availableContent" or
 * "pageAttributes" still parses, with that part left null.
 */
data class ResponseItem(
    @SerializedName("packageInfo") val packageInfo: PackageInfo? = null,
    @SerializedName("availableContent") val availableContent: AvailableContent? = null,
    @SerializedName("pageAttributes") val pageAttributes: PageAttributes? = null
) : Parcelable {
    /**
     * Each nested object is read with its own class's loader, in the order writeToParcel writes
     * them. Swapping two reads would hand one type's bytes to another type's creator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(PackageInfo::class.java.classLoader),
        parcel.readParcelable(AvailableContent::class.java.classLoader),
        parcel.readParcelable(PageAttributes::class.java.classLoader)
    )

    /**
     * writeParcelable records the class name before the contents. For a null part it writes a null
     * marker, which readParcelable turns back into null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(packageInfo, flags)
        parcel.writeParcelable(availableContent, flags)
        parcel.writeParcelable(pageAttributes, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ResponseItem> {
        override fun createFromParcel(parcel: Parcel) = ResponseItem(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ResponseItem>(size)
    }
}
