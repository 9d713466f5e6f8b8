/*
 * Top-level result holding a status flag and a Response. When parcelled, the nested Response is
 * written inline after its presence flag, and the Boolean follows after its own flag.
 */
package com.caldevio.sdk.model.packageLists

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetPackageLists(
    @SerializedName("response")
    val response: Response? = null,
    @SerializedName("status")
    val status: Boolean? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Response.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) (parcel.readInt() != 0) else null
    ) {
    }

    // Each nullable value is preceded by an int flag: 0 = null, 1 = value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as the int 1 or 0 to match the constructor's nonzero test.
            parcel.writeInt(if (status) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetPackageLists> {
        override fun createFromParcel(parcel: Parcel): GetPackageLists {
            return GetPackageLists(parcel)
        }

        override fun newArray(size: Int): Array<GetPackageLists?> {
            return arrayOfNulls(size)
        }
    }
}
