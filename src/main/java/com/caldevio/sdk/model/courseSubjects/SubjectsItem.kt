/*
 * One subject of a course.
 */
package com.caldevio.sdk.model.courseSubjects

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson fills it from a course's subject list. Parcelling writes the nine fields in declaration
 * order, which the Parcel constructor reads back in the same order, and GetCourseSubjects relies
 * on CREATOR to rebuild each item of its typed list.
 */
data class SubjectsItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("iconUrl") val iconUrl: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("seqNo") val seqNo: Int? = null,
    @SerializedName("courseId") val courseId: Int? = null,
    @SerializedName("masterSubjectCode") val masterSubjectCode: String? = null
) : Parcelable {
    /**
     * The five strings from code to image are read back to back, so moving description before name
     * in only one list would put each value into the other field without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(iconUrl)
        parcel.writeString(image)
        // seqNo and courseId are tagged Int values, so a subject with seqNo 2 and no courseId
        // keeps 2 and null rather than becoming 0.
        parcel.writeValue(seqNo)
        parcel.writeValue(courseId)
        parcel.writeString(masterSubjectCode)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SubjectsItem> {
        override fun createFromParcel(parcel: Parcel) = SubjectsItem(parcel)

        override fun newArray(size: Int) = arrayOfNulls<SubjectsItem>(size)
    }
}
