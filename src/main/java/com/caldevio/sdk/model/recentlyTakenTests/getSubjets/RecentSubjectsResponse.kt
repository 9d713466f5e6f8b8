/*
 * Carries an optional course and an optional list of subjects, filled by Gson and passed between
 * Android components as a Parcelable. Each part is written as a presence int, followed by either
 * the nested Course encoding or a size and then each Subject's encoding. The constructor reads
 * these back in the same order through Course.CREATOR and Subject.CREATOR.
 */
package com.caldevio.sdk.model.recentlyTakenTests.getSubjets

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RecentSubjectsResponse(
    @SerializedName("course") val course: Course? = null,
    @SerializedName("subjects") val subjects: List<Subject>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it != 0) Course.CREATOR.createFromParcel(parcel) else null },
        parcel.readInt().let {
            if (it != 0) {
                // Subjects are written as a count followed by each element, without per-element flags
                val size = parcel.readInt()
                // The list is presized from the stored count, so a present but empty list reads
                // size 0 and comes back empty rather than null.
                val list = ArrayList<Subject>(size)
                for (i in 0 until size) {
                    list.add(Subject.CREATOR.createFromParcel(parcel))
                }
                list
            } else null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (course != null) {
            parcel.writeInt(1)
            course.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (subjects != null) {
            parcel.writeInt(1)
            parcel.writeInt(subjects.size)
            // Elements are written by calling writeToParcel directly, so each Subject's output
            // must match what Subject.CREATOR reads back.
            for (subject in subjects) {
                subject.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RecentSubjectsResponse> {
        override fun createFromParcel(parcel: Parcel): RecentSubjectsResponse {
            return RecentSubjectsResponse(parcel)
        }

        override fun newArray(size: Int): Array<RecentSubjectsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
