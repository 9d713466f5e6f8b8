/*
 * Holds one progress record from a bookmark listing. Gson fills it from JSON through the
 * serialized names, and it travels between Android components as a Parcelable. writeToParcel
 * flattens the fields in constructor order, and CREATOR rebuilds them by reading in that same
 * order. The two sides therefore form one wire layout and must change together. Every nullable
 * number, flag and the nested ContentData is preceded by an int marker, 0 for null and 1 for
 * present, while the two strings rely on the parcel's own null handling.
 */
package com.caldevio.sdk.model.listBookmarkContents

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Gson leaves any missing key unset; equality, hashing and
 * copy cover all thirteen values.
 */
data class ProgressItem(@SerializedName("percentCompleted")
                        val percentCompleted: Double? = null,

                        @SerializedName("isBookmarked")
                        val isBookmarked: Boolean? = null,

                        @SerializedName("contentData")
                        val contentData: ContentData? = null,

                        @SerializedName("showProgress")
                        val showProgress: Boolean? = null,

                        @SerializedName("contentId")
                        val contentId: Int? = null,

                        @SerializedName("userId")
                        val userId: Int? = null,

                        @SerializedName("subjectId")
                        val subjectId: Int? = null,

                        @SerializedName("bookmarkTimeInMillis")
                        val bookmarkTimeInMillis: Long? = null,

                        @SerializedName("lastActivityDate")
                        val lastActivityDate: Long? = null,

                        @SerializedName("chapterId")
                        val chapterId: Int? = null,

                        @SerializedName("courseId")
                        val courseId: Int? = null,

                        @SerializedName("contentType")
                        val contentType: String? = null,

                        @SerializedName("status")
                        val status: String? = null) : Parcelable {

    /**
     * Returns 0 because nothing written here carries file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // Marker 0 alone stands for null; otherwise marker 1 is followed by the value, so
        // percentCompleted 0.5 writes 1 then 0.5.
        if (percentCompleted == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(percentCompleted)
        }
        if (isBookmarked == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Booleans go as ints after the marker: false becomes 1, 0 and true becomes 1, 1,
            // which CREATOR turns back with readInt() != 0.
            writeInt((if (isBookmarked) 1 else 0))
        }
        if (contentData == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The nested object writes its fields inline into this parcel and is read back through
            // ContentData.CREATOR, so both must keep one layout or every later field is read at
            // the wrong offset.
            contentData.writeToParcel(this, flags)
        }
        if (showProgress == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((if (showProgress) 1 else 0))
        }
        if (contentId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(contentId)
        }
        if (userId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(userId)
        }
        if (subjectId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(subjectId)
        }
        if (bookmarkTimeInMillis == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Both time fields are written as longs, so CREATOR must read them with readLong.
            writeLong(bookmarkTimeInMillis)
        }
        if (lastActivityDate == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(lastActivityDate)
        }
        if (chapterId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(chapterId)
        }
        if (courseId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(courseId)
        }
        // The strings carry no marker, since writeString stores null itself and readString returns
        // it.
        writeString(contentType)
        writeString(status)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProgressItem> = object : Parcelable.Creator<ProgressItem> {
            // Kotlin evaluates arguments left to right, so each marker is consumed just before its
            // value, in exactly the order writeToParcel wrote them.
            override fun createFromParcel(parcel: Parcel): ProgressItem = ProgressItem(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else ContentData.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
            )
            override fun newArray(size: Int): Array<ProgressItem?> = arrayOfNulls(size)
        }
    }
}
