/*
 * Lets a chapter completion result, parsed by Gson with its counts under the response key, be
 * passed between Android components as a Parcelable. Writing and reading must keep one order: the
 * nested counts first, then status as an int.
 */
package com.caldevio.sdk.model.subjectProgress

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserChapterCompletionModel(
    @SerializedName("response")
    val userChapterCompletionResponse: UserChapterCompletionResponse,
    val status: Boolean
) : Parcelable {
    /**
     * The nested counts are written by their own writer first, then status is stored as 1 for true
     * and 0 for false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        userChapterCompletionResponse.writeToParcel(parcel, flags)
        parcel.writeInt(if (status) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserChapterCompletionModel> {
        /**
         * Reads in the order writeToParcel wrote: the two counts through the nested creator, then
         * status, where any nonzero int becomes true.
         */
        override fun createFromParcel(parcel: Parcel): UserChapterCompletionModel {
            return UserChapterCompletionModel(
                UserChapterCompletionResponse.createFromParcel(
                    parcel
                ),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserChapterCompletionModel?> {
            return arrayOfNulls(size)
        }
    }

}
