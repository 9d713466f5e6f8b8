/*
 * Holds two nullable lists of teacher and student feedback entries, which Gson fills from the JSON
 * keys named in SerializedName, and lets them travel inside an Android Parcel. The Parcel
 * constructor and writeToParcel must stay exact mirror images. Both handle teacher first and
 * student second. Null lists and null elements survive the round trip unchanged. The platform
 * rebuilds instances through CREATOR.
 */
package com.caldevio.sdk.model.courseCalendar

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Feedback(
    @SerializedName("teacher")
    val teacher: List<TeacherFeedback?>? = null,
    @SerializedName("student")
    val student: List<StudentFeedback?>? = null
) : Parcelable {
    // Each list is written as a presence flag, a size, then a presence flag per element
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            // For a teacher list holding one entry and then a null, the Parcel holds 1, 2, 1, the
            // entry's own fields, then 0. The size only presizes the ArrayList.
            val size = parcel.readInt()
            ArrayList<TeacherFeedback?>(size).apply {
                repeat(size) {
                    // Each element is rebuilt by TeacherFeedback's own CREATOR. That CREATOR must
                    // consume exactly what TeacherFeedback.writeToParcel wrote, or the student
                    // section that follows is read from the wrong position.
                    add(if (parcel.readInt() == 0) null else TeacherFeedback.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<StudentFeedback?>(size).apply {
                repeat(size) {
                    add(if (parcel.readInt() == 0) null else StudentFeedback.CREATOR.createFromParcel(parcel))
                }
            }
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes a single 0 with no size. An empty list writes 1 and then 0, so the
        // two cases stay distinct after reading back.
        if (teacher == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(teacher.size)
            for (feedback in teacher) {
                if (feedback == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    feedback.writeToParcel(parcel, flags)
                }
            }
        }
        // Student data is written only after the whole teacher section, matching the order in
        // which the constructor reads.
        if (student == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(student.size)
            for (feedback in student) {
                if (feedback == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    feedback.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Feedback> {
        override fun createFromParcel(parcel: Parcel): Feedback {
            return Feedback(parcel)
        }

        override fun newArray(size: Int): Array<Feedback?> {
            return arrayOfNulls(size)
        }
    }


}
