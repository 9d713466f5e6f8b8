/*
 * Holds a student's feedback record, which Gson fills from the JSON keys named in SerializedName,
 * and flattens it into an Android Parcel. writeToParcel and CREATOR.createFromParcel have no field
 * tags, so they must read and write values in exactly the same order with the same presence
 * markers. If one side changes without the other, every later field is read from the wrong offset.
 */
package com.caldevio.sdk.model.courseCalendar

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Gson matches the SerializedName keys, not the property names, so renaming a property such as
 * resheduledReason or closeingReason leaves the JSON format unchanged.
 */
data class StudentFeedback (@SerializedName("rescheduledReason") val resheduledReason: String? = null,
                            @SerializedName("contentId") val contentId: Long? = null,
                            @SerializedName("cancelledReason") val cancelledReason: String? = null,
                            @SerializedName("closingReason") val closeingReason: String? = null,
                            @SerializedName("feedback") val feedbacks: List<FeedbackX?>? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(resheduledReason)
        // Presence flag followed by the value
        if (contentId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Example: a contentId of 42 is written as 1 then 42. A null contentId is written as
            // just 0, with no long after it.
            writeLong(contentId)
        }
        writeString(cancelledReason)
        writeString(closeingReason)
        // Presence flag, size, then a presence flag per element
        if (feedbacks == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(feedbacks.size)
            for (feedback in feedbacks) {
                if (feedback == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // Each non-null element writes its own fields right after its flag. The reader
                    // therefore hands the same parcel to FeedbackX.CREATOR at that point.
                    feedback.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StudentFeedback> = object : Parcelable.Creator<StudentFeedback> {
            override fun createFromParcel(source: Parcel): StudentFeedback {
                val resheduledReason = source.readString()
                val contentId = if (source.readInt() == 0) null else source.readLong()
                val cancelledReason = source.readString()
                val closeingReason = source.readString()
                var feedbacks: ArrayList<FeedbackX?>? = null
                // A 0 flag gives back a null list, which stays distinct from an empty list. An
                // empty list is written as 1 then size 0 and returns as an empty ArrayList.
                // Example: [a, null] is written as 1, 2, 1, a's fields, 0.
                if (source.readInt() != 0) {
                    val size = source.readInt()
                    feedbacks = ArrayList(size)
                    var i = 0
                    while (i != size) {
                        feedbacks.add(if (source.readInt() == 0) null else FeedbackX.CREATOR.createFromParcel(source))
                        i++
                    }
                }
                // The constructor takes its arguments by position, so they must follow the data
                // class's parameter order.
                return StudentFeedback(resheduledReason, contentId, cancelledReason, closeingReason, feedbacks)
            }

            override fun newArray(size: Int): Array<StudentFeedback?> = arrayOfNulls(size)
        }
    }
}
