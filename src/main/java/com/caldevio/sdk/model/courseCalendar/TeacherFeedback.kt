/*
 * Holds feedback data (several reason strings, a status, remarks and a list of question answers)
 * that Gson fills from the JSON keys named in each SerializedName annotation, and packs it into an
 * Android Parcel by hand. writeToParcel writes the seven properties in constructor order, and
 * CREATOR.createFromParcel reads them back in that same order as positional arguments. Adding,
 * removing or reordering a property means changing both methods the same way, or later reads pick
 * up the wrong values.
 */
package com.caldevio.sdk.model.courseCalendar

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TeacherFeedback(
    @SerializedName("rescheduledReason")
    val resheduledReason: String? = null,
    @SerializedName("contentId")
    val contentId: Long? = null,
    @SerializedName("cancelledReason")
    val cancelledReason: String? = null,
    @SerializedName("closingReason")
    val closeingReason: String? = null,
    @SerializedName("closingStatus")
    val closeingStatus: String? = null,
    @SerializedName("remarks")
    val remarks: String? = null,
    @SerializedName("questionAnswers")
    val questionAnswers: List<FeedbackX>? = null
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no presence flag, because Parcel.writeString records null itself and
        // readString returns it.
        parcel.writeString(resheduledReason)
        // Nullable values are prefixed with a presence flag
        if (contentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(contentId)
        }
        parcel.writeString(cancelledReason)
        parcel.writeString(closeingReason)
        parcel.writeString(closeingStatus)
        parcel.writeString(remarks)
        if (questionAnswers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The list goes out as flag 1, then its size, then each element. Two answers give 1, 2
            // and then both answers' data. An empty list gives 1 and 0 and reads back as an empty
            // list, not null.
            parcel.writeInt(questionAnswers.size)
            for (answer in questionAnswers) {
                // Each element writes its fields inline with no flag of its own, and
                // createFromParcel reads them back through FeedbackX.CREATOR in the same order.
                answer.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField makes CREATOR a static Java field, which the Parcelable mechanism requires in
         * order to rebuild instances.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<TeacherFeedback> {
            override fun createFromParcel(parcel: Parcel): TeacherFeedback {
                return TeacherFeedback(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0
                    ) {
                        // The size is read first, and then exactly that many elements follow.
                        ArrayList<FeedbackX>().apply {
                            repeat(parcel.readInt()) {
                                add(FeedbackX.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else null
                )
            }

            override fun newArray(size: Int): Array<TeacherFeedback?> {
                // The returned slots are all null, for the framework to fill.
                return arrayOfNulls(size)
            }
        }
    }
}
