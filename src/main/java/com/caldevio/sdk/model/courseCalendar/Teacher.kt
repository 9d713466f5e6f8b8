/*
 * Holds a teacher record filled by Gson and flattens it into an Android Parcel. Only id needs a
 * presence flag, because the other fields are strings written directly. CREATOR must read the
 * values in the same order writeToParcel writes them.
 */
package com.caldevio.sdk.model.courseCalendar

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Teacher (@SerializedName("qualification") val qualification: String? = null,
                    @SerializedName("teacherType") val teacherType: String? = null,
                    @SerializedName("code") val code: String? = null,
                    @SerializedName("name") val name: String? = null,
                    @SerializedName("description") val description: String? = null,
                    @SerializedName("id") val id: Int? = null,
                    @SerializedName("iconUrl") val iconUrl: String? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(qualification)
        writeString(teacherType)
        writeString(code)
        writeString(name)
        writeString(description)
        // Example: a null id writes just 0, and an id of 7 writes 1 then 7. The reader treats any
        // nonzero flag as meaning a value is present.
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        writeString(iconUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Teacher> = object : Parcelable.Creator<Teacher> {
            // Five strings are read first, then the id flag and its value, then iconUrl. This
            // matches the constructor's parameter order.
            override fun createFromParcel(source: Parcel): Teacher =
                Teacher(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString()
                )

            override fun newArray(size: Int): Array<Teacher?> = arrayOfNulls(size)
        }
    }
}
