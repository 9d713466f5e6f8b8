/*
 * SubjectStats carries three optional Int values for a subject. Gson fills them from the named
 * JSON keys, and the class is parcelled either alone or nested inside Subject. Each Int is stored
 * as a presence flag followed by its value, and the private constructor, reached through CREATOR,
 * reads them back in the same order.
 */
package com.caldevio.sdk.model.recentlyTakenTests.getSubjets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubjectStats(
    @SerializedName("chapterCount")
    val chapterCount: Int? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("subjectId")
    val subjectId: Int? = null
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    /**
     * The order chapterCount, id, subjectId must match the constructor. A null field writes only
     * 0, so an all-null instance takes three ints in the parcel and a fully set one takes six.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (chapterCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(chapterCount)
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (subjectId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subjectId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubjectStats> {
        override fun createFromParcel(parcel: Parcel): SubjectStats {
            return SubjectStats(parcel)
        }

        override fun newArray(size: Int): Array<SubjectStats?> {
            return arrayOfNulls(size)
        }
    }
}
