/*
 * Groups a package list with its master record and flattens both into a Parcel, handing each
 * element to PackagesItem or Master to write itself. Reading mirrors writing field by field, so a
 * change on one side must be matched on the other.
 */
package com.caldevio.sdk.model.payment.packageList

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PackageInfoItem(
    @SerializedName("packages") val packages: List<PackagesItem?>? = null,

    @SerializedName("master") val master: Master? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // Presence flag, then item count, then a presence flag before each item
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            if (parcel.readInt() == 0) null else PackagesItem.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) null else Master(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (packages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(packages.size)
            // Null entries are kept in place rather than dropped. For example, [a, null, b] writes
            // count 3 and flags 1, 0, 1, and it reads back with the same size and positions.
            packages.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        // The master flag comes after all package items, matching the order in which the
        // constructor reads them.
        if (master == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            master.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PackageInfoItem> {
        override fun createFromParcel(parcel: Parcel): PackageInfoItem = PackageInfoItem(parcel)

        override fun newArray(size: Int): Array<PackageInfoItem?> = arrayOfNulls(size)
    }
}
