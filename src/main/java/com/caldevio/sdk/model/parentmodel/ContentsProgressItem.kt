/*
 * Holds one content-progress record parsed from JSON by Gson through the SerializedName keys, and
 * passes it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must agree field for field. Each nullable number or flag goes out as a presence int followed by
 * its value. The two strings and the nested ContentData are read back in the exact order they were
 * written.
 */
package com.caldevio.sdk.model.parentmodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentsProgressItem(
        @field:SerializedName("percentCompleted")
        val percentCompleted: Double? = null,
        @field:SerializedName("contentData")
        val contentData: ContentData? = null,
        @field:SerializedName("lastActivityDate")
        val lastActivityDate: Long? = null,
        @field:SerializedName("chapterId")
        val chapterId: Int? = null,
        @field:SerializedName("showProgress")
        val showProgress: Boolean? = null,
        @field:SerializedName("contentId")
        val contentId: Int? = null,
        @field:SerializedName("courseId")
        val courseId: Int? = null,
        @field:SerializedName("contentType")
        val contentType: String? = null,
        @field:SerializedName("userId")
        val userId: Int? = null,
        @field:SerializedName("subjectId")
        val subjectId: Int? = null,
        @field:SerializedName("status")
        val status: String? = null

) : Parcelable {
    /**
     * Reads back in declaration order. A presence int of 0 yields null and consumes no value. For
     * example, a record with only courseId set reads six zeros, a null string, two zeros and
     * another null string.
     */
    constructor(parcel: Parcel) : this(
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
            parcel.readString()) {
    }

    /**
     * Any change to the order or encoding here must be mirrored in the Parcel constructor, or
     * every later field is read from the wrong offset.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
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
            // ContentData's fields are written inline with no type marker, so the reader must
            // rebuild them through ContentData.CREATOR directly.
            contentData?.writeToParcel(parcel, flags)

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
            // The Boolean becomes an int after its presence flag: false writes 1 then 0, and true
            // writes 1 then 1.
            parcel.writeInt(if (showProgress!!) 1 else 0)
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
        // Strings need no separate presence int because writeString and readString carry null
        // themselves.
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

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework finds the companion under the name CREATOR to rebuild instances and
     * arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ContentsProgressItem> {
        override fun createFromParcel(parcel: Parcel): ContentsProgressItem {
            return ContentsProgressItem(parcel)
        }

        /**
         * The array holds only nulls; the caller fills each slot.
         */
        override fun newArray(size: Int): Array<ContentsProgressItem?> {
            return arrayOfNulls(size)
        }
    }
}
