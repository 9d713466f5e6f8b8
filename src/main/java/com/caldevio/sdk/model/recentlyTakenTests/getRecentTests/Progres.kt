/*
 * Groups a content item's identifiers, its progress figures and an optional nested ContentData,
 * which Gson fills and which can be sent through a Parcel. Every nullable number, the Boolean and
 * the nested object go into the parcel as a presence flag followed by the value, while the two
 * strings go in directly. The private constructor reads fields back in exactly the order
 * writeToParcel writes them, so adding, removing or reordering a field means changing both
 * together.
 */
package com.caldevio.sdk.model.recentlyTakenTests.getRecentTests

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Progres(
    @SerializedName("chapterId")
    val chapterId: Int?,
    @SerializedName("contentData")
    val contentData: ContentData?,
    @SerializedName("contentId")
    val contentId: Int?,
    @SerializedName("contentType")
    val contentType: String?,
    @SerializedName("courseId")
    val courseId: Int?,
    @SerializedName("lastActivityDate")
    val lastActivityDate: Long?,
    @SerializedName("percentCompleted")
    val percentCompleted: Double?,
    @SerializedName("showProgress")
    val showProgress: Boolean?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("subjectId")
    val subjectId: Int?,
    @SerializedName("userId")
    val userId: Int?
) : Parcelable {
    // Nullable values are stored as a presence flag (0 or 1) followed by the value
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else ContentData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (chapterId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(chapterId)
        }
        // The nested object writes its own fields inline, right after the flag. The constructor
        // passes the same parcel to ContentData.CREATOR, which consumes exactly those fields
        // before the next value is read.
        if (contentData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contentData.writeToParcel(parcel, flags)
        }
        if (contentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contentId)
        }
        // Strings take no flag because writeString and readString carry null themselves.
        parcel.writeString(contentType)
        if (courseId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(courseId)
        }
        if (lastActivityDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(lastActivityDate)
        }
        if (percentCompleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(percentCompleted)
        }
        // A Boolean becomes two ints: true gives 1 then 1, false gives 1 then 0, and null gives a
        // lone 0. On reading, any nonzero second int counts as true.
        if (showProgress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showProgress) 1 else 0)
        }
        parcel.writeString(status)
        if (subjectId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subjectId)
        }
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android calls createFromParcel through this companion to rebuild a Progres, and newArray to
     * size typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<Progres> {
        override fun createFromParcel(parcel: Parcel): Progres {
            return Progres(parcel)
        }

        override fun newArray(size: Int): Array<Progres?> {
            return arrayOfNulls(size)
        }
    }
}
