/*
 * Carries a catchup stream and a type string, mapped to JSON keys through Gson, and passes them
 * between Android components as a Parcel. The two fields are written and read in the same order.
 */
package com.caldevio.sdk.model.interactiveSession

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WhiteBoardCatchupStreamResponse(
    @SerializedName("catchupStream") val catchupStream: CatchupStream? = null,
    @SerializedName("type") val type: String? = null
) : Parcelable {

    // The stream is written as a presence flag (0/1) followed by its contents.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (catchupStream == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // CatchupStream writes its fields inline, so its CREATOR must consume exactly those
            // values before type is read.
            catchupStream.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WhiteBoardCatchupStreamResponse> {
        override fun createFromParcel(parcel: Parcel): WhiteBoardCatchupStreamResponse {
            // The nested creator runs only when the flag is 1, and the string is read after it.
            return WhiteBoardCatchupStreamResponse(
                if (parcel.readInt() == 0) null else CatchupStream.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WhiteBoardCatchupStreamResponse?> {
            return arrayOfNulls(size)
        }
    }
}
