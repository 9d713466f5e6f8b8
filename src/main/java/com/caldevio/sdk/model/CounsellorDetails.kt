/*
 * A student's assigned counsellor as the user record carries it; parcelled inline by User.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson fills the four fields from the annotated keys, and Android copies the object through a
 * Parcel: writeToParcel writes id, name, email and mobile in declaration order, and the Parcel
 * constructor reads them back in that same order, so the two must change together.
 */
data class CounsellorDetails(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("mobile") val mobile: String? = null
) : Parcelable {
    /**
     * readValue returns the boxed value that writeValue stored, so a null id comes back as null;
     * the as? cast also turns any other stored type into null instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(mobile)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CounsellorDetails> {
        override fun createFromParcel(parcel: Parcel) = CounsellorDetails(parcel)

        override fun newArray(size: Int) = arrayOfNulls<CounsellorDetails>(size)
    }
}
