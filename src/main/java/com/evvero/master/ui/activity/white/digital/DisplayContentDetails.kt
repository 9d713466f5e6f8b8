/*
 * Holds the display fields of one video, lecture or interactive-session item and carries them
 * between Android components as a Parcelable. The companion's create flattens three SDK response
 * types into this one shape. writeToParcel and CREATOR must keep the same field order and the same
 * null-flag scheme, or every later field is misread.
 */
package com.evvero.master.ui.activity.white.digital

import android.os.Parcel
import android.os.Parcelable
import com.caldevio.sdk.model.interactiveSession.InteractiveSessionContentDetails
import com.caldevio.sdk.model.lectureContentDetails.LectureContentDetails
import com.caldevio.sdk.model.videoContentDetails.VideoContentDetails

/**
 * create never sets contentId, subjectName or courseID, so they stay null unless passed to the
 * constructor; contentId and courseID are var so they can also be assigned afterwards.
 */
class DisplayContentDetails(
    var contentId: String? = null,
    val chapterName: String? = null,
    val chapterId: Int? = null,
    val name: String? = null,
    val subjectName: String? = null,
    val teacherName: String? = null,
    val activeFrom: Long? = null,
    val durationInSec: Int? = null,
    val description: String? = null,
    val subjectId: Int? = null,
    var courseID: String? = null
) : Parcelable {

    // Nullable numbers are written as a presence flag (0 = null, 1 = present) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings go in directly because writeString accepts null; the order of all writes here
        // must match the reads in createFromParcel one for one.
        parcel.writeString(contentId)
        parcel.writeString(chapterName)
        if (chapterId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(chapterId)
        }
        parcel.writeString(name)
        parcel.writeString(subjectName)
        parcel.writeString(teacherName)
        if (activeFrom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // activeFrom is written as a long, so the reader must use readLong here; reading it as
            // an int would shift every field after it.
            parcel.writeLong(activeFrom)
        }
        if (durationInSec == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(durationInSec)
        }
        parcel.writeString(description)
        if (subjectId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subjectId)
        }
        parcel.writeString(courseID)
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DisplayContentDetails> {
            override fun createFromParcel(parcel: Parcel): DisplayContentDetails {
                // Kotlin evaluates arguments left to right, so each flag is read before its value;
                // for example, flag 1 then 42 gives chapterId 42, while flag 0 gives null and
                // reads no value.
                return DisplayContentDetails(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DisplayContentDetails?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns null for any other type, including null input; a matching type with a null
         * response still yields an object whose fields are all null.
         */
        fun create(item: Any?): DisplayContentDetails? = when (item) {
            is VideoContentDetails -> {
                // The video case has no teacher data, so teacherName stays null.
                val videoContent = item.response?.videoContent
                DisplayContentDetails(
                    chapterName = videoContent?.chapterName,
                    chapterId = videoContent?.chapterId,
                    name = videoContent?.name,
                    activeFrom = videoContent?.activeFrom,
                    durationInSec = videoContent?.durationInSec,
                    description = videoContent?.description,
                    subjectId = videoContent?.subjectId
                )
            }
            is LectureContentDetails -> {
                // The content comes from the lecture stream info, and the teacher's name is taken
                // from it when present.
                val lectureContent = item.response?.lectureStreamInfo?.content
                DisplayContentDetails(
                    chapterName = lectureContent?.chapterName,
                    chapterId = lectureContent?.chapterId,
                    name = lectureContent?.name,
                    activeFrom = lectureContent?.activeFrom,
                    durationInSec = lectureContent?.durationInSec,
                    description = lectureContent?.description,
                    subjectId = lectureContent?.subjectId,
                    teacherName = lectureContent?.teacher?.name
                )
            }
            is InteractiveSessionContentDetails -> {
                val sessionContent = item.response?.interactiveSessionContent
                DisplayContentDetails(
                    chapterName = sessionContent?.chapterName,
                    chapterId = sessionContent?.chapterId,
                    name = sessionContent?.name,
                    activeFrom = sessionContent?.activeFrom,
                    durationInSec = sessionContent?.durationInSec,
                    description = sessionContent?.description,
                    subjectId = sessionContent?.subjectId,
                    teacherName = sessionContent?.teacher?.name
                )
            }
            else -> {
                // Unknown item types produce no details instead of an empty object.
                null
            }
        }
    }
}
