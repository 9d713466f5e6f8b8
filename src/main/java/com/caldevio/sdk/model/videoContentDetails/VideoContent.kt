/*
 * Models one video entry of a chapter, with Gson field names for JSON mapping and Parcelable
 * support for passing it between Android components. writeToParcel and the Parcel constructor,
 * reached through CREATOR, must process the twelve fields in the same order. Nullable Int and Long
 * fields use a 0/1 presence flag followed by the value. Strings are written directly, since Parcel
 * encodes a null string on its own.
 */
package com.caldevio.sdk.model.videoContentDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VideoContent(
    @SerializedName("durationInSec")
    val durationInSec: Int? = null,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("videoCode")
    val videoCode: String? = null,

    @SerializedName("videoContentId")
    val videoContentId: Int? = null,

    @SerializedName("chapterId")
    val chapterId: Int? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("chapterName")
    val chapterName: String? = null,

    @SerializedName("icon")
    val icon: String? = null,

    @SerializedName("contentId")
    val contentId: Int? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("subjectId")
    val subjectId: Int? = null,

    @SerializedName("activeFrom")
    val activeFrom: Long? = null
) : Parcelable {
    /**
     * Argument order mirrors writeToParcel. For example, a stored durationInSec of 90 reads flag
     * 1, then 90, then the image string.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readLong() else null
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each branch writes exactly the ints or longs the constructor reads for that field, so any
     * change must be made in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (durationInSec == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(durationInSec)
        }
        // Image and videoCode follow durationInSec directly as strings with no flag.
        parcel.writeString(image)
        parcel.writeString(videoCode)
        if (videoContentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(videoContentId)
        }
        if (chapterId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(chapterId)
        }
        parcel.writeString(name)
        parcel.writeString(chapterName)
        parcel.writeString(icon)
        if (contentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contentId)
        }
        parcel.writeString(description)
        if (subjectId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subjectId)
        }
        // activeFrom is the last field, stored as a flag followed by a long. The reader must use
        // readLong here, not readInt, or the value is misread.
        if (activeFrom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(activeFrom)
        }
    }

    /**
     * Android finds this companion through the CREATOR name and calls createFromParcel to rebuild
     * an instance.
     */
    companion object CREATOR : Parcelable.Creator<VideoContent> {
        override fun createFromParcel(parcel: Parcel): VideoContent {
            return VideoContent(parcel)
        }

        override fun newArray(size: Int): Array<VideoContent?> {
            return arrayOfNulls(size)
        }
    }
}
