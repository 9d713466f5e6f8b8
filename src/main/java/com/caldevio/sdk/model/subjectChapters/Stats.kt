/*
 * Holds nine optional counters and ids for a chapter. Gson fills them from JSON by the
 * SerializedName keys, and the class crosses Android component boundaries as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel share no field names, only position, so both must
 * handle the properties in the same constructor order. Adding, removing or reordering a property
 * means changing both in step, or every later field is read from the wrong slot.
 */
package com.caldevio.sdk.model.subjectChapters

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Stats(
    @SerializedName("lectureCount")
    val lectureCount: Int? = null,
    @SerializedName("chapterId")
    val chapterId: Int? = null,
    @SerializedName("documentCount")
    val documentCount: Int? = null,
    @SerializedName("interactiveSessionCount")
    val interactiveSessionCount: Int? = null,
    @SerializedName("testCount")
    val testCount: Int? = null,
    @SerializedName("videoCount")
    val videoCount: Int? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("topicCount")
    val topicCount: Int? = null,
    @SerializedName("contentCount")
    val contentCount: Int? = null
) : Parcelable {

    // Each nullable Int is written as a presence flag (0 = null, 1 = present) followed by its value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null field takes one int in the parcel and a present one takes two. For example,
        // lectureCount = 5 writes 1 then 5, while null writes only 0, so the reader must test the
        // flag before reading a value.
        if (lectureCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lectureCount)
        }
        if (chapterId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(chapterId)
        }
        if (documentCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(documentCount)
        }
        if (interactiveSessionCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(interactiveSessionCount)
        }
        if (testCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(testCount)
        }
        if (videoCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(videoCount)
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (topicCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(topicCount)
        }
        // contentCount is the ninth and last pair written, matching the last argument read in
        // createFromParcel.
        if (contentCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contentCount)
        }
    }

    /**
     * Returns 0 because only plain ints are written and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Stats> {
        override fun createFromParcel(parcel: Parcel): Stats {
            // Kotlin evaluates these arguments left to right, so each one reads its flag and then,
            // only if the flag is non-zero, its value. That mirrors the write order in
            // writeToParcel exactly.
            return Stats(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Parcel uses this when it unmarshals a Stats array, and fills the null slots afterward.
         */
        override fun newArray(size: Int): Array<Stats?> {
            return arrayOfNulls(size)
        }
    }
}
