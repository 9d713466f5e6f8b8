/*
 * Holds a subject record filled by Gson and flattens it into an Android Parcel. Strings are
 * written directly, but each nullable Int gets a 0/1 presence flag first, so a null value survives
 * the round trip. CREATOR reads the values back in the order writeToParcel wrote them and passes
 * them to the constructor by position. Adding or reordering a property means changing both methods
 * and the argument order together.
 */
package com.caldevio.sdk.model.courseCalendar

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Subject(@SerializedName("image") val image: String? = null,
                   @SerializedName("code") val code: String? = null,
                   @SerializedName("seqNo") val seqNo: Int? = null,
                   @SerializedName("masterSubjectCode") val masterSubjectCode: String? = null,
                   @SerializedName("name") val name: String? = null,
                   @SerializedName("description") val description: String? = null,
                   @SerializedName("id") val id: Int? = null,
                   @SerializedName("iconUrl") val iconUrl: String? = null,
                   @SerializedName("courseId") val courseId: Int? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(image)
        writeString(code)
        // A flag of 0 means null, and no int follows it. A flag of 1 means the value comes next.
        // Example: seqNo 3 is written as 1, 3.
        if (seqNo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(seqNo)
        }
        writeString(masterSubjectCode)
        writeString(name)
        writeString(description)
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        // iconUrl sits between id and courseId in the stream, so courseId's flag and value are the
        // last items read.
        writeString(iconUrl)
        if (courseId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(courseId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Subject> = object : Parcelable.Creator<Subject> {
            // Arguments are evaluated from left to right, so each flag is read before its value.
            // Their positions must match the parameters image, code, seqNo, and so on.
            override fun createFromParcel(source: Parcel): Subject =
                Subject(
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt()
                )

            override fun newArray(size: Int): Array<Subject?> = arrayOfNulls(size)
        }
    }
}
