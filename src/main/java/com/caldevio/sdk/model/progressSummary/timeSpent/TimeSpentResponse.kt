/*
 * Carries the time-spent entries from the result key and parcels them with a flag, so that a null
 * list and an empty list stay distinct. The writer and the reader follow the same flag, count,
 * items order.
 */
package com.caldevio.sdk.model.progressSummary.timeSpent

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TimeSpentResponse(
    @SerializedName("result")
    val tImeSpentResult: MutableList<TImeSpentResult>? = null
): Parcelable{
    // A presence flag, then the size and the items
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = tImeSpentResult
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (result in list) {
                result.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeSpentResponse> {
        override fun createFromParcel(parcel: Parcel): TimeSpentResponse {
            val list: MutableList<TImeSpentResult>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                // Three entries arrive as 1, then 3, then three date-and-millis records. A leading
                // 0 skips this block and yields a null list.
                val size = parcel.readInt()
                list = ArrayList(size)
                var i = 0
                while (i != size) {
                    list.add(TImeSpentResult.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return TimeSpentResponse(list)
        }

        override fun newArray(size: Int): Array<TimeSpentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
