/*
 * The teacher of a recently studied concept.
 */
package com.caldevio.sdk.model.recentConcepts

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Seven nullable fields, an Int id and six strings, each mapped to a JSON key of the same name.
 */
data class Teacher(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("qualification") val qualification: String? = null,
    @SerializedName("teacherType") val teacherType: String? = null,
    @SerializedName("iconUrl") val iconUrl: String? = null
) : Parcelable {
    /**
     * The id comes first through readValue. The six strings follow in the order code, name,
     * description, qualification, teacherType, iconUrl, which must stay in step with
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id goes through writeValue because writeInt has no way to represent a null Int. The
        // strings use writeString, which handles null itself.
        parcel.writeValue(id)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(qualification)
        parcel.writeString(teacherType)
        parcel.writeString(iconUrl)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Teacher> {
        override fun createFromParcel(parcel: Parcel) = Teacher(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Teacher>(size)
    }
}
