/*
 * Holds one student's total score and rank, with JSON key names mapped through Gson, and passes it
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must keep
 * the same field order. Each nullable Int carries a leading presence flag.
 */
package com.caldevio.sdk.model.studentscoretotal

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Total score and rank of a single student.
 */
data class StudentScoreTotal(
        @SerializedName("student_rank") val student_rank: Int? = null,
        @SerializedName("responseinterval") val responseinterval: Int? = null,
        @SerializedName("studentname") val studentname: String? = null,
        @SerializedName("studentcrmid") val studentcrmid: String? = null,
        @SerializedName("location") val location: String? = null,
        @SerializedName("marks_scored") val marks_scored: Int? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes student_rank, responseinterval, studentname, studentcrmid, location, marks_scored in
     * that order. For example, student_rank = 3 writes 1, 3, and a null rank writes only 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (student_rank == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(student_rank)
        }
        if (responseinterval == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(responseinterval)
        }
        // The three strings go out back to back with no flags, since writeString encodes null on
        // its own.
        out.writeString(studentname)
        out.writeString(studentcrmid)
        out.writeString(location)
        if (marks_scored == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(marks_scored)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StudentScoreTotal> = object : Parcelable.Creator<StudentScoreTotal> {
            // Reads the flag before each Int and reads the value only when the flag is nonzero.
            // This consumes exactly what writeToParcel produced and leaves the strings aligned.
            override fun createFromParcel(source: Parcel): StudentScoreTotal {
                return StudentScoreTotal(
                        student_rank = if (source.readInt() == 0) null else source.readInt(),
                        responseinterval = if (source.readInt() == 0) null else source.readInt(),
                        studentname = source.readString(),
                        studentcrmid = source.readString(),
                        location = source.readString(),
                        marks_scored = if (source.readInt() == 0) null else source.readInt()
                )
            }

            // Supplies a null-filled array of the given size, as the Parcelable.Creator contract
            // requires.
            override fun newArray(size: Int): Array<StudentScoreTotal?> {
                return arrayOfNulls(size)
            }
        }
    }
}
