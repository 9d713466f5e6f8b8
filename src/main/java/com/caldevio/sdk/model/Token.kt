/*
 * Wraps a TokenResponse and a status flag as a Gson-mapped Parcelable. The nested response sits
 * between presence flags and is written and read through TokenResponse's own methods, so the field
 * orders of both classes must stay in step.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Token(
    @SerializedName("response") val response: TokenResponse? = null,
    @SerializedName("status") val status: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            response!!.writeToParcel(parcel, flags);
        }
        if (status == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(if (status!!) 1 else 0);
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Token> {
        override fun createFromParcel(parcel: Parcel): Token {
            // Arguments evaluate left to right, so the response flag and fields are read before
            // the status flag; for example, a status of true arrives as 1 then 1.
            return Token(
                if (parcel.readInt() == 0) null else TokenResponse.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<Token?> {
            return arrayOfNulls(size)
        }
    }
}
