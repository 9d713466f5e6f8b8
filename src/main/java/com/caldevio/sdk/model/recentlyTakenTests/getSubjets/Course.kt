/*
 * Gson-mapped course record whose fields are all optional and default to null, with a hand-written
 * Parcelable implementation. Strings go through writeString and readString, which carry null
 * themselves. courseStats, the two Long fields, the Boolean and the Int each get a presence flag.
 * createFromParcel passes 17 constructor arguments by position, in exactly the order writeToParcel
 * writes them. Adding, removing or reordering a field means changing both methods at the same
 * position; otherwise every later field is read from the wrong offset.
 */
package com.caldevio.sdk.model.recentlyTakenTests.getSubjets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Course(
    @SerializedName("code"                ) val code                : String?         = null ,
    @SerializedName("courseStats"         ) val courseStats         : CourseStats?    = null ,
    @SerializedName("description"         ) val description         : String?         = null ,
    @SerializedName("duration"            ) val duration            : String?         = null ,
    @SerializedName("enrollFrom"          ) val enrollFrom          : Long?         = null ,
    @SerializedName("enrollmentStatus"    ) val enrollmentStatus    : String?         = null ,
    @SerializedName("hasDiagnosticTests"  ) val hasDiagnosticTests  : Boolean?        = null,
    @SerializedName("iconUrl"             ) val iconUrl             : String?         = null ,
    @SerializedName("id"                  ) val id                  : Int?            = null ,
    @SerializedName("image"               ) val image               : String?         = null ,
    @SerializedName("masterCourseCode"    ) val masterCourseCode    : String?         = null ,
    @SerializedName("name"                ) val name                : String?         = null ,
    @SerializedName("startsFrom"          ) val startsFrom          : Long?          = null ,
    @SerializedName("status"              ) val status              : String?         = null ,
    @SerializedName("subStatus"           ) val subStatus           : String?         = null ,
    @SerializedName("subtitle"            ) val subtitle            : String?         = null ,
    @SerializedName("video"               ) val video               : String?         = null
): Parcelable {

    // Nullable non-string values are preceded by a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // The nested CourseStats is written inline by its own writeToParcel, so the reader must
        // call CourseStats.CREATOR right after reading a flag of 1.
        if (courseStats == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            courseStats.writeToParcel(parcel, flags)
        }
        parcel.writeString(description)
        parcel.writeString(duration)
        // enrollFrom and startsFrom are Longs, so they must be read back with readLong. Reading
        // them with readInt would shift every later field.
        if (enrollFrom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(enrollFrom)
        }
        parcel.writeString(enrollmentStatus)
        // This gives three states: 0 means null, 1 then 1 means true, and 1 then 0 means false.
        if (hasDiagnosticTests == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasDiagnosticTests) 1 else 0)
        }
        parcel.writeString(iconUrl)
        // For example, an id of 42 writes 1 and then 42, while a null id writes only 0.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(image)
        parcel.writeString(masterCourseCode)
        parcel.writeString(name)
        if (startsFrom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(startsFrom)
        }
        parcel.writeString(status)
        parcel.writeString(subStatus)
        parcel.writeString(subtitle)
        parcel.writeString(video)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Course> {
        override fun createFromParcel(parcel: Parcel): Course {
            // Because arguments are evaluated left to right, each flag check consumes its flag
            // before the value it guards. The sequence of reads therefore mirrors writeToParcel
            // exactly.
            return Course(
                parcel.readString(),
                if (parcel.readInt() == 0) null else CourseStats.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Required by Parcelable.Creator; the array starts with every slot null.
         */
        override fun newArray(size: Int): Array<Course?> {
            return arrayOfNulls(size)
        }
    }
}
