/*
 * One LMS course of a category.
 */
package com.caldevio.sdk.model.userSubjectsByCategory

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys are all lowercase ("shortname", "fullname", "displayname") and match the property
 * names exactly. Each field is null when its key is absent.
 */
data class CoursesItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("shortname") val shortname: String? = null,
    @SerializedName("fullname") val fullname: String? = null,
    @SerializedName("displayname") val displayname: String? = null
) : Parcelable {
    /**
     * Reads id through readValue, then shortname, fullname and displayname, the order
     * writeToParcel uses.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(shortname)
        parcel.writeString(fullname)
        parcel.writeString(displayname)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CoursesItem> {
        override fun createFromParcel(parcel: Parcel) = CoursesItem(parcel)

        override fun newArray(size: Int) = arrayOfNulls<CoursesItem>(size)
    }
}
