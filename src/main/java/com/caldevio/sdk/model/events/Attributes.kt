/*
 * The address a student gave when enrolling for an event.
 */
package com.caldevio.sdk.model.events

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field, pincode included, is a String, so all four travel through readString and
 * writeString.
 */
data class Attributes(
    @SerializedName("city") val city: String? = null,
    @SerializedName("district") val district: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("pincode") val pincode: String? = null
) : Parcelable {
    /**
     * Reads city, district, state and pincode in the order writeToParcel writes them; a null
     * string reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Keep this order in step with the constructor; swapping two lines exchanges those values on
     * the receiving side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeString(district)
        parcel.writeString(state)
        parcel.writeString(pincode)
    }

    override fun describeContents() = 0

    /**
     * Named CREATOR so Android finds it as the static factory.
     */
    companion object CREATOR : Parcelable.Creator<Attributes> {
        override fun createFromParcel(parcel: Parcel) = Attributes(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Attributes>(size)
    }
}
