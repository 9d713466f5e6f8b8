/*
 * Pairs a feedback question with its answer text and a nullable visibility flag, parsed by Gson
 * and passed between components as a Parcelable. writeToParcel emits question, answer and then the
 * flag. The Parcel constructor reads them back in that same order, so the two must change
 * together.
 */
package com.caldevio.sdk.model.courseCalendar

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.caldevio.sdk.model.feedback.QuestionX

data class FeedbackX(
    @SerializedName("question")
    val question: QuestionX? = null,
    @SerializedName("answer")
    val answer: String? = null,
    @SerializedName("showToEveryOne")
    val showToEverOne: Boolean? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else QuestionX.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (question == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            question.writeToParcel(parcel, flags)
        }
        // The answer needs no presence int of its own, because Parcel.writeString already records
        // a null string.
        parcel.writeString(answer)
        if (showToEverOne == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showToEverOne) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedbackX> {
        override fun createFromParcel(parcel: Parcel): FeedbackX {
            return FeedbackX(parcel)
        }

        override fun newArray(size: Int): Array<FeedbackX?> {
            return arrayOfNulls(size)
        }
    }
}
