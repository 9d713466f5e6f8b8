/*
 * Holds one scoreboard entry for a question: a student's name and ids, the chosen answer option,
 * the answer time, the marks and the rank. Gson fills it from JSON through the SerializedName
 * keys. Android passes it between components as a Parcelable. writeToParcel and the private Parcel
 * constructor must handle the same eleven values in the same order, and CREATOR joins them.
 */
package com.caldevio.sdk.model.questionscoreboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResultItem(

        @field:SerializedName("marks_total")
        val marks_total: Double? = null,

        @field:SerializedName("answeroptionid")
        val answeroptionid: Int? = null,

        @field:SerializedName("answer_in_seconds")
        val answer_in_seconds: Int? = null,

        @field:SerializedName("studentname")
        val studentname: String? = null,

        @field:SerializedName("studentcrmid")
        val studentcrmid: String? = null,

        @field:SerializedName("marks")
        val marks: Double? = null,

        @field:SerializedName("marks_scored")
        val marks_scored: Double? = null,

        @field:SerializedName("studentanswerid")
        val studentanswerid: Int? = null,

        @field:SerializedName("student_rank")
        val student_rank: Int? = null,

        @field:SerializedName("questionid")
        val questionid: Int? = null,

        @field:SerializedName("location")
        val location: String? = null
) : Parcelable {
    // Each nullable number is preceded by a presence flag (0 = null, 1 = value follows).
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()) {
    }

    /**
     * Returns 0 because no field holds a file descriptor, so no special contents flag applies.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in declaration order, which is exactly the order the private constructor
     * reads them back. Adding or moving a field on only one side shifts every later read. Example:
     * marks_total = 12.5 writes 1 then 12.5, while null writes only 0, and the reader then skips
     * readDouble.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        marks_total.let {
            if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(it) }
        }
        answeroptionid.let {
            if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) }
        }
        answer_in_seconds.let {
            if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) }
        }
        // Strings need no presence flag, because writeString records null itself and readString
        // returns it.
        parcel.writeString(studentname)
        parcel.writeString(studentcrmid)
        marks.let {
            if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(it) }
        }
        marks_scored.let {
            if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(it) }
        }
        studentanswerid.let {
            if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) }
        }
        student_rank.let {
            if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) }
        }
        questionid.let {
            if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) }
        }
        parcel.writeString(location)
    }

    /**
     * Named CREATOR so that Android finds the static CREATOR field it needs to rebuild a
     * ResultItem from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ResultItem> {
        override fun createFromParcel(parcel: Parcel): ResultItem {
            return ResultItem(parcel)
        }

        /**
         * Returns an array of the given size filled with nulls, for the platform to fill when it
         * reads arrays.
         */
        override fun newArray(size: Int): Array<ResultItem?> {
            return arrayOfNulls(size)
        }
    }
}
