/*
 * Pairs an optional Course with an optional MasterCourse read by Gson, and flattens both into a
 * Parcel so that DefaultCourseListResponse can store its items back to back.
 */
package com.caldevio.sdk.model.defaultcourse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DefaultCoursesItem(

    @field:SerializedName("course")
    val course: Course? = null,

    @field:SerializedName("masterCourse")
    val masterCourse: MasterCourse? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each field is preceded by a 1 or 0 presence flag, so a null field writes only that flag
        // and nothing more.
        if (course == null) {
            out.writeInt(0)
        }else {
            out.writeInt(1)
            course.writeToParcel(out, flags)
        }
        if (masterCourse == null) {
            out.writeInt(0)
        }else {
            out.writeInt(1)
            masterCourse.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DefaultCoursesItem> {
        override fun createFromParcel(parcel: Parcel): DefaultCoursesItem {
          // Arguments are evaluated left to right, so the Course flag and body are read before the
          // MasterCourse flag, matching the write order.
          return DefaultCoursesItem(
              if (parcel.readInt() == 0) null else Course.CREATOR.createFromParcel(parcel),
              if (parcel.readInt() == 0) null else MasterCourse.CREATOR.createFromParcel(parcel)
          )
        }

        override fun newArray(size: Int): Array<DefaultCoursesItem?> {
            return arrayOfNulls(size)
        }
    }
}
