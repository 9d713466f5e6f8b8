/*
 * Carries a teacher record that Gson fills from the JSON keys named in the annotations, and makes
 * it Parcelable so it can be passed between Android components. writeToParcel writes the seven
 * fields in declaration order. CREATOR.createFromParcel reads them back in that same order, so
 * both methods must change together whenever a field is added, removed or reordered.
 */
package com.caldevio.sdk.model.listBookmarkContents

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Teacher(
    @SerializedName("qualification") val qualification: String? = null,
    @SerializedName("teacherType") val teacherType: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("iconUrl") val iconUrl: String? = null,
): Parcelable {

    /**
     * Strings go through writeString, which accepts null, so only the Int id needs its own
     * presence marker.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qualification)
        parcel.writeString(teacherType)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(description)
        // A leading 0 marks a null id, a leading 1 is followed by the value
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
            // Arguments are positional, so each read must line up with the write sequence; the id
            // expression consumes one int when null and two when set.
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

        override fun newArray(size: Int): Array<Teacher?> {
            return arrayOfNulls(size)
        }
    }
}
