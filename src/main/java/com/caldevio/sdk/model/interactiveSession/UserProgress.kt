/*
 * Holds one user's progress record for a content item, maps its fields to JSON keys through Gson,
 * and lets it move between Android components as a Parcel. writeToParcel and
 * CREATOR.createFromParcel are a matched pair. Each field is written and read back in one fixed
 * order, so adding, removing or reordering a field means changing both together.
 */
package com.caldevio.sdk.model.interactiveSession

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserProgress(
    @SerializedName("percentCompleted") val percentCompleted: Double? = null,
    @SerializedName("contentData") val contentData: ContentData? = null,
    @SerializedName("lastActivityDate") val lastActivityDate: Long? = null,
    @SerializedName("chapterId") val chapterId: Int? = null,
    @SerializedName("showProgress") val showProgress: Boolean? = null,
    @SerializedName("contentId") val contentId: Int? = null,
    @SerializedName("courseId") val courseId: Int? = null,
    @SerializedName("contentType") val contentType: String? = null,
    @SerializedName("userId") val userId: Int? = null,
    @SerializedName("subjectId") val subjectId: Int? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("isBookmarked") val isBookmarked: Boolean? = false
) : Parcelable {

    // Nullable non-string values are written as a presence flag (0/1) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, percentCompleted = 42.5 writes int 1 and then double 42.5, while null
        // writes only int 0.
        if (percentCompleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(percentCompleted)
        }
        if (contentData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // ContentData appends its own fields inline, so ContentData.CREATOR must read exactly
            // those values before lastActivityDate is read.
            contentData.writeToParcel(parcel, flags)
        }
        if (lastActivityDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(lastActivityDate)
        }
        if (chapterId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(chapterId)
        }
        if (showProgress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean is stored as an int after its flag: false writes 1 then 0, true writes 1
            // then 1, and null writes only 0, so all three states survive.
            parcel.writeInt(if (showProgress) 1 else 0)
        }
        if (contentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contentId)
        }
        if (courseId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(courseId)
        }
        // Strings need no flag because writeString records null itself and readString returns it.
        parcel.writeString(contentType)
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        if (subjectId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subjectId)
        }
        parcel.writeString(status)
        // The constructor defaults isBookmarked to false, but an explicit null still comes back as
        // null.
        if (isBookmarked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isBookmarked) 1 else 0)
        }
    }

    /**
     * Returns zero because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserProgress> {
        override fun createFromParcel(parcel: Parcel): UserProgress {
            // Arguments are positional and evaluated left to right, so each read consumes the
            // parcel in the order writeToParcel wrote it. A single mismatch shifts every later
            // value.
            return UserProgress(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else ContentData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        /**
         * Entries start as null until the framework fills them.
         */
        override fun newArray(size: Int): Array<UserProgress?> {
            return arrayOfNulls(size)
        }
    }
}
