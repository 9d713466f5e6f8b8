/*
 * One attribute of a promo event: a code with its value, in display order.
 */
package com.caldevio.sdk.model.events

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * seqNo is the only number; code, name and value are strings.
 */
data class AttributesItem(
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("seqNo") val seqNo: Int? = null
) : Parcelable {
    /**
     * The strings come back in write order, then seqNo through readValue, which restores a null
     * seqNo as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    /**
     * The write order code, name, value, seqNo must match the reads in the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(value)
        parcel.writeValue(seqNo)
    }

    override fun describeContents() = 0

    /**
     * Static CREATOR that rebuilds an AttributesItem from a parcel or sizes an array of nulls.
     */
    companion object CREATOR : Parcelable.Creator<AttributesItem> {
        override fun createFromParcel(parcel: Parcel) = AttributesItem(parcel)

        override fun newArray(size: Int) = arrayOfNulls<AttributesItem>(size)
    }
}
