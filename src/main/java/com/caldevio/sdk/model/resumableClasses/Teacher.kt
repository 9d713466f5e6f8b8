/*
 * Maps a teacher JSON record and parcels it field by field. The strings go through writeString,
 * which accepts null directly, so only the Int id needs its own presence flag. The creator reads
 * the fields back in the exact order they were written.
 */
package com.caldevio.sdk.model.resumableClasses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@Suppress("unused")
data class Teacher(

    @field:SerializedName("qualification")
    val qualification: String? = null,

    @field:SerializedName("teacherType")
    val teacherType: String? = null,

    @field:SerializedName("code")
    val code: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("description")
    val description: String? = null,

    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("iconUrl")
    val iconUrl: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qualification)
        parcel.writeString(teacherType)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(description)
        // id is written as a 0/1 presence flag followed by its value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(iconUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Teacher> {
        override fun createFromParcel(parcel: Parcel): Teacher {
            // Arguments are read positionally: five strings, then the id flag and value, then
            // iconUrl. A null id writes only a 0, so the next read is iconUrl.
            return Teacher(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested length filled with nulls, as the Parcelable.Creator
         * contract requires.
         */
        override fun newArray(size: Int): Array<Teacher?> {
            return arrayOfNulls(size)
        }
    }
}
