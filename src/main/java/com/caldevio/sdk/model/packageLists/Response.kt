/*
 * Carries a master package and a list of package details. Parcelling writes the master package
 * inline, then writes the list as a flag, a size and one flagged entry per item, and the parcel
 * constructor rebuilds both in that order. Null list items come back as nulls in their original
 * slots.
 */
package com.caldevio.sdk.model.packageLists

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("clientMasterPackage")
    val clientMasterPackage: ClientMasterPackage? = null,
    @SerializedName("clientPackageDetails")
    val clientPackageDetails: List<ClientPackageDetailsItem?>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ClientMasterPackage.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // The size is read before any item, so the list is presized and exactly that many
            // flagged entries are consumed. An empty list writes size 0 and reads back as an empty
            // list, which stays distinct from a null list.
            val size = parcel.readInt()
            ArrayList<ClientPackageDetailsItem?>(size).apply {
                repeat(size) {
                    add(if (parcel.readInt() == 0) null else ClientPackageDetailsItem.CREATOR.createFromParcel(parcel))
                }
            }
        }
    ) {
    }

    // Nullable values and list items are preceded by an int flag: 0 = null, 1 = value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (clientMasterPackage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            clientMasterPackage.writeToParcel(parcel, flags)
        }
        if (clientPackageDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, the list [item, null] writes 1, then 2, then 1 followed by the item's
            // fields, then 0.
            parcel.writeInt(clientPackageDetails.size)
            for (item in clientPackageDetails) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Response> {
        override fun createFromParcel(parcel: Parcel): Response {
            return Response(parcel)
        }

        override fun newArray(size: Int): Array<Response?> {
            return arrayOfNulls(size)
        }
    }
}
