/*
 * Holds one subject record that Gson fills from the JSON keys named in the annotations, and lets
 * it pass between Android components through a Parcel. writeToParcel and CREATOR.createFromParcel
 * must handle the nine fields in the same order. Strings are written directly, and each nullable
 * Int gets a 0/1 presence flag, so changing the order on one side alone shifts every later read.
 */
package com.caldevio.sdk.model.parentmodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so Gson leaves absent keys as null and a
 * no-argument call builds an all-null subject.
 */
data class Subject(
    @SerializedName("image") val image: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("seqNo") val seqNo: Int? = null,
    @SerializedName("masterSubjectCode") val masterSubjectCode: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("iconUrl") val iconUrl: String? = null,
    @SerializedName("courseId") val courseId: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(code)
        // Nullable ints are written as a presence flag followed by the value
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

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Subject> {
            // Kotlin evaluates the arguments left to right, so each readInt pair takes the flag
            // and then the value. A seqNo of 7 is stored as 1, 7 and reads back as 7, while a null
            // seqNo leaves only 0 and the next read moves on to masterSubjectCode.
            override fun createFromParcel(parcel: Parcel): Subject {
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

            override fun newArray(size: Int): Array<Subject?> {
                return arrayOfNulls(size)
            }
        }
    }
}
