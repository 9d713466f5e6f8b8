/*
 * Status holds a progress record that Gson reads from JSON through its SerializedName keys, and it
 * can be flattened into an Android Parcel to pass between components. writeToParcel and
 * CREATOR.createFromParcel must follow the same field order. Each nullable number or boolean is
 * written as an int presence flag followed by its value. The two strings are written directly,
 * because Parcel strings carry their own null. Adding, removing or reordering a field in only one
 * of the two methods shifts every later read onto the wrong bytes.
 */
package com.caldevio.sdk.model.diagnostictest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("percentCompleted")
    val percentCompleted: Int? = null,

    @SerializedName("lastActivityDate")
    val lastActivityDate: Long? = null,

    @SerializedName("chapterId")
    val chapterId: Int? = null,

    @SerializedName("showProgress")
    val showProgress: Boolean? = null,

    @SerializedName("contentId")
    val contentId: Int? = null,

    @SerializedName("courseId")
    val courseId: Int? = null,

    @SerializedName("contentType")
    val contentType: String? = null,

    @SerializedName("userId")
    val userId: Int? = null,

    @SerializedName("subjectId")
    val subjectId: Int? = null,

    @SerializedName("status")
    val status: String? = null
) : Parcelable {

    /**
     * Fields are written in constructor order, so percentCompleted = 40 becomes the ints 1, 40,
     * while a null percentCompleted becomes a single 0 with no value after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (percentCompleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(percentCompleted)
        }
        if (lastActivityDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // This is the only slot holding a long, so the reader must call readLong at this
            // position and readInt everywhere else.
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
            // The boolean is stored as an int, so true becomes 1, 1 and false becomes 1, 0; the
            // reader treats any nonzero value as true.
            parcel.writeInt(if (showProgress == true) 1 else 0)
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
        // There is no presence flag here, because writeString encodes null itself and readString
        // returns it.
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

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Status> {
            // The constructor arguments are positional, so each read must sit in the same place as
            // its field in both the constructor and writeToParcel.
            override fun createFromParcel(parcel: Parcel): Status {
                // Each nullable value is preceded by a presence flag (0 = null)
                return Status(
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString()
                )
            }

            // Returns an array of the requested size filled with nulls.
            override fun newArray(size: Int): Array<Status?> {
                return arrayOfNulls(size)
            }
        }
    }
}
