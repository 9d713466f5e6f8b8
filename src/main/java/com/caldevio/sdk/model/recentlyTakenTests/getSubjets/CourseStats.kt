/*
 * Holds six optional integer identifiers and counts for a course, filled by Gson from the named
 * JSON keys and passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must agree on field order: courseId, id, studentsEnrolled, subjectsCount, testCount,
 * videoCount. CREATOR is what Android calls to rebuild an instance from that stream.
 */
package com.caldevio.sdk.model.recentlyTakenTests.getSubjets

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CourseStats(
    @SerializedName("courseId") val courseId: Int? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("studentsEnrolled") val studentsEnrolled: Int? = null,
    @SerializedName("subjectsCount") val subjectsCount: Int? = null,
    @SerializedName("testCount") val testCount: Int? = null,
    @SerializedName("videoCount") val videoCount: Int? = null
) : Parcelable {
    // Each nullable value is stored as a presence flag followed by the value itself
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A present value takes two ints and an absent one takes one, so reordering these blocks
        // would misalign every later read in the constructor.
        courseId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        studentsEnrolled?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        subjectsCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        testCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        videoCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CourseStats> {
        override fun createFromParcel(parcel: Parcel): CourseStats {
            return CourseStats(parcel)
        }

        override fun newArray(size: Int): Array<CourseStats?> {
            return arrayOfNulls(size)
        }
    }
}
