/*
 * The subjects of a course with the course itself.
 */
package com.caldevio.sdk.model.courseSubjects

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Parcelled as the nested Course followed by the subject list; writeToParcel and the Parcel
 * constructor keep that order.
 */
data class GetCourseSubjects(
    @SerializedName("course") val course: Course? = null,
    @SerializedName("subjects") val subjects: List<SubjectsItem?>? = null
) : Parcelable {
    /**
     * The course comes back through Course's class loader, and the subjects through SubjectsItem's
     * CREATOR, which parcelableCreator fetches. A null list returns null, and null entries in the
     * list return as null entries.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Course::class.java.classLoader),
        parcel.createTypedArrayList(parcelableCreator<SubjectsItem>())
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(course, flags)
        parcel.writeTypedList(subjects)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<GetCourseSubjects> {
        override fun createFromParcel(parcel: Parcel) = GetCourseSubjects(parcel)

        override fun newArray(size: Int) = arrayOfNulls<GetCourseSubjects>(size)
    }
}
