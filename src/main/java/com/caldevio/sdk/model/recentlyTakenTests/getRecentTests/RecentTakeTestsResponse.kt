/*
 * Holds a Gson-mapped response made of a list of contents, an optional last index and a list of
 * progress entries, and makes it Parcelable by hand. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order: contents, then lastIndex, then progress. Each list
 * item is written and read by that item type's own parcel methods. If the reader's order ever
 * differs from the writer's, every later value is read from the wrong position.
 */
package com.caldevio.sdk.model.recentlyTakenTests.getRecentTests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecentTakeTestsResponse(
    @SerializedName("contents"    ) val contents    : List<Content>,
    @SerializedName("lastIndex"   ) val lastIndex   : Int?,
    @SerializedName("progress"    ) val progress    : List<Progres>
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    // Lists are written as a size followed by their items; a nullable value is preceded by a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many items follow. An empty list writes
        // only 0.
        parcel.writeInt(contents.size)
        for (content in contents) {
            content.writeToParcel(parcel, flags)
        }
        if (lastIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lastIndex)
        }
        parcel.writeInt(progress.size)
        for (progres in progress) {
            progres.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RecentTakeTestsResponse> {
        override fun createFromParcel(parcel: Parcel): RecentTakeTestsResponse {
            // The count read here is both the ArrayList's initial capacity and the loop bound, so
            // 0 yields an empty list and reads no items.
            val contentsSize = parcel.readInt()
            val contents = ArrayList<Content>(contentsSize)
            for (i in 0 until contentsSize) {
                contents.add(Content.CREATOR.createFromParcel(parcel))
            }
            // The flag is read first, and the value is read only when the flag is nonzero. For
            // example, 1 followed by 5 gives 5, while a single 0 gives null.
            val lastIndex = if (parcel.readInt() == 0) null else parcel.readInt()
            val progressSize = parcel.readInt()
            val progress = ArrayList<Progres>(progressSize)
            for (i in 0 until progressSize) {
                progress.add(Progres.CREATOR.createFromParcel(parcel))
            }
            return RecentTakeTestsResponse(contents, lastIndex, progress)
        }

        /**
         * Required by Parcelable.Creator; every slot starts as null.
         */
        override fun newArray(size: Int): Array<RecentTakeTestsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
