/*
 * Holds one page of recent items: the content list, a lastIndex value and the matching progress
 * list, mapped from JSON by Gson and passed as a Parcelable. writeToParcel writes contents,
 * lastIndex and progress in that order, each list as a flag, a size and then each element through
 * its own writeToParcel. createFromParcel reads them back in that same order.
 */
package com.caldevio.sdk.model.recentConcepts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RecentConceptsResponse(
    @SerializedName("contents")
    val recentConceptsContents: List<RecentConceptsContent>? = null,
    @SerializedName("lastIndex")
    val lastIndex: Int? = null,
    @SerializedName("progress")
    val progresses: List<RecentConceptsProgres>? = null
) : Parcelable {

    // Nullable values are written as a presence flag (0 or 1) followed by the value;
    // lists additionally carry their size before the items.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (recentConceptsContents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the items so the reader knows how many element records to
            // consume; an empty list writes 1 then 0 and comes back as an empty list, not null.
            parcel.writeInt(recentConceptsContents.size)
            for (content in recentConceptsContents) {
                content.writeToParcel(parcel, flags)
            }
        }
        if (lastIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lastIndex)
        }
        if (progresses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(progresses.size)
            for (progres in progresses) {
                progres.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecentConceptsResponse> {
        override fun createFromParcel(parcel: Parcel): RecentConceptsResponse {
            val recentConceptsContents = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Capacity is taken from the stored size, and repeat reads exactly that many
                // records; for example, a size of 2 makes two calls to the element creator.
                val list = ArrayList<RecentConceptsContent>(size)
                repeat(size) {
                    list.add(RecentConceptsContent.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val lastIndex = if (parcel.readInt() == 0) null else parcel.readInt()
            val progresses = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<RecentConceptsProgres>(size)
                repeat(size) {
                    list.add(RecentConceptsProgres.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // lastIndex is read between the two lists because that is where writeToParcel puts it.
            return RecentConceptsResponse(recentConceptsContents, lastIndex, progresses)
        }

        override fun newArray(size: Int): Array<RecentConceptsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
