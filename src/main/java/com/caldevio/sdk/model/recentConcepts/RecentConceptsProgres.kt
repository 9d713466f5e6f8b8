/*
 * Carries one progress record for a recently viewed item, filled from JSON by Gson through the
 * SerializedName keys and passed between Android components as a Parcelable. writeToParcel writes
 * the thirteen fields in constructor order, and CREATOR.createFromParcel rebuilds them by reading
 * the same sequence, so the two methods share an unwritten layout. Adding, removing or reordering
 * a field in one without the other makes every later read pick up the wrong values. The nested
 * contentData record is written and read through its own Parcelable methods in the middle of this
 * sequence.
 */
package com.caldevio.sdk.model.recentConcepts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RecentConceptsProgres(
    @SerializedName("bookmarkTimeInMillis")
    val bookmarkTimeInMillis: Long? = null,
    @SerializedName("chapterId")
    val chapterId: Int? = null,
    @SerializedName("contentData")
    val contentData: ContentData? = null,
    @SerializedName("contentId")
    val contentId: Int? = null,
    @SerializedName("contentType")
    val contentType: String? = null,
    @SerializedName("courseId")
    val courseId: Int? = null,
    @SerializedName("isBookmarked")
    val isBookmarked: Boolean? = null,
    @SerializedName("lastActivityDate")
    val lastActivityDate: Long? = null,
    @SerializedName("percentCompleted")
    val percentCompleted: Double? = null,
    @SerializedName("showProgress")
    val showProgress: Boolean? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("subjectId")
    val subjectId: Int? = null,
    @SerializedName("userId")
    val userId: Int? = null
) : Parcelable {

    // Nullable values are written as a presence flag (0 or 1) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (bookmarkTimeInMillis == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(bookmarkTimeInMillis)
        }
        if (chapterId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(chapterId)
        }
        if (contentData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested record writes itself inline right after its flag, with the same flags
            // passed along, so its whole layout sits between chapterId and contentId.
            contentData.writeToParcel(parcel, flags)
        }
        if (contentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contentId)
        }
        // No presence flag here: writeString already records a null string, and readString in
        // createFromParcel returns it as null.
        parcel.writeString(contentType)
        if (courseId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(courseId)
        }
        if (isBookmarked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean becomes two ints: true gives 1,1, false gives 1,0 and null gives just 0;
            // createFromParcel turns the second int back into true whenever it is non-zero.
            parcel.writeInt(if (isBookmarked) 1 else 0)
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

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecentConceptsProgres> {
        override fun createFromParcel(parcel: Parcel): RecentConceptsProgres {
            // Arguments are positional and must follow the constructor order. Each flag that is
            // read decides whether the value after it is read too, so a 0 flag consumes nothing
            // more; for example, a null chapterId means the next read is contentData's flag.
            return RecentConceptsProgres(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else ContentData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Used by the framework to allocate arrays of this type; every slot starts null.
         */
        override fun newArray(size: Int): Array<RecentConceptsProgres?> {
            return arrayOfNulls(size)
        }
    }
}
