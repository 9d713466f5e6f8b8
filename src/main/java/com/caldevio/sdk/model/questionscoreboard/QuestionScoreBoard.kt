/*
 * Holds a scoreboard response made of a status code, a list of result items and a status message,
 * read from JSON through field-level SerializedName keys and passed between Android components as
 * a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same
 * order: statuscode, then the result list, then statusmesg. A nullable Int or list is written
 * after a 0/1 presence flag, which the reader checks first.
 */
package com.caldevio.sdk.model.questionscoreboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Model for the Question Scoreboard
 **/

data class QuestionScoreBoard(
    @field:SerializedName("statuscode") val statuscode: Int? = null,
    @field:SerializedName("result") val result: List<ResultItem?>? = null,
    @field:SerializedName("statusmesg") val statusmesg: String? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence flag
        if (statuscode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(statuscode)
        }
        if (result == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes before the items so the reader can size its list and loop exactly; for
            // example, the list [a, null] writes 1, 2, 1, then a's fields, then 0.
            out.writeInt(result.size)
            for (item in result) {
                if (item == null) {
                    out.writeInt(0)
                    continue
                }
                out.writeInt(1)
                // This delegates to ResultItem, whose CREATOR must read back exactly what this
                // writes, or every later read shifts.
                item.writeToParcel(out, flags)
            }
        }
        // writeString accepts null, so statusmesg needs no presence flag.
        out.writeString(statusmesg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionScoreBoard> =
            object : Parcelable.Creator<QuestionScoreBoard> {
                override fun createFromParcel(parcel: Parcel): QuestionScoreBoard {
                    // The flag is read first, and a 0 leaves statuscode null without reading a
                    // second int.
                    val statuscode = if (parcel.readInt() == 0) null else parcel.readInt()
                    var result: ArrayList<ResultItem?>? = null
                    if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        result = ArrayList(size)
                        for (i in 0 until size) {
                            // A 0 flag gives a null entry, so nulls and their positions match the
                            // written list.
                            result.add(if (parcel.readInt() == 0) null else ResultItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                    return QuestionScoreBoard(
                        statuscode,
                        result,
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<QuestionScoreBoard?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
