/*
 * Holds a completed count and a total count, written to a Parcel as two ints in that order.
 */
package com.caldevio.sdk.model.subjectProgress

import android.os.Parcel
import android.os.Parcelable

data class UserChapterCompletionResponse(
    val completed: Int,
    val total: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(completed)
        parcel.writeInt(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserChapterCompletionResponse> {
        override fun createFromParcel(parcel: Parcel): UserChapterCompletionResponse {
            // Kotlin evaluates arguments left to right, so the first int read becomes completed
            // and the second becomes total, matching writeToParcel.
            return UserChapterCompletionResponse(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<UserChapterCompletionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
