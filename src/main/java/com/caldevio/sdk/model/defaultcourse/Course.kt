/*
 * The course of a default-course offer.
 */
package com.caldevio.sdk.model.defaultcourse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON key isPersonalized onto personalized; because every parameter defaults to
 * null, absent keys stay null.
 */
data class Course(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("courseName") val courseName: String? = null,
    @SerializedName("maxStudents") val maxStudents: Int? = null,
    @SerializedName("websiteLink") val websiteLink: String? = null,
    @SerializedName("isPersonalized") val personalized: Boolean? = null,
    @SerializedName("subjects") val subjects: List<String>? = null
) : Parcelable {
    /**
     * Reads in write order; createStringArrayList gives back null when a null list was written, so
     * subjects keeps null apart from an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.createStringArrayList()
    )

    /**
     * The order here must match the secondary constructor: swapping name and courseName, for
     * example, would silently exchange them on read. Boolean? goes through writeValue so a null
     * survives.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(courseName)
        parcel.writeValue(maxStudents)
        parcel.writeString(websiteLink)
        parcel.writeValue(personalized)
        parcel.writeStringList(subjects)
    }

    override fun describeContents() = 0

    /**
     * The companion named CREATOR becomes the static field Android uses to rebuild a Course.
     */
    companion object CREATOR : Parcelable.Creator<Course> {
        override fun createFromParcel(parcel: Parcel) = Course(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Course>(size)
    }
}
