/*
 * Pairs a Chapter with its completed and total counts, read from JSON by Gson and passed around as
 * a Parcelable. The nested Chapter is written inline through its own writeToParcel and read back
 * with Chapter.CREATOR. So the parcel holds the chapter flag, then all of Chapter's fields, then
 * the two counts.
 */
package com.caldevio.sdk.model.reports

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * <p>
 * This class represents model class of ChapterData
 * </p>
 **/



data class ChapterData(
    @SerializedName("chapter")
    var chapter: Chapter?,
    @SerializedName("completedCount")
    var completedCount: Int?,
    @SerializedName("totalCount")
    var totalCount: Int?
) : Parcelable {

    // Nullable values are written as a presence flag (0 or 1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val chapter = this.chapter
        if (chapter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // No class name is written here, so the reader must call Chapter.CREATOR directly at
            // this same position.
            chapter.writeToParcel(parcel, flags)
        }
        val completedCount = this.completedCount
        if (completedCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(completedCount)
        }
        val totalCount = this.totalCount
        if (totalCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChapterData> {
            override fun createFromParcel(parcel: Parcel): ChapterData {
                // The three flags are read in order. The last argument tests != 0 instead of == 0,
                // but it maps the same way: flag 0 gives null and 1 gives the value. For example,
                // counts 4 and null are written as 1,4,0 and read back as 4 and null.
                return ChapterData(
                    if (parcel.readInt() == 0) null else Chapter.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            // Returns null slots sized for the caller to fill.
            override fun newArray(size: Int): Array<ChapterData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
