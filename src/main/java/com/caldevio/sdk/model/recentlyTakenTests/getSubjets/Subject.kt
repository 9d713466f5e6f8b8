/*
 * Subject holds one subject record that Gson fills from the JSON keys named in the annotations,
 * and it can be passed between Android components as a Parcelable. writeToParcel writes the fields
 * in declaration order. The private parcel constructor, reached through CREATOR.createFromParcel,
 * must read them back in exactly that order and with the same presence flags, or every later field
 * is misread. The nested SubjectStats is written inline through its own writeToParcel and read
 * back with its CREATOR.
 */
package com.caldevio.sdk.model.recentlyTakenTests.getSubjets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Subject(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("courseId")
    val courseId: Int? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("iconUrl")
    val iconUrl: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("masterSubjectCode")
    val masterSubjectCode: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("seqNo")
    val seqNo: Int? = null,
    @SerializedName("subjectStats")
    val subjectStats: SubjectStats? = null
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) SubjectStats.CREATOR.createFromParcel(parcel) else null
    )

    /**
     * Strings go straight to writeString. Each nullable Int or SubjectStats gets a 0 flag when
     * null, or a 1 followed by the value. For example, courseId 7 writes 1 then 7, while a null
     * courseId writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        if (courseId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(courseId)
        }
        parcel.writeString(description)
        parcel.writeString(iconUrl)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(image)
        parcel.writeString(masterSubjectCode)
        parcel.writeString(name)
        if (seqNo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(seqNo)
        }
        // The stats are nested in the same parcel with no length prefix, so the reader must
        // consume them right after their flag before reading anything else.
        if (subjectStats == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subjectStats.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Subject> {
        override fun createFromParcel(parcel: Parcel): Subject {
            return Subject(parcel)
        }

        override fun newArray(size: Int): Array<Subject?> {
            return arrayOfNulls(size)
        }
    }
}
