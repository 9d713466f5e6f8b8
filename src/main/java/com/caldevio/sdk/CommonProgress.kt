/*
 * Holds a progress record for one piece of content, read from JSON through the Gson key names and
 * passed between Android components as a Parcelable. writeToParcel writes the fields in
 * declaration order, and createFromParcel reads them back in exactly that order, so the two must
 * change together. Each nullable number or boolean gets an int presence flag before its value.
 * Strings are written without a flag, and the nested ContentData is written and read by its own
 * parcel methods.
 */
package com.caldevio.sdk

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a record can carry any subset of the
 * progress details.
 */
data class CommonProgress(@SerializedName("bookmarkTimeInMillis") val bookmarkTimeInMillis: Long? = null,
                          @SerializedName("courseId") val courseId: Int? = null,
                          @SerializedName("isBookmarked") val isBookmarked: Boolean? = null,
                          @SerializedName("percentCompleted") val percentCompleted: Float? = null,
                          @SerializedName("contentData") val contentData: ContentData? = null,
                          @SerializedName("timeWatchedInSec") val timeWatchedInSec: Int? = null,
                          @SerializedName("isCompleted") val isCompleted: Boolean? = null,
                          @SerializedName("chapterId") val chapterId: Int? = null,
                          @SerializedName("type") val type: String? = null,
                          @SerializedName("subjectId") val subjectId: Int? = null,
                          @SerializedName("lastActivityDate") val lastActivityDate: Long? = null,
                          @SerializedName("contentType") val contentType: String? = null,
                          @SerializedName("status") val status: String? = null,
                          @SerializedName("userId") val userId: Int? = null,
                          @SerializedName("contentId") val contentId: Int? = null,
                          @SerializedName("showProgress") val showProgress: Boolean? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, bookmarkTimeInMillis = 5000 writes int 1 and then long 5000, while null
        // writes only int 0. The reader must check the flag before it reads any value.
        if (bookmarkTimeInMillis == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(bookmarkTimeInMillis)
        }
        if (courseId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(courseId)
        }
        if (isBookmarked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A boolean is written as int 1 or 0 after its flag, so null, false and true become 0,
            // then 1 and 0, then 1 and 1.
            parcel.writeInt(if (isBookmarked) 1 else 0)
        }
        if (percentCompleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(percentCompleted)
        }
        if (contentData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // ContentData writes its fields inline into this same parcel, so the reader must call
            // ContentData.CREATOR at exactly this position.
            contentData.writeToParcel(parcel, flags)
        }
        if (timeWatchedInSec == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(timeWatchedInSec)
        }
        if (isCompleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCompleted) 1 else 0)
        }
        if (chapterId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(chapterId)
        }
        // writeString records null by itself and readString returns it as null, so strings need no
        // presence flag.
        parcel.writeString(type)
        if (subjectId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subjectId)
        }
        if (lastActivityDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(lastActivityDate)
        }
        parcel.writeString(contentType)
        parcel.writeString(status)
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        if (contentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contentId)
        }
        // This is the last field written. Any new field must be appended at the same position in
        // both this method and createFromParcel.
        if (showProgress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showProgress) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
     * framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<CommonProgress> {
        // Each nullable value is preceded by a presence flag (0 = null)
        override fun createFromParcel(parcel: Parcel): CommonProgress {
            // The arguments are positional and Kotlin evaluates them left to right, so each read
            // consumes the parcel in the order writeToParcel wrote it. Every flag read is followed
            // by its value read only when the flag is nonzero.
            return CommonProgress(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else ContentData.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * This gives the framework a null-filled array of the requested size when it unparcels
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<CommonProgress?> {
            return arrayOfNulls(size)
        }
    }
}
