/*
 * Holds student identifiers and quiz marks and makes them Parcelable. The two strings default to
 * null and each Int field defaults to -1. writeToParcel and createFromParcel handle the five
 * fields in the same order. createFromParcel uses named arguments, but its read order must still
 * follow the write order.
 */
package com.evvero.master.data.bean

import android.os.Parcel
import android.os.Parcelable

data class Data(
        var studentcrmid: String? = null,
        var studentname: String? = null,
        var quizid: Int = -1,
        var marks_total: Int = -1,
        var marks_scored: Int = -1
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Ints are written directly with no null flag because these fields are non-null, so an
     * unset value travels as -1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(studentcrmid)
        parcel.writeString(studentname)
        parcel.writeInt(quizid)
        parcel.writeInt(marks_total)
        parcel.writeInt(marks_scored)
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(
                    studentcrmid = parcel.readString(),
                    studentname = parcel.readString(),
                    quizid = parcel.readInt(),
                    marks_total = parcel.readInt(),
                    marks_scored = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
