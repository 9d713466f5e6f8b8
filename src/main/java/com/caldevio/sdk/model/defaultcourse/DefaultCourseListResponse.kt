/*
 * Holds the course list that Gson reads from a JSON "courses" field, and carries it between
 * Android components as a Parcelable. writeToParcel writes the item count and then each item in
 * order. createFromParcel reads that count back and rebuilds the same number of items from the
 * Parcel.
 */
package com.caldevio.sdk.model.defaultcourse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DefaultCourseListResponse(

    @field:SerializedName("courses")
    val courses: List<DefaultCoursesItem>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DefaultCourseListResponse> {
        override fun createFromParcel(parcel: Parcel): DefaultCourseListResponse {
            // Size-prefixed list, matching writeToParcel
            val size = parcel.readInt()
            // The list is presized to the written count; a count of 0 yields an empty list and no
            // items are read.
            val courses = ArrayList<DefaultCoursesItem>(size)
            for (i in 0 until size) {
                courses.add(DefaultCoursesItem.CREATOR.createFromParcel(parcel))
            }
            return DefaultCourseListResponse(courses)
        }

        override fun newArray(size: Int): Array<DefaultCourseListResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(courses.size)
        courses.forEach {
            it.writeToParcel(out, flags)
        }
    }
}
