/*
 * Holds a user's progress through one chapter, made Parcelable and filled by Gson from the
 * annotated keys: per-content items, counts of tests and videos, percent completed, status and a
 * show flag. writeToParcel and the Parcel constructor mirror each other field for field, and each
 * nullable value goes after an int flag, 0 for null and 1 for present. The content list nests
 * ContentsProgressItem's own parcel layout inside this one, so any change to that layout shifts
 * every field read after the list here.
 */
package com.caldevio.sdk.model.chapterContents

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Progress(
    @SerializedName("contentsProgress") val ContentsProgress: List<ContentsProgressItem?>? = null,
    @SerializedName("chapterId") val chapterId: Int? = null,
    @SerializedName("testsTaken") val testsTaken: Int? = null,
    @SerializedName("percentCompleted") val percentCompleted: Double? = null,
    @SerializedName("videosWatched") val videosWatched: Int? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("userId") val userId: Int? = null,
    @SerializedName("showProgress") val showProgress: Boolean? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // presence flag, then size, then a presence flag before each item
        if (parcel.readInt() == 0) null else {
            // Size is the writer's list size, so a two-item list whose second item is null arrives
            // as 1, 2, 1, the first item's data, then 0.
            val size = parcel.readInt()
            val list = ArrayList<ContentsProgressItem?>(size)
            for (i in 0 until size) {
                // ContentsProgressItem.CREATOR must read exactly what that item's writeToParcel
                // wrote, or every later field is read out of place.
                list.add(if (parcel.readInt() == 0) null else ContentsProgressItem.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes in the order the constructor reads. Status is a nullable string written with no flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (ContentsProgress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ContentsProgress.size)
            ContentsProgress.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        if (chapterId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(chapterId)
        }
        if (testsTaken == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(testsTaken)
        }
        if (percentCompleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(percentCompleted)
        }
        if (videosWatched == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(videosWatched)
        }
        parcel.writeString(status)
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        // A present showProgress takes two ints, the flag and then 1 for true or 0 for false,
        // which the constructor turns back into a Boolean with != 0.
        if (showProgress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showProgress) 1 else 0)
        }
    }

    /**
     * The framework calls createFromParcel to rebuild a Progress through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<Progress> {
        override fun createFromParcel(parcel: Parcel): Progress {
            return Progress(parcel)
        }

        override fun newArray(size: Int): Array<Progress?> {
            return arrayOfNulls(size)
        }
    }
}
