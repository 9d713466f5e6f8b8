/*
 * Holds one student's score for a single answer, with JSON key names mapped through Gson's
 * SerializedName, and passes it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel are a matched pair that share one fixed field order. Each nullable Int
 * goes out as a presence flag followed by its value. Adding, removing or reordering a field in one
 * of them without the other makes every later field read from the wrong position.
 */
package com.caldevio.sdk.model.studentscore

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Score details of a single student's answer.
 */
data class StudentScoreV2(

        @SerializedName("marks_total") val marks_total: Int? = null,
        @SerializedName("answeroptionid") val answeroptionid: Int? = null,
        @SerializedName("answer_in_seconds") val answer_in_seconds: Int? = null,
        @SerializedName("studentname") val studentname: String? = null,
        @SerializedName("studentcrmid") val studentcrmid: String? = null,
        @SerializedName("marks") val marks: Int? = null,
        @SerializedName("marks_scored") val marks_scored: Int? = null,
        @SerializedName("studentanswerid") val studentanswerid: Int? = null,
        @SerializedName("location") val location: String? = null,
        @SerializedName("student_rank") val student_rank: Int? = null

) : Parcelable {
    /**
     * Returning 0 tells Android the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here is marks_total, answeroptionid, answer_in_seconds, studentname, studentcrmid,
     * marks, marks_scored, studentanswerid, location, student_rank, and createFromParcel must read
     * in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null Int is written as a single 0; a present one as 1 then the value. So marks_total =
        // 5 writes 1, 5, while null writes only 0, which keeps null distinct from a real 0.
        if (marks_total == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(marks_total)
        }
        if (answeroptionid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(answeroptionid)
        }
        if (answer_in_seconds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(answer_in_seconds)
        }
        // Strings get no flag because Parcel.writeString records null itself and readString
        // returns it.
        out.writeString(studentname)
        out.writeString(studentcrmid)
        if (marks == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(marks)
        }
        if (marks_scored == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(marks_scored)
        }
        if (studentanswerid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(studentanswerid)
        }
        out.writeString(location)
        if (student_rank == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(student_rank)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StudentScoreV2> = object : Parcelable.Creator<StudentScoreV2> {
            // Each nullable Int first reads its flag. The value is read only when the flag is
            // nonzero, mirroring writeToParcel, so a 0 flag consumes one int and a 1 flag consumes
            // two.
            override fun createFromParcel(source: Parcel): StudentScoreV2 {
                return StudentScoreV2(
                        marks_total = if (source.readInt() == 0) null else source.readInt(),
                        answeroptionid = if (source.readInt() == 0) null else source.readInt(),
                        answer_in_seconds = if (source.readInt() == 0) null else source.readInt(),
                        studentname = source.readString(),
                        studentcrmid = source.readString(),
                        marks = if (source.readInt() == 0) null else source.readInt(),
                        marks_scored = if (source.readInt() == 0) null else source.readInt(),
                        studentanswerid = if (source.readInt() == 0) null else source.readInt(),
                        location = source.readString(),
                        student_rank = if (source.readInt() == 0) null else source.readInt()
                )
            }

            // Returns an array of the requested size with every slot null, for Parcel to fill.
            override fun newArray(size: Int): Array<StudentScoreV2?> {
                return arrayOfNulls(size)
            }
        }
    }
}
