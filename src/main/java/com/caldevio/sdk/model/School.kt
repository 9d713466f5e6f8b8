/*
 * The school of an enrollment, parcelled inline by Enrollment.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcelled as id, instituteId and name, and read back in that order by the Parcel constructor.
 */
data class School(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("instituteId") val instituteId: Int? = null,
    @SerializedName("name") val name: String? = null
) : Parcelable {
    /**
     * id and instituteId are both tagged Int values, so swapping their order on one side would not
     * fail: a school with id 7 and instituteId 3 would come back with id 3 and instituteId 7.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(instituteId)
        parcel.writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<School> {
        override fun createFromParcel(parcel: Parcel) = School(parcel)

        override fun newArray(size: Int) = arrayOfNulls<School>(size)
    }
}
