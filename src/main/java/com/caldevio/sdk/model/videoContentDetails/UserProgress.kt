/*
 * Models a user's progress on one content item, with Gson field names for JSON mapping and
 * Parcelable support for passing it between Android components. writeToParcel flattens the fields
 * in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order. Each nullable number or boolean is stored as a 0/1 presence flag, followed by the
 * value only when the flag is 1. Strings are written directly, and the nested ContentData is
 * written inline by its own writeToParcel.
 */
package com.caldevio.sdk.model.videoContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so an instance can be built from any subset of fields.
 */
data class UserProgress(
    @SerializedName("percentCompleted")
    val percentCompleted: Int? = null,

    @SerializedName("contentData")
    val contentData: ContentData? = null,

    @SerializedName("lastActivityDate")
    val lastActivityDate: Long? = null,

    @SerializedName("chapterId")
    val chapterId: Int? = null,

    @SerializedName("showProgress")
    val showProgress: Boolean? = null,

    @SerializedName("contentId")
    val contentId: Int? = null,

    @SerializedName("courseId")
    val courseId: Int? = null,

    @SerializedName("contentType")
    val contentType: String? = null,

    @SerializedName("userId")
    val userId: Int? = null,

    @SerializedName("subjectId")
    val subjectId: Int? = null,

    @SerializedName("status")
    val status: String? = null
) : Parcelable {
    /**
     * Reads must follow writeToParcel's exact order, because Parcel has no field names and any
     * shift misreads every later value. For example, a null chapterId was written as a single 0,
     * so the flag read is 0 and no value read follows.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) ContentData.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()
    )

    /**
     * Returns 0 because the flattened form carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Keep this order in step with the Parcel constructor. Adding, removing or reordering a field
     * here needs the same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (percentCompleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(percentCompleted)
        }
        if (contentData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Passes flags through so the nested object is flattened under the same write
            // conditions.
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
            // A boolean takes two ints. For false, it writes 1 then 0, and the reader sees flag 1
            // and then 0 != 0, giving false. For null, it writes only a single 0.
            parcel.writeInt(if (showProgress == true) 1 else 0)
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
        // Strings need no flag here, because writeString records null itself and readString
        // returns it.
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
    }

    /**
     * Android looks up a static CREATOR field to rebuild instances, so the companion object must
     * keep this name.
     */
    companion object CREATOR : Parcelable.Creator<UserProgress> {
        override fun createFromParcel(parcel: Parcel): UserProgress {
            return UserProgress(parcel)
        }

        /**
         * Returns a null-filled array that Parcel fills when it reads typed arrays.
         */
        override fun newArray(size: Int): Array<UserProgress?> {
            return arrayOfNulls(size)
        }
    }
}
