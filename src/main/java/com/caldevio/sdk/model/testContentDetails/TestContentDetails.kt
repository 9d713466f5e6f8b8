/*
 * Top-level wrapper that pairs a nested Response with an optional status Boolean, filled from JSON
 * by Gson and passed through a Parcel. Both fields use the same presence-flag layout as Response:
 * an int 0 for null, or 1 followed by the value. createFromParcel reads them in the order
 * writeToParcel writes them.
 */
package com.caldevio.sdk.model.testContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TestContentDetails(
    @SerializedName("response")
    val response: Response? = null,
    @SerializedName("status")
    val status: Boolean? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (response == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Delegates to Response.writeToParcel, so the whole nested Response tree lands
                // inline before the status flag. Response.CREATOR must consume all of it before
                // the status flag can be read.
                response.writeToParcel(this, flags)
            }
            if (status == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (status) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TestContentDetails> {
        override fun createFromParcel(parcel: Parcel): TestContentDetails {
            return TestContentDetails(
                parcel.readInt().let { flag ->
                    when (flag) {
                        // A 0 flag skips Response.CREATOR entirely, so the next int read is the
                        // status presence flag.
                        0 -> null
                        else -> Response.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readInt().let { flag ->
                    when (flag) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<TestContentDetails?> {
            return arrayOfNulls(size)
        }
    }
}
