/*
 * Pairs a package Response with a status flag that Gson parses, and carries both between Android
 * components as a Parcelable.
 */
package com.caldevio.sdk.model.masterPackageDetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MasterPackageDetails(

    @SerializedName("response")
    val response: Response? = null,

    @SerializedName("status")
    val status: Boolean? = null
) : Parcelable {

    // Each nullable field is preceded by an int flag: 0 = null, 1 = present
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Response is written inline right after its flag, so reading must call
            // Response.CREATOR at that same position.
            response.writeToParcel(parcel, flags)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as a second int, so a present true status takes two ints, 1
            // then 1.
            parcel.writeInt(if (status) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MasterPackageDetails> {
        override fun createFromParcel(parcel: Parcel): MasterPackageDetails {
            // Reads in write order; for status the flag comes first, then the value, so ints 1,0
            // give false.
            return MasterPackageDetails(
                if (parcel.readInt() == 0) null else Response.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<MasterPackageDetails?> {
            return arrayOfNulls(size)
        }
    }
}
