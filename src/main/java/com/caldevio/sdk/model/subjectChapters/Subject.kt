/*
 * Describes a subject with text fields and three optional ints, built by Gson from JSON and passed
 * between components as a Parcelable. Strings go straight through writeString and readString,
 * which carry null on their own, while the ints use the flag-then-value scheme. The reads in
 * CREATOR must match the nine writes one for one in order.
 */
package com.caldevio.sdk.model.subjectChapters

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Subject(
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("seqNo")
    val seqNo: Int? = null,
    @SerializedName("masterSubjectCode")
    val masterSubjectCode: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("iconUrl")
    val iconUrl: String? = null,
    @SerializedName("courseId")
    val courseId: Int? = null
) : Parcelable {

    // Nullable Ints are written as a presence flag (0 = null, 1 = present) followed by their value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order is image, code, seqNo, masterSubjectCode, name, description, id, iconUrl,
        // courseId, the same as the constructor parameters the reader fills positionally.
        parcel.writeString(image)
        parcel.writeString(code)
        if (seqNo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(seqNo)
        }
        parcel.writeString(masterSubjectCode)
        parcel.writeString(name)
        parcel.writeString(description)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(iconUrl)
        // A missing courseId writes a single 0, so the parcel ends one int shorter than when it is
        // present.
        if (courseId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(courseId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Subject> {
        override fun createFromParcel(parcel: Parcel): Subject {
            // Arguments are evaluated in order, so each readString or flag check consumes exactly
            // what the matching write produced. A mismatch shifts every later field.
            return Subject(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for Parcel to fill when
         * reading Subject arrays.
         */
        override fun newArray(size: Int): Array<Subject?> {
            return arrayOfNulls(size)
        }
    }
}
