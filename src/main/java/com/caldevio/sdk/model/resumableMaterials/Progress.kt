/*
 * Holds a user's progress on one piece of course content, filled by Gson from the annotated JSON
 * keys and passed between Android components as a Parcelable. writeToParcel writes every field in
 * declaration order. Each nullable number or flag gets an int marker (0 = null, 1 = value
 * follows), and strings are written directly. CREATOR.createFromParcel reads the same sequence
 * back. The nested ContentData is written and read inline through its own Parcelable methods. Any
 * added, removed or reordered field must change both methods the same way, or every later read
 * goes out of step.
 */
package com.caldevio.sdk.model.resumableMaterials

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Progress(
    @SerializedName("bookmarkTimeInMillis")
    val bookmarkTimeInMillis: Long? = null,
    @SerializedName("courseId")
    val courseId: Int? = null,
    @SerializedName("isBookmarked")
    val isBookmarked: Boolean? = null,
    @SerializedName("percentCompleted")
    val percentCompleted: Float? = null,
    @SerializedName("contentData")
    val contentData: ContentData? = null,
    @SerializedName("timeWatchedInSec")
    val timeWatchedInSec: Int? = null,
    @SerializedName("isCompleted")
    val isCompleted: Boolean? = null,
    @SerializedName("chapterId")
    val chapterId: Int? = null,
    @SerializedName("type")
    val type : String?=null,
    @SerializedName("subjectId")
    val subjectId :Int?=null,
    @SerializedName("lastActivityDate")
    val lastActivityDate :Long?=null,
    @SerializedName("contentType")
    val contentType :String?=null,
    @SerializedName("status")
    val status :String?=null,
    @SerializedName("userId")
    val userId :Int?=null,
    @SerializedName("contentId")
    val contentId :Int?=null,
    @SerializedName("showProgress")
    val showProgress :Boolean?=null,
) : Parcelable {


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Progress> = object : Parcelable.Creator<Progress> {
            // The arguments follow constructor order and match the write sequence. Booleans come
            // back as a nonzero test on an int. Reading one value too few or too many shifts every
            // later field, so subjectId would be read from type's bytes.
            override fun createFromParcel(`in`: Parcel): Progress {
                return Progress(
                    if (`in`.readInt() == 0) null else `in`.readLong(),
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                    if (`in`.readInt() == 0) null else `in`.readFloat(),
                    if (`in`.readInt() == 0) null else ContentData.CREATOR.createFromParcel(`in`),
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    if (`in`.readInt() == 0) null else `in`.readLong(),
                    `in`.readString(),
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<Progress?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, courseId = 12 with isBookmarked = null writes 1, 12, then 0, and no value
     * follows for isBookmarked.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (bookmarkTimeInMillis == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(bookmarkTimeInMillis)
        }
        if (courseId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(courseId)
        }
        if (isBookmarked == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isBookmarked) 1 else 0)
        }
        if (percentCompleted == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(percentCompleted)
        }
        // After the marker, ContentData writes its own fields into this same Parcel. The reader
        // then hands the Parcel to ContentData.CREATOR, which reads exactly those fields before
        // Progress goes on with timeWatchedInSec.
        if (contentData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            contentData.writeToParcel(out, flags)
        }
        // Unlike ContentData's Long field of the same name, this one is an Int, so it is stored
        // with writeInt and read with readInt.
        if (timeWatchedInSec == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(timeWatchedInSec)
        }
        if (isCompleted == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isCompleted) 1 else 0)
        }
        if (chapterId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(chapterId)
        }
        // type, contentType and status have no presence marker, since writeString and readString
        // keep null themselves.
        out.writeString(type)

        if (subjectId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(subjectId)
        }

        // lastActivityDate is written as a long, so it takes a readLong on the other side. A
        // readInt there would misalign every field after it.
        if (lastActivityDate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(lastActivityDate)
        }

        out.writeString(contentType)
        out.writeString(status)

        if (userId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(userId)
        }

        if (contentId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(contentId)
        }

        // showProgress is the last field, so new fields go after it in both this method and
        // createFromParcel.
        if (showProgress == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (showProgress) 1 else 0)
        }
    }
}
