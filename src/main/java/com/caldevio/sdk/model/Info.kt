/*
 * Course settings inside CourseInfo: class size, delivery type and test provider.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcelled field by field: writeToParcel stores maxStudents as a tagged value and then the two
 * strings, and the Parcel constructor must read them in exactly that order.
 */
data class Info(
    @SerializedName("maxStudents") val maxStudents: Int? = null,
    @SerializedName("courseType") val courseType: String? = null,
    @SerializedName("testProvider") val testProvider: String? = null
) : Parcelable {
    /**
     * maxStudents goes through readValue because it is a nullable Int, so an absent class size
     * keeps its null tag and does not become 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(maxStudents)
        parcel.writeString(courseType)
        parcel.writeString(testProvider)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Info> {
        override fun createFromParcel(parcel: Parcel) = Info(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Info>(size)
    }
}
