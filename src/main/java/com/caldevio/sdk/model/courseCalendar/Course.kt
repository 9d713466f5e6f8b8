/*
 * Holds one course as parsed by Gson from JSON keys such as courseName and passes it between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must visit the
 * fields in the same order. Android rebuilds the object through CREATOR.
 */
package com.caldevio.sdk.model.courseCalendar

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Course(

  @field:SerializedName("courseName")
  val CourseName: String? = null,

  @field:SerializedName("id")
  val id: Int? = null,

  @field:SerializedName("isPersonalized")
  val isPersonalized: Boolean? = null,

  @field:SerializedName("primaryUserId")
  val primaryUserId: Int? = null,

  @field:SerializedName("maxStudents")
  val maxStudents: Int? = null
) : Parcelable {
  /**
   * Reads fields back in the order writeToParcel wrote them. Each nullable number is preceded by a
   * 0/1 flag: an id of 5 reads as flag 1 then 5, while flag 0 yields null and reads nothing more.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString(),
          if(parcel.readInt() == 0) null else parcel.readInt(),
          if(parcel.readInt() == 0) null else parcel.readInt() != 0,
          if(parcel.readInt() == 0) null else parcel.readInt(),
          if(parcel.readInt() == 0) null else parcel.readInt()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(CourseName)
    if(id == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeInt(id)
    }

    // The Boolean is written as a flag followed by 1 for true or 0 for false, which the
    // constructor turns back into a Boolean with != 0.
    if(isPersonalized == null ) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeInt(if(isPersonalized == true) 1 else 0)
    }

    if(primaryUserId == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeInt(primaryUserId)
    }

    if(maxStudents == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeInt(maxStudents)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<Course> {
      override fun createFromParcel(parcel: Parcel): Course {
        return Course(parcel)
      }

      override fun newArray(size: Int): Array<Course?> {
        return arrayOfNulls(size)
      }
    }
  }
}
