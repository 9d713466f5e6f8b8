/*
 * Wraps an API reply made of an optional Response and an optional status flag, and parcels both
 * with a presence int ahead of each value.
 */
package com.caldevio.sdk.model.documentContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DocumentContentDetails(
    @SerializedName("response")
    val response: Response? = null,
    @SerializedName("status")
    val status: Boolean? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DocumentContentDetails> {
        override fun createFromParcel(parcel: Parcel): DocumentContentDetails {
            // The response flag is read first; when it is non-zero, Response's CREATOR reads that
            // object's fields from the same parcel before the status flag is read, so Response's
            // writer and reader must consume exactly the same fields.
            return DocumentContentDetails(
                parcel.readInt().takeIf { it != 0 }?.let { Response.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
            )
        }

        override fun newArray(size: Int): Array<DocumentContentDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.response.writeToParcel(parcel, flags)
        }
        if (this.status == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        // A true status is stored as 1, 1 and a false one as 1, 0.
        parcel.writeInt(if (this.status) 1 else 0)
    }
}
