/*
 * Holds a course's codes, descriptive text, enrollment and status fields, which Gson fills from
 * the JSON keys named in the SerializedName annotations. The class implements Parcelable by hand
 * so that instances can be passed between Android components. writeToParcel writes all fourteen
 * properties in constructor order, and CREATOR.createFromParcel reads them back in that same order
 * as positional arguments. Strings are written directly, while each nullable Long or Int is
 * preceded by an Int flag, 0 for null and 1 for present. Any change to the properties must be made
 * identically in both methods.
 */
package com.caldevio.sdk.model.courseSubjects

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Course(
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("masterCourseCode")
    val masterCourseCode: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("enrollFrom")
    val enrollFrom: Long? = null,
    @SerializedName("subStatus")
    val subStatus: String? = null,
    @SerializedName("duration")
    val duration: String? = null,
    @SerializedName("enrollmentStatus")
    val enrollmentStatus: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("startsFrom")
    val startsFrom: Long? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("iconUrl")
    val iconUrl: String? = null,
    @SerializedName("status")
    val status: String? = null
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(code)
        parcel.writeString(masterCourseCode)
        parcel.writeString(description)
        // Nullable numbers are prefixed with a presence flag
        if (enrollFrom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, an enrollFrom of 500 writes Int 1 and then Long 500, while null writes
            // only Int 0. The reader must therefore check the flag before it reads a Long.
            parcel.writeLong(enrollFrom)
        }
        parcel.writeString(subStatus)
        parcel.writeString(duration)
        parcel.writeString(enrollmentStatus)
        parcel.writeString(subtitle)
        parcel.writeString(name)
        if (startsFrom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // startsFrom follows the same flag-then-Long pattern as enrollFrom, and it is placed
            // after the five strings from subStatus through name.
            parcel.writeLong(startsFrom)
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // id is an Int, so its value is written with writeInt, and the reader must use readInt
            // at this position, not readLong.
            parcel.writeInt(id)
        }
        parcel.writeString(iconUrl)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        // 0 reports that no file descriptors are contained in the parcelled data.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Course> {
            override fun createFromParcel(parcel: Parcel): Course {
                // Arguments are positional, so their order is the parcel order. The flag checks at
                // the fifth, eleventh and twelfth arguments match enrollFrom, startsFrom and id.
                return Course(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Course?> {
                // The returned slots are all null, for the framework to fill.
                return arrayOfNulls(size)
            }
        }
    }
}
