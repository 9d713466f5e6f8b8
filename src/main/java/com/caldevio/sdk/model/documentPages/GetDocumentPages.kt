/*
 * Holds a top-level result with a status flag and a nested Response, which Gson reads from JSON
 * and which is flattened into one Parcel. The Response is written inline through its own
 * writeToParcel, so its data sits between the response flag and the status flag.
 */
package com.caldevio.sdk.model.documentPages

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetDocumentPages(

    @SerializedName("response")
    val response: Response? = null,

    @SerializedName("status")
    val status: Boolean? = null
) : Parcelable {
    // Each value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Response.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Nothing records the Response's length, so the reader depends on Response.CREATOR
            // consuming exactly what this call wrote before it reads the status flag.
            response.writeToParcel(parcel, flags)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A status of true writes flag 1 then 1, and the reader's second readInt() != 0 turns
            // that back into true.
            parcel.writeInt(if (status) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetDocumentPages> {
        override fun createFromParcel(parcel: Parcel): GetDocumentPages {
            return GetDocumentPages(parcel)
        }

        override fun newArray(size: Int): Array<GetDocumentPages?> {
            return arrayOfNulls(size)
        }
    }

}
