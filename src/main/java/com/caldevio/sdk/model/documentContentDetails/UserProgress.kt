/*
 * Holds a user's progress on one content item, mapped from JSON by Gson and made Parcelable. Every
 * field is non-null, so no presence markers are written. writeToParcel emits the values in
 * declaration order, and CREATOR reads them back in that same order, with ContentData's own parcel
 * form embedded third.
 */
package com.caldevio.sdk.model.documentContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserProgress(
    @SerializedName("percentCompleted")
    val percentCompleted: Double,
    @SerializedName("isBookmarked")
    val isBookmarked: Boolean,
    @SerializedName("contentData")
    val contentData: ContentData,
    @SerializedName("showProgress")
    val showProgress: Boolean,
    @SerializedName("contentId")
    val contentId: Int,
    @SerializedName("userId")
    val userId: Int,
    @SerializedName("subjectId")
    val subjectId: Int,
    @SerializedName("bookmarkTimeInMillis")
    val bookmarkTimeInMillis: Long,
    @SerializedName("lastActivityDate")
    val lastActivityDate: Long,
    @SerializedName("chapterId")
    val chapterId: Int,
    @SerializedName("courseId")
    val courseId: Int,
    @SerializedName("contentType")
    val contentType: String,
    @SerializedName("status")
    val status: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UserProgress> {
        override fun createFromParcel(parcel: Parcel): UserProgress {
            // Reads must match writeToParcel one for one, because swapping any two ints or longs
            // would shift every later field without an error. The !! on the two strings throws
            // NullPointerException if a null string was parceled.
            return UserProgress(
                parcel.readDouble(),
                parcel.readInt() != 0,
                ContentData.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserProgress?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(percentCompleted)
        // Booleans travel as ints, 1 for true and 0 for false, and any non-zero int reads back as
        // true.
        parcel.writeInt(if (isBookmarked) 1 else 0)
        // ContentData writes its fields inline here with no marker, so its createFromParcel must
        // consume exactly what this call writes.
        contentData.writeToParcel(parcel, flags)
        parcel.writeInt(if (showProgress) 1 else 0)
        parcel.writeInt(contentId)
        parcel.writeInt(userId)
        parcel.writeInt(subjectId)
        parcel.writeLong(bookmarkTimeInMillis)
        parcel.writeLong(lastActivityDate)
        parcel.writeInt(chapterId)
        parcel.writeInt(courseId)
        parcel.writeString(contentType)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }
}
