/*
 * Carries a learner's progress on one piece of course content, filled from JSON through Gson and
 * passed between Android components as a Parcelable. writeToParcel writes each field in
 * declaration order, and the CREATOR reads them back in exactly that order, so the two halves must
 * always change together. Nullable numbers are written as a presence flag followed by the value.
 * Strings go straight through Parcel's own nullable string support.
 */
package com.caldevio.sdk.model.courseCalendar

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.caldevio.sdk.model.testContentDetails.ContentData

/**
 * Two Kotlin names differ from their JSON keys: percentageCompleted reads "percentCompleted" and
 * contentTypeX reads "contentType".
 */
data class ContentsProgress(
    @SerializedName("courseId")
    val courseId: Int? = null,
    @SerializedName("percentCompleted")
    val percentageCompleted: Float? = null,
    @SerializedName("contentType")
    val contentTypeX: String? = null,
    @SerializedName("contentId")
    val contentId: Int? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("lastActivityDate")
    val lastActivityDate: Long? = null,
    @SerializedName("contentData")
    val contentData: ContentData? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ContentsProgress> {
        // Each nullable value is preceded by a presence flag (0 = null)
        override fun createFromParcel(parcel: Parcel): ContentsProgress {
            // Kotlin evaluates constructor arguments left to right, which is what makes each flag
            // read land before the value it guards.
            return ContentsProgress(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() != 0) ContentData.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<ContentsProgress?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, a courseId of 5 writes 1 then 5, while a null courseId writes only 0 and
     * nothing after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (courseId == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(courseId)
        }
        if (percentageCompleted == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeFloat(percentageCompleted)
        }
        dest.writeString(contentTypeX)
        if (contentId == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(contentId)
        }
        dest.writeString(status)
        if (lastActivityDate == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(lastActivityDate)
        }
        if (contentData == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The nested object writes its own fields inline, so ContentData.CREATOR must consume
            // exactly what this call produces, or every later read shifts.
            contentData.writeToParcel(dest, flags)
        }
    }
}
