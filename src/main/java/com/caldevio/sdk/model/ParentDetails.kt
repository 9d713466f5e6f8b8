/*
 * Holds a parent's account details, filled from JSON by Gson through the given field names and
 * copied into an Android Parcel for passing between components. writeToParcel and
 * CREATOR.createFromParcel must agree field by field. Each nullable Boolean or Int is preceded by
 * a 1/0 presence marker, while strings are written directly.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@Suppress("UNCHECKED_CAST")
data class ParentDetails(
    @SerializedName("isPasscodeVerified")
    val isPasscodeVerified: Boolean? = null,
    @SerializedName("mobileNumber")
    val mobileNumber: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("hasPasscode")
    val hasPasscode: Boolean? = null,
    @SerializedName("email")
    val email: String? = null
) :
    Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null flag writes only the 0 marker, so the reader skips the value. A present flag
        // becomes a pair: false is written as 1 then 0.
        if (isPasscodeVerified == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (isPasscodeVerified!!) 1 else 0)
        }
        out.writeString(mobileNumber)
        out.writeString(name)
        if (id == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(id)
        }
        if (hasPasscode == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (hasPasscode!!) 1 else 0)
        }
        out.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR :
        Parcelable.Creator<ParentDetails> {
        override fun createFromParcel(parcel: Parcel): ParentDetails {
            // Arguments are read in constructor order, which matches the write order. Reordering
            // either side shifts every later read onto the wrong value.
            return ParentDetails(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ParentDetails?> {
            return arrayOfNulls(size)
        }
    }
}
