/*
 * Holds per-chapter progress counts and time spent, filled from JSON through Gson's
 * @SerializedName key mapping, and makes them Parcelable so they can travel in a Parcel. A Parcel
 * carries no field names, so writeToParcel and createFromParcel must walk the ten fields in the
 * same order and with the same types. The nested chapter is written inline by ChapterX's own
 * writer and read back through its CREATOR.
 */
package com.caldevio.sdk.model.reports

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChapterTimeData (

    @SerializedName("chapter") var chapter : ChapterX?,
    @SerializedName("completedDocuments") var completedDocuments : Int?,
    @SerializedName("completedLectures") var completedLectures : Int?,
    @SerializedName("completedTests") var completedTests : Int?,
    @SerializedName("completedVideos") var completedVideos : Int?,
    @SerializedName("totalDocuments") var totalDocuments : Int?,
    @SerializedName("totalLectures") var totalLectures : Int?,
    @SerializedName("totalTests") var totalTests : Int?,
    @SerializedName("totalTimeSpent") var totalTimeSpent : Long?,
    @SerializedName("totalVideos") var totalVideos : Int?

) : Parcelable {

    /**
     * Each nullable field is written as an int presence flag: 0 for null, or 1 followed by the
     * value. For example, completedTests = 5 writes 1 then 5, while a null writes only 0, so the
     * reader must not read a value after a 0 flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (chapter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writing the chapter inline rather than through writeParcelable stores no class name,
            // so the reader must call ChapterX.CREATOR directly at this same position.
            chapter!!.writeToParcel(parcel, flags)
        }
        if (completedDocuments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(completedDocuments!!)
        }
        if (completedLectures == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(completedLectures!!)
        }
        if (completedTests == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(completedTests!!)
        }
        if (completedVideos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(completedVideos!!)
        }
        if (totalDocuments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalDocuments!!)
        }
        if (totalLectures == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalLectures!!)
        }
        if (totalTests == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalTests!!)
        }
        if (totalTimeSpent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // totalTimeSpent is the only Long here, so writing it as an int, or reading it back
            // with readInt, would misalign every field after it.
            parcel.writeLong(totalTimeSpent!!)
        }
        if (totalVideos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalVideos!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChapterTimeData> {
        override fun createFromParcel(parcel: Parcel): ChapterTimeData {
            // Kotlin evaluates these arguments left to right, so each flag-and-value read lines up
            // with its constructor parameter in the order writeToParcel wrote them.
            return ChapterTimeData(
                if (parcel.readInt() == 0) null else ChapterX.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ChapterTimeData?> {
            return arrayOfNulls(size)
        }
    }
}
